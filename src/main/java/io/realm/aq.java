/*
 * Declares a get/set pair for each of the seven AddressRealm fields, which ap implements; the JSON
 * and copy code in ap reaches both plain and managed objects through this interface by casting to
 * it.
 */
package io.realm;

import com.melsarix.social.realm.RegionIdRealm;

public interface aq {

    public int realmGet$id();

    public void realmSet$id(int value);

    public String realmGet$recipient();

    public void realmSet$recipient(String value);

    public String realmGet$phone();

    public void realmSet$phone(String value);

    public boolean realmGet$isDefault();

    public void realmSet$isDefault(boolean value);

    public String realmGet$address();

    public void realmSet$address(String value);

    public RegionIdRealm realmGet$region();

    public void realmSet$region(RegionIdRealm value);

    public boolean realmGet$checked();

    public void realmSet$checked(boolean value);
}
