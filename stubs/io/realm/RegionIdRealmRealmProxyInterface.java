// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.RegionIdRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface RegionIdRealmRealmProxyInterface {
    public int realmGet$areaId();
    public int realmGet$cityId();
    public int realmGet$provinceId();
    public void realmSet$areaId(int areaId);
    public void realmSet$cityId(int cityId);
    public void realmSet$provinceId(int provinceId);
}
