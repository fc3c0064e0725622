/*
 * Realm-stored investment option with annualized yield, amount and share as doubles, goods and
 * privilege text, remaining places, a limit, an invest id, a back month and a can_support int,
 * plus a check flag. Stored fields are reached through realmGet$/realmSet$ methods, but isCheck
 * and setCheck read and write check directly, so its value is whatever the field holds on that
 * Java object.
 */
package com.melsarix.social.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.InvestRealmRealmProxyInterface;

public class InvestRealm extends RealmObject implements InvestRealmRealmProxyInterface {
    /**
     * 年化收益率
     */
    @SerializedName("annualized_yield")
    private double annualizedYield;

    /**
     * 支持金额
     */
    private double amount;

    /**
     * 支持-回报和份数的信息
     */
    private double share;

    /**
     * 等同于回报
     */
    private String goods;

    /**
     * 份数介绍
     */
    private String privilege;

    /**
     * 剩余名额
     */
    private int places;

    /**
     * 支持限额
     */
    private int limit;

    /**
     * Mapped from invest_id; a plain int, 0 until set, with no primary-key annotation.
     */
    @SerializedName("invest_id")
    private int investId;

    @SerializedName("back_month")
    private int backMonth;

    /**
     * No interface accessor reaches this field; isCheck and setCheck use it directly.
     */
    private boolean check;

    /**
     * Int from can_support rather than a boolean; nothing here limits it to 0 or 1.
     */
    @SerializedName("can_support")
    private int canSupport;

    /**
     * Returned as stored; the code applies no scaling or rounding.
     */
    public double getAnnualizedYield() {
        return realmGet$annualizedYield();
    }

    public void setAnnualizedYield(double annualizedYield) {
        realmSet$annualizedYield(annualizedYield);
    }

    /**
     * Amounts are doubles, so decimal sums carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, not 0.3.
     */
    public void setAmount(double amount) {
        realmSet$amount(amount);
    }

    public void setShare(double share) {
        realmSet$share(share);
    }

    public void setGoods(String goods) {
        realmSet$goods(goods);
    }

    public void setPrivilege(String privilege) {
        realmSet$privilege(privilege);
    }

    /**
     * No bounds check; a negative value is stored as given.
     */
    public void setPlaces(int places) {
        realmSet$places(places);
    }

    public void setLimit(int limit) {
        realmSet$limit(limit);
    }

    public double getAmount() {
        return realmGet$amount();
    }

    public double getShare() {
        return realmGet$share();
    }

    public String getGoods() {
        return realmGet$goods();
    }

    public String getPrivilege() {
        return realmGet$privilege();
    }

    /**
     * Primitive int, so 0 before anything is set, never null.
     */
    public int getPlaces() {
        return realmGet$places();
    }

    /**
     * Returned as stored; nothing here compares it with amount or places.
     */
    public int getLimit() {
        return realmGet$limit();
    }

    public int getInvestId() {
        return realmGet$investId();
    }

    public void setInvestId(int investId) {
        realmSet$investId(investId);
    }

    public int getBackMonth() {
        return realmGet$backMonth();
    }

    /**
     * Stores backMonth as given with no range check.
     */
    public void setBackMonth(int backMonth) {
        realmSet$backMonth(backMonth);
    }

    /**
     * Unlike every other getter here, this skips the interface and returns the field itself.
     */
    public boolean isCheck() {
        return check;
    }

    /**
     * Plain field write with no range or state check.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getCanSupport() {
        return realmGet$canSupport();
    }

    public void setCanSupport(int canSupport) {
        realmSet$canSupport(canSupport);
    }

    /**
     * Accessors from interface InvestRealmRealmProxyInterface, one pair for each field except
     * check.
     */
    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public double realmGet$annualizedYield() {
        return annualizedYield;
    }

    @Override
    public int realmGet$backMonth() {
        return backMonth;
    }

    @Override
    public int realmGet$canSupport() {
        return canSupport;
    }

    @Override
    public String realmGet$goods() {
        return goods;
    }

    @Override
    public int realmGet$investId() {
        return investId;
    }

    @Override
    public int realmGet$limit() {
        return limit;
    }

    @Override
    public int realmGet$places() {
        return places;
    }

    @Override
    public String realmGet$privilege() {
        return privilege;
    }

    @Override
    public double realmGet$share() {
        return share;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$annualizedYield(double annualizedYield) {
        this.annualizedYield = annualizedYield;
    }

    @Override
    public void realmSet$backMonth(int backMonth) {
        this.backMonth = backMonth;
    }

    @Override
    public void realmSet$canSupport(int canSupport) {
        this.canSupport = canSupport;
    }

    @Override
    public void realmSet$goods(String goods) {
        this.goods = goods;
    }

    @Override
    public void realmSet$investId(int investId) {
        this.investId = investId;
    }

    @Override
    public void realmSet$limit(int limit) {
        this.limit = limit;
    }

    @Override
    public void realmSet$places(int places) {
        this.places = places;
    }

    @Override
    public void realmSet$privilege(String privilege) {
        this.privilege = privilege;
    }

    @Override
    public void realmSet$share(double share) {
        this.share = share;
    }
}
