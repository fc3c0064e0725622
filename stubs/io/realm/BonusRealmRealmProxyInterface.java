// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.BonusRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface BonusRealmRealmProxyInterface {
    public double realmGet$amount();
    public int realmGet$bonusId();
    public String realmGet$created();
    public double realmGet$fee();
    public double realmGet$flowAmount();
    public String realmGet$icon();
    public double realmGet$profitAmount();
    public String realmGet$profitTime();
    public String realmGet$title();
    public void realmSet$amount(double amount);
    public void realmSet$bonusId(int bonusId);
    public void realmSet$created(String created);
    public void realmSet$fee(double fee);
    public void realmSet$flowAmount(double flowAmount);
    public void realmSet$icon(String icon);
    public void realmSet$profitAmount(double profitAmount);
    public void realmSet$profitTime(String profitTime);
    public void realmSet$title(String title);
}
