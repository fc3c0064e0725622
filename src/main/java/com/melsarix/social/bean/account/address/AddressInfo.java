/*
 * Read-only snapshot of an AddressRealm record, with the region text passed in separately by the
 * caller.
 */
package com.melsarix.social.bean.account.address;

import com.melsarix.social.realm.AddressRealm;

public class AddressInfo {

    private int id;
    private String recipient;
    private String phone;
    private String zip;
    private boolean isDefault;
    private String address;
    private String region;

    /**
     * zip is not copied from the realm, so getZip always returns null for objects built here;
     * every other field is taken once, at construction.
     */
    public AddressInfo(AddressRealm realm, String region){
        this.id = realm.getId();
        this.recipient = realm.getRecipient();
        this.phone = realm.getPhone();
        this.isDefault = realm.isDefault();
        this.address = realm.getAddress();
        this.region = region;
    }

    public int getId() {
        return id;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getPhone() {
        return phone;
    }

    public String getZip() {
        return zip;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getAddress() {
        return address;
    }

    public String getRegion() {
        return region;
    }
}
