/*
 * Realm-stored country record holding six strings: english, chinese, pinyin, code, zone and tel.
 * Each getter and setter pairs with a realmGet$/realmSet$ method that here simply returns or
 * assigns its field, and no field carries a Gson or Realm annotation, so none is indexed or used
 * as a primary key.
 */
package com.melsarix.social.realm;

import io.realm.RealmObject;
import io.realm.CountryRealmRealmProxyInterface;

public class CountryRealm extends RealmObject implements CountryRealmRealmProxyInterface {

    private String english;

    private String chinese;

    private String pinyin;

    private String code;

    private String zone;

    private String tel;

    /**
     * Realm needs this public no-argument constructor to create instances, managed or not.
     */
    public CountryRealm() {
    }

    /**
     * Every field starts null on a new unmanaged instance, so each getter returns null until its
     * setter runs.
     */
    public String getEnglish() {
        return realmGet$english();
    }

    /**
     * On a managed instance this must run inside a Realm write transaction; outside one Realm
     * throws IllegalStateException.
     */
    public void setEnglish(String english) {
        realmSet$english(english);
    }

    public String getChinese() {
        return realmGet$chinese();
    }

    public void setChinese(String chinese) {
        realmSet$chinese(chinese);
    }

    /**
     * Returned as stored; nothing here sorts or normalizes the pinyin form.
     */
    public String getPinyin() {
        return realmGet$pinyin();
    }

    public void setPinyin(String pinyin) {
        realmSet$pinyin(pinyin);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getZone() {
        return realmGet$zone();
    }

    public void setZone(String zone) {
        realmSet$zone(zone);
    }

    public String getTel() {
        return realmGet$tel();
    }

    /**
     * Stores the value as given, with no format check.
     */
    public void setTel(String tel) {
        realmSet$tel(tel);
    }

    /**
     * Accessors from interface CountryRealmRealmProxyInterface. Getters and setters must keep going
     * through them so managed objects read stored values.
     */
    @Override
    public String realmGet$chinese() {
        return chinese;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$english() {
        return english;
    }

    @Override
    public String realmGet$pinyin() {
        return pinyin;
    }

    @Override
    public String realmGet$tel() {
        return tel;
    }

    @Override
    public String realmGet$zone() {
        return zone;
    }

    @Override
    public void realmSet$chinese(String chinese) {
        this.chinese = chinese;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$english(String english) {
        this.english = english;
    }

    @Override
    public void realmSet$pinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public void realmSet$tel(String tel) {
        this.tel = tel;
    }

    @Override
    public void realmSet$zone(String zone) {
        this.zone = zone;
    }
}
