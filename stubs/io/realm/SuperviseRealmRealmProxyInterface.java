// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.SuperviseRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface SuperviseRealmRealmProxyInterface {
    public String realmGet$created();
    public String realmGet$description();
    public String realmGet$icon();
    public String realmGet$name();
    public String realmGet$uuid();
    public void realmSet$created(String created);
    public void realmSet$description(String description);
    public void realmSet$icon(String icon);
    public void realmSet$name(String name);
    public void realmSet$uuid(String uuid);
}
