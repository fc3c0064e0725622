// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.global.TagRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface TagRealmRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$name();
    public int realmGet$templateId();
    public void realmSet$id(int id);
    public void realmSet$name(String name);
    public void realmSet$templateId(int templateId);
}
