// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.ProjectInvestRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

import com.melsarix.social.realm.BrandRealm;
import com.melsarix.social.realm.RiskRealm;

public interface ProjectInvestRealmRealmProxyInterface {
    public double realmGet$annualizedYield();
    public int realmGet$backMonth();
    public int realmGet$backerCount();
    public BrandRealm realmGet$brand();
    public RealmList realmGet$cover();
    public String realmGet$createdAt();
    public double realmGet$currentAmount();
    public String realmGet$detailUrl();
    public String realmGet$expiredAt();
    public int realmGet$followCount();
    public RealmList realmGet$invests();
    public String realmGet$location();
    public double realmGet$progress();
    public RiskRealm realmGet$risk();
    public String realmGet$sellRatio();
    public int realmGet$shareCount();
    public String realmGet$shareUrl();
    public int realmGet$state();
    public String realmGet$template();
    public String realmGet$title();
    public double realmGet$totalAmount();
    public String realmGet$updatedAt();
    public String realmGet$uuid();
    public int realmGet$vipPeriod();
    public void realmSet$annualizedYield(double annualizedYield);
    public void realmSet$backMonth(int backMonth);
    public void realmSet$backerCount(int backerCount);
    public void realmSet$brand(BrandRealm brand);
    public void realmSet$cover(RealmList cover);
    public void realmSet$createdAt(String createdAt);
    public void realmSet$currentAmount(double currentAmount);
    public void realmSet$detailUrl(String detailUrl);
    public void realmSet$expiredAt(String expiredAt);
    public void realmSet$followCount(int followCount);
    public void realmSet$invests(RealmList invests);
    public void realmSet$location(String location);
    public void realmSet$progress(double progress);
    public void realmSet$risk(RiskRealm risk);
    public void realmSet$sellRatio(String sellRatio);
    public void realmSet$shareCount(int shareCount);
    public void realmSet$shareUrl(String shareUrl);
    public void realmSet$state(int state);
    public void realmSet$template(String template);
    public void realmSet$title(String title);
    public void realmSet$totalAmount(double totalAmount);
    public void realmSet$updatedAt(String updatedAt);
    public void realmSet$uuid(String uuid);
    public void realmSet$vipPeriod(int vipPeriod);
}
