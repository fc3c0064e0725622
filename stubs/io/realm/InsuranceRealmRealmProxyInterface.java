// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.InsuranceRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface InsuranceRealmRealmProxyInterface {
    public String realmGet$activedAt();
    public String realmGet$countdown();
    public String realmGet$createdAt();
    public String realmGet$currentFunding();
    public int realmGet$id();
    public int realmGet$isActived();
    public String realmGet$orderNo();
    public String realmGet$shareUrl();
    public String realmGet$startedAt();
    public String realmGet$thumbUrl();
    public String realmGet$title();
    public String realmGet$uuid();
    public void realmSet$activedAt(String activedAt);
    public void realmSet$countdown(String countdown);
    public void realmSet$createdAt(String createdAt);
    public void realmSet$currentFunding(String currentFunding);
    public void realmSet$id(int id);
    public void realmSet$isActived(int isActived);
    public void realmSet$orderNo(String orderNo);
    public void realmSet$shareUrl(String shareUrl);
    public void realmSet$startedAt(String startedAt);
    public void realmSet$thumbUrl(String thumbUrl);
    public void realmSet$title(String title);
    public void realmSet$uuid(String uuid);
}
