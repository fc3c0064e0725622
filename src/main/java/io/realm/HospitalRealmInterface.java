/*
 * Accessor pairs for the four string columns of HospitalRealm, implemented by HospitalRealmProxy
 * and called by its copy and JSON code through casts.
 */
package io.realm;

public interface HospitalRealmInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$provinceId();
    public void realmSet$provinceId(String value);
    public String realmGet$city_id();
    public void realmSet$city_id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
