/*
 * Realm-stored region row with an id primary key, a name, a parent region id and a type. Every
 * public getter and setter goes through the realmGet$/realmSet$ accessor pair. A Realm-managed
 * proxy subclass overrides that pair, so the same calls then read and write the database row
 * instead of the plain fields.
 */
package com.melsarix.social.realm.global;

import io.realm.RealmObject;
import io.realm.RegionRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class RegionRealm extends RealmObject implements RegionRealmRealmProxyInterface {
    /**
     * Primary key, so at most one row has a given id; RealmConstants.Region.getRegionById matches
     * on this column.
     */
    @PrimaryKey
    private int id;
    private String name;
    private int parentId;
    private int type;

    public RegionRealm() {
        // Only a proxy subclass created by Realm passes this check and binds itself to its object
        // context; an instance made with new stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getParentId() {
        return realmGet$parentId();
    }

    public int getType() {
        return realmGet$type();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setParentId(int parentId) {
        realmSet$parentId(parentId);
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$parentId() {
        return parentId;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$parentId(int parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
