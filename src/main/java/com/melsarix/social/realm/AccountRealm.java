/*
 * Persists one account as a Realm object keyed by an int id, linking to a list of AddressRealm
 * rows, a single UserRealm and an imToken string. Each public getter and setter forwards to a
 * realmGet$ or realmSet$ accessor. On an unmanaged instance those accessors read and write the
 * plain fields, while a managed proxy subclass overrides them so the same calls reach the
 * database.
 */
package com.melsarix.social.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.AccountRealmRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class AccountRealm extends RealmObject implements AccountRealmRealmProxyInterface {
    /**
     * Realm keeps this key unique per table; an id that is never set stays 0 and is stored under
     * that key.
     */
    @PrimaryKey
    private int id;
    private RealmList<AddressRealm> addresses;
    private String imToken;
    private UserRealm user;

    public AccountRealm() {
        // a managed proxy sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<AddressRealm> getAddresses() {
        return realmGet$addresses();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getImToken() {
        return realmGet$imToken();
    }

    public UserRealm getUser() {
        return realmGet$user();
    }

    /**
     * On an unmanaged object the passed list itself is kept, so later changes to that list show
     * through getAddresses.
     */
    public void setAddresses(RealmList<AddressRealm> addresses) {
        realmSet$addresses(addresses);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setImToken(String imToken) {
        realmSet$imToken(imToken);
    }

    public void setUser(UserRealm user) {
        realmSet$user(user);
    }

    @Override
    public RealmList realmGet$addresses() {
        return addresses;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imToken() {
        return imToken;
    }

    @Override
    public UserRealm realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$addresses(RealmList addresses) {
        this.addresses = addresses;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$imToken(String imToken) {
        this.imToken = imToken;
    }

    @Override
    public void realmSet$user(UserRealm user) {
        this.user = user;
    }
}
