// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.CategoryRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface CategoryRealmRealmProxyInterface {
    public String realmGet$name();
    public RealmList realmGet$subCategory();
    public String realmGet$template();
    public void realmSet$name(String name);
    public void realmSet$subCategory(RealmList subCategory);
    public void realmSet$template(String template);
}
