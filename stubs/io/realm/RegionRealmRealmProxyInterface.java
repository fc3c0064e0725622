// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.global.RegionRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface RegionRealmRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$name();
    public int realmGet$parentId();
    public int realmGet$type();
    public void realmSet$id(int id);
    public void realmSet$name(String name);
    public void realmSet$parentId(int parentId);
    public void realmSet$type(int type);
}
