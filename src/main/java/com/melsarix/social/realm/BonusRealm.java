/*
 * Stores one bonus record as a Realm object: an int bonusId, the double amounts amount,
 * profitAmount, fee and flowAmount, and the strings created, icon, title and profitTime. Gson
 * fills it from JSON. Every public accessor delegates to a realmGet$ or realmSet$ method, so the
 * same calls work on a detached instance backed by fields and on a managed proxy backed by the
 * database.
 */
package com.melsarix.social.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.BonusRealmRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class BonusRealm extends RealmObject implements BonusRealmRealmProxyInterface {
    /**
     * The JSON keys bonus_id, profit_amount, profit_time and flow_amount map to the camel-case
     * fields. amount, created, icon, title and fee keep their own names as keys.
     */
    @SerializedName("bonus_id")
    private int bonusId;
    /**
     * Money values are doubles, so each is held as the nearest binary double; for example, 0.1 is
     * not stored exactly. A key absent from the JSON leaves the value at 0.0.
     */
    private double amount;
    private String created;
    private String icon;
    private String title;
    @SerializedName("profit_amount")
    private double profitAmount;
    @SerializedName("profit_time")
    private String profitTime;
    private double fee;
    @SerializedName("flow_amount")
    private double flowAmount;

    /**
     * Only proxy subclasses get a Realm context injected. An object made with new stays unmanaged.
     */
    public BonusRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    public int getBonusId() {
        return realmGet$bonusId();
    }
    public void setBonusId(int bonusId) {
        realmSet$bonusId(bonusId);
    }
    public String getIcon() {
        return realmGet$icon();
    }
    public void setIcon(String icon) {
        realmSet$icon(icon);
    }
    public String getTitle() {
        return realmGet$title();
    }
    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * This goes through realmGet$amount rather than the field, so a managed proxy can return the
     * stored value.
     */
    public double getAmount() {
        return realmGet$amount();
    }

    public void setAmount(double amount) {
        realmSet$amount(amount);
    }
    public String getProfitTime() {
        return realmGet$profitTime();
    }
    public void setProfitTime(String profitTime) {
        realmSet$profitTime(profitTime);
    }
    public double getFlowAmount() {
        return realmGet$flowAmount();
    }
    public void setFlowAmount(double flowAmount) {
        realmSet$flowAmount(flowAmount);
    }

    public double getProfitAmount() {
        return realmGet$profitAmount();
    }
    public void setProfitAmount(double profitAmount) {
        realmSet$profitAmount(profitAmount);
    }
    public String getCreated() {
        return realmGet$created();
    }
    public void setCreated(String created) {
        realmSet$created(created);
    }

   public double getFee() {
        return realmGet$fee();
   }
   public void setFee(double fee) {
       realmSet$fee(fee);
   }

    /**
     * These are the field accessors required by BonusRealmRealmProxyInterface. In this class they
     * simply read and write the fields.
     */
    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public int realmGet$bonusId() {
        return bonusId;
    }

    @Override
    public String realmGet$created() {
        return created;
    }

    @Override
    public double realmGet$fee() {
        return fee;
    }

    @Override
    public double realmGet$flowAmount() {
        return flowAmount;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public double realmGet$profitAmount() {
        return profitAmount;
    }

    @Override
    public String realmGet$profitTime() {
        return profitTime;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$bonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    @Override
    public void realmSet$created(String created) {
        this.created = created;
    }

    @Override
    public void realmSet$fee(double fee) {
        this.fee = fee;
    }

    @Override
    public void realmSet$flowAmount(double flowAmount) {
        this.flowAmount = flowAmount;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$profitAmount(double profitAmount) {
        this.profitAmount = profitAmount;
    }

    @Override
    public void realmSet$profitTime(String profitTime) {
        this.profitTime = profitTime;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
