/*
 * Holds one address record as a Realm object keyed by an int id: address text, phone, recipient, a
 * link to a RegionIdRealm and two flags. Gson fills it from JSON by field name, except isDefault,
 * which comes from the is_default key. Public accessors forward to realmGet$ and realmSet$
 * methods. Those methods use the fields directly on an unmanaged object, and a managed proxy
 * overrides them to reach the database.
 */
package com.melsarix.social.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.AddressRealmRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class AddressRealm extends RealmObject implements AddressRealmRealmProxyInterface {

    private String address;
    /**
     * This is a link to another Realm object. RegionIdRealm declares no primary key, so Realm
     * cannot match an existing region row by key when this address is copied in.
     */
    private RegionIdRealm region;
    private String phone;
    private String recipient;
    /**
     * The int key is unique per table; if it is left unset it stays 0.
     */
    @PrimaryKey
    private int id;
    /**
     * Without the annotation Gson would look for an isDefault key; if is_default is missing the
     * field stays false.
     */
    @SerializedName("is_default")
    private boolean isDefault;
    /**
     * This field has no mapping annotation, so Gson reads a key named checked; if that key is
     * absent the field stays false.
     */
    private boolean checked;

    public AddressRealm() {
        // a managed proxy sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAddress() {
        return realmGet$address();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getRecipient() {
        return realmGet$recipient();
    }

    public RegionIdRealm getRegion() {
        return realmGet$region();
    }

    public boolean isChecked() {
        return realmGet$checked();
    }

    public boolean isDefault() {
        return realmGet$isDefault();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public void setChecked(boolean checked) {
        realmSet$checked(checked);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setIsDefault(boolean isDefault) {
        realmSet$isDefault(isDefault);
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public void setRecipient(String recipient) {
        realmSet$recipient(recipient);
    }

    public void setRegion(RegionIdRealm region) {
        realmSet$region(region);
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public boolean realmGet$checked() {
        return checked;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$recipient() {
        return recipient;
    }

    @Override
    public RegionIdRealm realmGet$region() {
        return region;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$checked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$recipient(String recipient) {
        this.recipient = recipient;
    }

    @Override
    public void realmSet$region(RegionIdRealm region) {
        this.region = region;
    }
}
