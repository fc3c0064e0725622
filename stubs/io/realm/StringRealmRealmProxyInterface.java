// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.StringRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface StringRealmRealmProxyInterface {
    public String realmGet$value();
    public void realmSet$value(String value);
}
