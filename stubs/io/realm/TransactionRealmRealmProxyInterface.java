// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.TransactionRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface TransactionRealmRealmProxyInterface {
    public double realmGet$amount();
    public String realmGet$icon();
    public String realmGet$subTitle();
    public String realmGet$title();
    public int realmGet$transactionId();
    public int realmGet$type();
    public String realmGet$updated();
    public void realmSet$amount(double amount);
    public void realmSet$icon(String icon);
    public void realmSet$subTitle(String subTitle);
    public void realmSet$title(String title);
    public void realmSet$transactionId(int transactionId);
    public void realmSet$type(int type);
    public void realmSet$updated(String updated);
}
