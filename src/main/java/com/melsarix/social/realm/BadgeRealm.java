/*
 * Stores one BadgeRealm row as a Realm object keyed by an int id, with three numeric fields:
 * expired and num as int, remove as long. Each public getter and setter passes through the
 * matching realmGet$ or realmSet$ method. That method reads or writes the field on an unmanaged
 * object and is overridden by a managed proxy to reach the database.
 */
package com.melsarix.social.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.BadgeRealmRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class BadgeRealm extends RealmObject implements BadgeRealmRealmProxyInterface {

    /**
     * The key is unique per table; ids that are never set stay 0.
     */
    @PrimaryKey
    private int id;
    private int expired;
    /**
     * Because this is a long rather than an int, it holds values beyond the int range, such as
     * 2147483648, without overflow; if unset it is 0.
     */
    private long remove;
    private int num;

    public BadgeRealm() {
        // a managed proxy sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getExpired() {
        return realmGet$expired();
    }

    public int getId() {
        return realmGet$id();
    }

    public int getNum() {
        return realmGet$num();
    }

    public long getRemove() {
        return realmGet$remove();
    }

    public void setExpired(int expired) {
        realmSet$expired(expired);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setNum(int num) {
        realmSet$num(num);
    }

    public void setRemove(long remove) {
        realmSet$remove(remove);
    }

    @Override
    public int realmGet$expired() {
        return expired;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$num() {
        return num;
    }

    @Override
    public long realmGet$remove() {
        return remove;
    }

    @Override
    public void realmSet$expired(int expired) {
        this.expired = expired;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$num(int num) {
        this.num = num;
    }

    @Override
    public void realmSet$remove(long remove) {
        this.remove = remove;
    }
}
