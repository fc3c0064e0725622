/*
 * Holds three int ids, for area, city and province, as a Realm object with no primary key.
 * AddressRealm links to it through its region field. Each accessor forwards to a realmGet$ or
 * realmSet$ method, which a managed proxy overrides.
 */
package com.melsarix.social.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.RegionIdRealmRealmProxyInterface;

public class RegionIdRealm extends RealmObject implements RegionIdRealmRealmProxyInterface {
    /**
     * Ints default to 0, so an id that the JSON or the caller never set reads back as 0 rather
     * than as missing.
     */
    private int areaId;
    private int cityId;
    private int provinceId;

    public RegionIdRealm() {
        // a managed proxy sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getAreaId() {
        return realmGet$areaId();
    }

    public int getCityId() {
        return realmGet$cityId();
    }

    public int getProvinceId() {
        return realmGet$provinceId();
    }

    public void setAreaId(int areaId) {
        realmSet$areaId(areaId);
    }

    public void setCityId(int cityId) {
        realmSet$cityId(cityId);
    }

    public void setProvinceId(int provinceId) {
        realmSet$provinceId(provinceId);
    }

    @Override
    public int realmGet$areaId() {
        return areaId;
    }

    @Override
    public int realmGet$cityId() {
        return cityId;
    }

    @Override
    public int realmGet$provinceId() {
        return provinceId;
    }

    @Override
    public void realmSet$areaId(int areaId) {
        this.areaId = areaId;
    }

    @Override
    public void realmSet$cityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public void realmSet$provinceId(int provinceId) {
        this.provinceId = provinceId;
    }
}
