// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.BrandRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface BrandRealmRealmProxyInterface {
    public String realmGet$image();
    public String realmGet$name();
    public String realmGet$thumb();
    public void realmSet$image(String image);
    public void realmSet$name(String name);
    public void realmSet$thumb(String thumb);
}
