/*
 * Copies the fields of an AddressRealm into a plain object together with a caller-supplied extra
 * string, so they can be read later without going back to the realm record. AddressSelection is
 * built from an instance of this class.
 */
package com.melsarix.social.bean.account.address;

import com.melsarix.social.realm.AddressRealm;

public class AddressSnapshot {

    private int addressId;

    private String recipient;

    private String phone;

    private String label;

    private boolean isDefault;

    private String address;

    private String extra;


    /**
     * Reads id, recipient, phone, default flag and address from the realm record in one pass; a
     * null record fails here with a NullPointerException.
     */
    public AddressSnapshot(AddressRealm addressRealm, String extra) {
        this.addressId = addressRealm.getId();
        this.recipient = addressRealm.getRecipient();
        this.phone = addressRealm.getPhone();
        this.isDefault = addressRealm.isDefault();
        this.address = addressRealm.getAddress();
        this.extra = extra;

    }

    public String getAddress() {
        return address;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getExtra() {
        return extra;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
