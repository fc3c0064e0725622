// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.InsuranceUserRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface InsuranceUserRealmRealmProxyInterface {
    public String realmGet$createdAt();
    public String realmGet$fundingCurrent();
    public String realmGet$thumbUrl();
    public String realmGet$title();
    public String realmGet$url();
    public String realmGet$usersCurrent();
    public String realmGet$uuid();
    public void realmSet$createdAt(String createdAt);
    public void realmSet$fundingCurrent(String fundingCurrent);
    public void realmSet$thumbUrl(String thumbUrl);
    public void realmSet$title(String title);
    public void realmSet$url(String url);
    public void realmSet$usersCurrent(String usersCurrent);
    public void realmSet$uuid(String uuid);
}
