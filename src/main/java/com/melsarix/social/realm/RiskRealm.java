/*
 * Holds five integer risk scores plus an id as a Realm object, the kind a ProjectInvestRealm links
 * through its risk field. The public setters and getters only forward to the realmGet$/realmSet$
 * pairs. That lets Realm's proxy serve a managed object from the database, while an unmanaged one
 * keeps its plain fields.
 */
package com.melsarix.social.realm;

import io.realm.RealmObject;
import io.realm.RiskRealmRealmProxyInterface;

public class RiskRealm extends RealmObject implements RiskRealmRealmProxyInterface {
    private int id;
    /**
     * No range is checked on any score; each is stored as given and reads 0 until set.
     */
    private int ability;//还款能力
    private int location;//区域
    private int big;//涉众情况
    /**
     * brand here is an int score, unlike ProjectInvestRealm's brand, which links a whole
     * BrandRealm; location is likewise an int here and a String there.
     */
    private int brand;//品牌
    private int industry;//产业

    public void setAbility(int ability) {
        realmSet$ability(ability);
    }

    public void setLocation(int location) {
        realmSet$location(location);
    }

    public void setBig(int big) {
        realmSet$big(big);
    }

    public void setBrand(int brand) {
        realmSet$brand(brand);
    }

    public void setIndustry(int industry) {
        realmSet$industry(industry);
    }

    public int getAbility() {
        return realmGet$ability();
    }

    public int getLocation() {
        return realmGet$location();
    }

    public int getBig() {
        return realmGet$big();
    }

    public int getBrand() {
        return realmGet$brand();
    }

    public int getIndustry() {
        return realmGet$industry();
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    @Override
    public int realmGet$ability() {
        return this.ability;
    }

    @Override
    public int realmGet$big() {
        return this.big;
    }

    @Override
    public int realmGet$brand() {
        return this.brand;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public int realmGet$industry() {
        return this.industry;
    }

    @Override
    public int realmGet$location() {
        return this.location;
    }

    @Override
    public void realmSet$ability(int ability) {
        this.ability = ability;
    }

    @Override
    public void realmSet$big(int big) {
        this.big = big;
    }

    @Override
    public void realmSet$brand(int brand) {
        this.brand = brand;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$industry(int industry) {
        this.industry = industry;
    }

    @Override
    public void realmSet$location(int location) {
        this.location = location;
    }
}
