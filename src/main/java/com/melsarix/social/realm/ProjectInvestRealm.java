/*
 * Holds one investment project as a Realm object that Gson can also fill from JSON. The
 * @SerializedName keys map snake_case JSON names onto the camelCase fields that Realm stores.
 * Every public getter and setter goes through the matching realmGet$/realmSet$ method instead of
 * touching a field. Realm's proxy subclass overrides those methods for a managed object, so reads
 * and writes reach the database; on an unmanaged instance they just read or write the field.
 * Related data hangs off it as one BrandRealm, one RiskRealm and two RealmLists, of CoverRealm and
 * InvestRealm.
 */
package com.melsarix.social.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.ProjectInvestRealmRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Implementing the proxy interface is what lets Realm's subclass intercept each
 * realmGet$/realmSet$ pair, so a new persisted field needs both methods added below as well as its
 * public accessors.
 */
public class ProjectInvestRealm extends RealmObject implements ProjectInvestRealmRealmProxyInterface {
    private String uuid;
    private String template; //项目子模板
    private String title;
    private String location;
    private BrandRealm brand;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("expired_at")
    private String expiredAt;
    /**
     * Plain int code with no named values or checks here; it reads 0 when the JSON carries no
     * state key.
     */
    private int state;
    @SerializedName("total_amount")
    private double totalAmount; //目标金额
    @SerializedName("current_amount")
    private double currentAmount; //当前金额
    @SerializedName("backer_count")
    private int backerCount;
    @SerializedName("follow_count")
    private int followCount;
    @SerializedName("share_count")
    private int shareCount;
    @SerializedName("detail_url")
    private String detailUrl;
    @SerializedName("share_url")
    private String shareUrl;

    @SerializedName("back_month")
    private int backMonth;  //每期回款
    @SerializedName("annualized_yield")
    private double annualizedYield;
    @SerializedName("sell_ratio")
    private String sellRatio;   //出售比例
    /**
     * Whatever value the JSON carries is stored unchanged, with no clamping or range check.
     */
    private double progress;    //标的进度

    @SerializedName("vip_period")
    private int vipPeriod;  //会员期限
    /**
     * Single link to a RiskRealm that Realm stores as a separate object; it stays null until set
     * or filled from JSON.
     */
    private RiskRealm risk;
    /**
     * To-many links. On an unmanaged instance these lists stay null unless set or present in the
     * JSON, so callers of getCover and getInvests should handle null.
     */
    private RealmList<CoverRealm> cover;
    private RealmList<InvestRealm> invests;

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public String getTemplate() {
        return realmGet$template();
    }

    public void setTemplate(String template) {
        realmSet$template(template);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public BrandRealm getBrand() {
        return realmGet$brand();
    }

    public void setBrand(BrandRealm brand) {
        realmSet$brand(brand);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public String getExpiredAt() {
        return realmGet$expiredAt();
    }

    public void setExpiredAt(String expiredAt) {
        realmSet$expiredAt(expiredAt);
    }

    public int getState() {
        return realmGet$state();
    }

    public void setState(int state) {
        realmSet$state(state);
    }

    /**
     * An int overload next to the double one; the int widens to double, so setTotalAmount(5000)
     * and setTotalAmount(5000.0) both store 5000.0 in the same field.
     */
    public void setTotalAmount(int totalAmount) {
        realmSet$totalAmount(totalAmount);
    }

    /**
     * Same widening as the int setTotalAmount: setCurrentAmount(250) stores 250.0. There is no int
     * getter, so the value comes back only as a double from getCurrentAmount.
     */
    public void setCurrentAmount(int currentAmount) {
        realmSet$currentAmount(currentAmount);
    }

    public int getBackerCount() {
        return realmGet$backerCount();
    }

    public void setBackerCount(int backerCount) {
        realmSet$backerCount(backerCount);
    }

    public int getFollowCount() {
        return realmGet$followCount();
    }

    public void setFollowCount(int followCount) {
        realmSet$followCount(followCount);
    }

    public int getShareCount() {
        return realmGet$shareCount();
    }

    public void setShareCount(int shareCount) {
        realmSet$shareCount(shareCount);
    }

    public String getDetailUrl() {
        return realmGet$detailUrl();
    }

    public void setDetailUrl(String detailUrl) {
        realmSet$detailUrl(detailUrl);
    }

    public String getShareUrl() {
        return realmGet$shareUrl();
    }

    public void setShareUrl(String shareUrl) {
        realmSet$shareUrl(shareUrl);
    }

    public int getBackMonth() {
        return realmGet$backMonth();
    }

    public void setBackMonth(int backMonth) {
        realmSet$backMonth(backMonth);
    }

    /**
     * An int argument can only carry a whole yield, so 8 stores 8.0. Java picks this overload only
     * for int-typed arguments, so a fractional yield such as 7.5 goes through the double overload
     * instead.
     */
    public void setAnnualizedYield(int annualizedYield) {
        realmSet$annualizedYield(annualizedYield);
    }

    public String getSellRatio() {
        return realmGet$sellRatio();
    }

    public void setSellRatio(String sellRatio) {
        realmSet$sellRatio(sellRatio);
    }

    public double getProgress() {
        return realmGet$progress();
    }

    public void setProgress(double progress) {
        realmSet$progress(progress);
    }

    public int getVipPeriod() {
        return realmGet$vipPeriod();
    }

    public void setVipPeriod(int vipPeriod) {
        realmSet$vipPeriod(vipPeriod);
    }

    public RiskRealm getRisk() {
        return realmGet$risk();
    }

    public void setRisk(RiskRealm risk) {
        realmSet$risk(risk);
    }

    public RealmList<CoverRealm> getCover() {
        return realmGet$cover();
    }

    public void setCover(RealmList<CoverRealm> cover) {
        realmSet$cover(cover);
    }

    public RealmList<InvestRealm> getInvests() {
        return realmGet$invests();
    }

    public void setInvests(RealmList<InvestRealm> invests) {
        realmSet$invests(invests);
    }

    /**
     * The only getter for totalAmount; both setTotalAmount overloads feed this one double field.
     */
    public double getTotalAmount() {
        return realmGet$totalAmount();
    }

    public void setTotalAmount(double totalAmount) {
        realmSet$totalAmount(totalAmount);
    }

    public double getCurrentAmount() {
        return realmGet$currentAmount();
    }

    public void setCurrentAmount(double currentAmount) {
        realmSet$currentAmount(currentAmount);
    }

    public double getAnnualizedYield() {
        return realmGet$annualizedYield();
    }

    public void setAnnualizedYield(double annualizedYield) {
        realmSet$annualizedYield(annualizedYield);
    }

    /**
     * From here down, each realmGet$/realmSet$ is a bare field access. These bodies run for
     * unmanaged instances, because a managed object's proxy overrides them.
     */
    @Override
    public double realmGet$annualizedYield() {
        return this.annualizedYield;
    }

    @Override
    public int realmGet$backMonth() {
        return this.backMonth;
    }

    @Override
    public int realmGet$backerCount() {
        return this.backerCount;
    }

    @Override
    public BrandRealm realmGet$brand() {
        return this.brand;
    }

    /**
     * The proxy interface declares this with a raw RealmList, so getCover's RealmList<CoverRealm>
     * return type rests on an unchecked conversion, and element types are not checked here.
     */
    @Override
    public RealmList realmGet$cover() {
        return this.cover;
    }

    @Override
    public String realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public double realmGet$currentAmount() {
        return this.currentAmount;
    }

    @Override
    public String realmGet$detailUrl() {
        return this.detailUrl;
    }

    @Override
    public String realmGet$expiredAt() {
        return this.expiredAt;
    }

    @Override
    public int realmGet$followCount() {
        return this.followCount;
    }

    @Override
    public RealmList realmGet$invests() {
        return this.invests;
    }

    @Override
    public String realmGet$location() {
        return this.location;
    }

    @Override
    public double realmGet$progress() {
        return this.progress;
    }

    @Override
    public RiskRealm realmGet$risk() {
        return this.risk;
    }

    @Override
    public String realmGet$sellRatio() {
        return this.sellRatio;
    }

    @Override
    public int realmGet$shareCount() {
        return this.shareCount;
    }

    @Override
    public String realmGet$shareUrl() {
        return this.shareUrl;
    }

    @Override
    public int realmGet$state() {
        return this.state;
    }

    @Override
    public String realmGet$template() {
        return this.template;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public double realmGet$totalAmount() {
        return this.totalAmount;
    }

    @Override
    public String realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public int realmGet$vipPeriod() {
        return this.vipPeriod;
    }

    @Override
    public void realmSet$annualizedYield(double annualizedYield) {
        this.annualizedYield = annualizedYield;
    }

    @Override
    public void realmSet$backMonth(int backMonth) {
        this.backMonth = backMonth;
    }

    @Override
    public void realmSet$backerCount(int backerCount) {
        this.backerCount = backerCount;
    }

    @Override
    public void realmSet$brand(BrandRealm brand) {
        this.brand = brand;
    }

    @Override
    public void realmSet$cover(RealmList cover) {
        this.cover = cover;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$currentAmount(double currentAmount) {
        this.currentAmount = currentAmount;
    }

    @Override
    public void realmSet$detailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    @Override
    public void realmSet$expiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    @Override
    public void realmSet$followCount(int followCount) {
        this.followCount = followCount;
    }

    @Override
    public void realmSet$invests(RealmList invests) {
        this.invests = invests;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$progress(double progress) {
        this.progress = progress;
    }

    @Override
    public void realmSet$risk(RiskRealm risk) {
        this.risk = risk;
    }

    @Override
    public void realmSet$sellRatio(String sellRatio) {
        this.sellRatio = sellRatio;
    }

    @Override
    public void realmSet$shareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    @Override
    public void realmSet$shareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }

    @Override
    public void realmSet$template(String template) {
        this.template = template;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    /**
     * Both setTotalAmount overloads end here. Nothing compares the value against currentAmount, so
     * currentAmount may be larger than totalAmount.
     */
    @Override
    public void realmSet$totalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$vipPeriod(int vipPeriod) {
        this.vipPeriod = vipPeriod;
    }
}
