/*
 * Holds one transaction record as a Realm object: title, icon, subTitle and updated strings, a
 * double amount, an int type and an int transactionId. Gson maps transaction_id and sub_title to
 * the camel-case fields. Each public getter and setter delegates to realmGet$ or realmSet$, so a
 * managed Realm proxy can redirect them to the database while a detached instance uses the fields.
 */
package com.melsarix.social.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.TransactionRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TransactionRealm extends RealmObject implements TransactionRealmRealmProxyInterface {
    private String title;
    private String icon;
    /**
     * Stored as a double, so amounts carry binary floating-point rounding. The value is 0.0 when
     * it is absent from the JSON.
     */
    private double amount;
    /**
     * A raw int whose values are not checked here; any int can be stored.
     */
    private int type;//交易类型
    @SerializedName("transaction_id")
    private int transactionId;//交易记录的Id
    private String updated;
    @SerializedName("sub_title")
    private String subTitle;

    /**
     * Injects the Realm object context only for proxy subclasses; plain instances skip this step.
     */
    public TransactionRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }



    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public int getTransactionId() {
        return realmGet$transactionId();
    }

    public void setTransactionId(int transactionId) {
        realmSet$transactionId(transactionId);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getSubTitle() {
        return realmGet$subTitle();
    }

    public void setSubTitle(String subTitle) {
        realmSet$subTitle(subTitle);
    }

    /**
     * Reads through realmGet$amount, so on a managed object the value comes from the database
     * rather than the field.
     */
    public double getAmount() {
        return realmGet$amount();
    }

    public void setAmount(double amount) {
        realmSet$amount(amount);
    }

    public String getUpdated() {
        return realmGet$updated();
    }

    public void setUpdated(String updated) {
        realmSet$updated(updated);
    }

    /**
     * Direct field access that backs the public accessors. A proxy subclass replaces these
     * methods.
     */
    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public String realmGet$subTitle() {
        return subTitle;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$transactionId() {
        return transactionId;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$updated() {
        return updated;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$subTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$transactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$updated(String updated) {
        this.updated = updated;
    }
}
