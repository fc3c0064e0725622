/*
 * Holds a sub-category's id and name as a Realm object, with Gson reading the id from the
 * category_id key. The public accessors delegate to realmGet$ and realmSet$ methods that a managed
 * proxy overrides, so callers use the same methods whether or not the object is stored.
 */
package com.melsarix.social.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.SubCategoryRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SubCategoryRealm extends RealmObject implements SubCategoryRealmRealmProxyInterface {
    /**
     * This is a primitive int, so a missing or null category_id in the JSON leaves it at 0.
     */
    @SerializedName("category_id")
    private int categoryId;
    private String name;

    public SubCategoryRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setCategoryId(int categoryId) {
        realmSet$categoryId(categoryId);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getCategoryId() {
        return realmGet$categoryId();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public int realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$categoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
