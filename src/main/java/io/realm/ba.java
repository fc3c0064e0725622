/*
 * Int accessors for provinceId, cityId and areaId, implemented by az.
 */
package io.realm;

public interface ba {
    public int realmGet$provinceId();
    public void realmSet$provinceId(int value);
    public int realmGet$cityId();
    public void realmSet$cityId(int value);
    public int realmGet$areaId();
    public void realmSet$areaId(int value);
}
