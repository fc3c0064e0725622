// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.RiskRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface RiskRealmRealmProxyInterface {
    public int realmGet$ability();
    public int realmGet$big();
    public int realmGet$brand();
    public int realmGet$id();
    public int realmGet$industry();
    public int realmGet$location();
    public void realmSet$ability(int ability);
    public void realmSet$big(int big);
    public void realmSet$brand(int brand);
    public void realmSet$id(int id);
    public void realmSet$industry(int industry);
    public void realmSet$location(int location);
}
