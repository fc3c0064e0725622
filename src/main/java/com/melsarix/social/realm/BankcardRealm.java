/*
 * Stores a bank card record with bank, logo, name, phone, realName and cardNo strings, as a Realm
 * object that Gson can also fill from JSON. Every public getter and setter goes through the
 * matching realmGet$ or realmSet$ accessor. On an unmanaged instance these read and write the
 * plain fields, while a managed Realm proxy overrides the same accessors to route the calls to the
 * database.
 */
package com.melsarix.social.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.BankcardRealmRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class BankcardRealm extends RealmObject implements BankcardRealmRealmProxyInterface {
    private String bank;
    private String logo;
    private String name;
    private String phone;
    /**
     * Gson reads the JSON keys real_name and card_no into these two fields. The other fields use
     * their own names as keys.
     */
    @SerializedName("real_name")
    private String realName;
    @SerializedName("card_no")
    private String cardNo;

    /**
     * Proxy instances get their Realm context injected at construction. A plain new
     * BankcardRealm() skips this step and stays unmanaged.
     */
    public BankcardRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setLogo(String logo) {
        realmSet$logo(logo);
    }

    public void setBank(String bank) {
        realmSet$bank(bank);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getLogo () {
        return realmGet$logo();
    }

    public String getBank () {
        return realmGet$bank();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getRealName() {
        return realmGet$realName();
    }

    public void setRealName(String realName) {
        realmSet$realName(realName);
    }

    public String getCardNo() {
        return realmGet$cardNo();
    }

    public void setCardNo(String cardNo) {
        realmSet$cardNo(cardNo);
    }

    /**
     * These field-level accessors are the only code that touches the fields directly, and they are
     * the points a proxy subclass overrides.
     */
    @Override
    public String realmGet$bank() {
        return bank;
    }

    @Override
    public String realmGet$cardNo() {
        return cardNo;
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$realName() {
        return realName;
    }

    @Override
    public void realmSet$bank(String bank) {
        this.bank = bank;
    }

    @Override
    public void realmSet$cardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    @Override
    public void realmSet$logo(String logo) {
        this.logo = logo;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$realName(String realName) {
        this.realName = realName;
    }
}
