// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.BadgeRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface BadgeRealmRealmProxyInterface {
    public int realmGet$expired();
    public int realmGet$id();
    public int realmGet$num();
    public long realmGet$remove();
    public void realmSet$expired(int expired);
    public void realmSet$id(int id);
    public void realmSet$num(int num);
    public void realmSet$remove(long remove);
}
