// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.AddressRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

import com.melsarix.social.realm.RegionIdRealm;

public interface AddressRealmRealmProxyInterface {
    public String realmGet$address();
    public boolean realmGet$checked();
    public int realmGet$id();
    public boolean realmGet$isDefault();
    public String realmGet$phone();
    public String realmGet$recipient();
    public RegionIdRealm realmGet$region();
    public void realmSet$address(String address);
    public void realmSet$checked(boolean checked);
    public void realmSet$id(int id);
    public void realmSet$isDefault(boolean isDefault);
    public void realmSet$phone(String phone);
    public void realmSet$recipient(String recipient);
    public void realmSet$region(RegionIdRealm region);
}
