// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.CountryRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface CountryRealmRealmProxyInterface {
    public String realmGet$chinese();
    public String realmGet$code();
    public String realmGet$english();
    public String realmGet$pinyin();
    public String realmGet$tel();
    public String realmGet$zone();
    public void realmSet$chinese(String chinese);
    public void realmSet$code(String code);
    public void realmSet$english(String english);
    public void realmSet$pinyin(String pinyin);
    public void realmSet$tel(String tel);
    public void realmSet$zone(String zone);
}
