// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.InvestRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface InvestRealmRealmProxyInterface {
    public double realmGet$amount();
    public double realmGet$annualizedYield();
    public int realmGet$backMonth();
    public int realmGet$canSupport();
    public String realmGet$goods();
    public int realmGet$investId();
    public int realmGet$limit();
    public int realmGet$places();
    public String realmGet$privilege();
    public double realmGet$share();
    public void realmSet$amount(double amount);
    public void realmSet$annualizedYield(double annualizedYield);
    public void realmSet$backMonth(int backMonth);
    public void realmSet$canSupport(int canSupport);
    public void realmSet$goods(String goods);
    public void realmSet$investId(int investId);
    public void realmSet$limit(int limit);
    public void realmSet$places(int places);
    public void realmSet$privilege(String privilege);
    public void realmSet$share(double share);
}
