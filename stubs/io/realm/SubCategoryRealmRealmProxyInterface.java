// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.SubCategoryRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface SubCategoryRealmRealmProxyInterface {
    public int realmGet$categoryId();
    public String realmGet$name();
    public void realmSet$categoryId(int categoryId);
    public void realmSet$name(String name);
}
