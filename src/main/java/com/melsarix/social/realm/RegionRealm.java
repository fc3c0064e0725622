/*
 * Holds one region as a flat Realm object with a numeric id, a type code and a name. Reads and
 * writes go only through the realmGet$/realmSet$ pairs, so Realm's proxy can take over for managed
 * objects.
 */
package com.melsarix.social.realm;

import io.realm.RealmObject;
import io.realm.RegionRealmRealmProxyInterface;

public class RegionRealm extends RealmObject implements RegionRealmRealmProxyInterface {
    private int id;
    private int type;
    /**
     * parentId points to another region only by number, not as a Realm link, so finding the parent
     * means querying by that id; it reads 0 when never set.
     */
    private int parentId;
    private String name;

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public int getParentId() {
        return realmGet$parentId();
    }

    public void setParentId(int parentId) {
        realmSet$parentId(parentId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public int realmGet$parentId() {
        return this.parentId;
    }

    @Override
    public int realmGet$type() {
        return this.type;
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
