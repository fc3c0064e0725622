/*
 * Keeps one hospital entry as a Realm object keyed by a String id, with name, province id and city
 * id all held as strings. Gson maps JSON into it, reading province_id through an annotation and
 * city_id through the field name itself. Accessors forward to realmGet$ and realmSet$ methods,
 * which a managed proxy overrides.
 */
package com.melsarix.social.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.HospitalRealmRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class HospitalRealm extends RealmObject implements HospitalRealmRealmProxyInterface {

    /**
     * Keys are compared by exact string value, so "7" and "07" are different keys.
     */
    @PrimaryKey
    private String id;
    private String name;
    /**
     * Without this annotation Gson would look for a provinceId key and leave the field null.
     */
    @SerializedName("province_id")
    private String provinceId;
    /**
     * Unlike provinceId, this field keeps the JSON spelling as its name, so its getter and setter
     * carry the underscore too.
     */
    private String city_id;

    public HospitalRealm() {
        // a managed proxy sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCity_id() {
        return realmGet$city_id();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getProvinceId() {
        return realmGet$provinceId();
    }

    public void setCity_id(String city_id) {
        realmSet$city_id(city_id);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setProvinceId(String provinceId) {
        realmSet$provinceId(provinceId);
    }

    @Override
    public String realmGet$city_id() {
        return city_id;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$provinceId() {
        return provinceId;
    }

    @Override
    public void realmSet$city_id(String city_id) {
        this.city_id = city_id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$provinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
