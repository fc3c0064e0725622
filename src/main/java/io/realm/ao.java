/*
 * Declares the accessor pairs for id, user, addresses and imToken that an implements and that its
 * copy and JSON code call through casts.
 */
package io.realm;

import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.realm.UserRealm;

public interface ao {
    public int realmGet$id();
    public void realmSet$id(int value);
    public UserRealm realmGet$user();
    public void realmSet$user(UserRealm value);
    public RealmList<AddressRealm> realmGet$addresses();
    public void realmSet$addresses(RealmList<AddressRealm> value);
    public String realmGet$imToken();
    public void realmSet$imToken(String value);
}
