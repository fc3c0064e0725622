// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.HospitalRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface HospitalRealmRealmProxyInterface {
    public String realmGet$city_id();
    public String realmGet$id();
    public String realmGet$name();
    public String realmGet$provinceId();
    public void realmSet$city_id(String city_id);
    public void realmSet$id(String id);
    public void realmSet$name(String name);
    public void realmSet$provinceId(String provinceId);
}
