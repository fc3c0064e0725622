// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.BankcardRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface BankcardRealmRealmProxyInterface {
    public String realmGet$bank();
    public String realmGet$cardNo();
    public String realmGet$logo();
    public String realmGet$name();
    public String realmGet$phone();
    public String realmGet$realName();
    public void realmSet$bank(String bank);
    public void realmSet$cardNo(String cardNo);
    public void realmSet$logo(String logo);
    public void realmSet$name(String name);
    public void realmSet$phone(String phone);
    public void realmSet$realName(String realName);
}
