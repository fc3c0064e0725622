// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.AccountRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

import com.melsarix.social.realm.UserRealm;

public interface AccountRealmRealmProxyInterface {
    public RealmList realmGet$addresses();
    public int realmGet$id();
    public String realmGet$imToken();
    public UserRealm realmGet$user();
    public void realmSet$addresses(RealmList addresses);
    public void realmSet$id(int id);
    public void realmSet$imToken(String imToken);
    public void realmSet$user(UserRealm user);
}
