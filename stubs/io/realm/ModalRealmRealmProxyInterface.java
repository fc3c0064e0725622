// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.ModalRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface ModalRealmRealmProxyInterface {
    public String realmGet$hash();
    public void realmSet$hash(String hash);
}
