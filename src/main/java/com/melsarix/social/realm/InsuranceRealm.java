/*
 * Realm-stored insurance record: a title, thumbnail and share-page URLs, a string uuid and an int
 * id, an order number, activation, creation and start times, a countdown, current funding and an
 * int activation flag. Gson maps order_no, actived_at, created_at, started_at, current_funding and
 * is_actived onto their fields, while thumbUrl and shareUrl carry no such annotation. Each public
 * getter and setter calls the matching realmGet$/realmSet$ method, which here reads or writes the
 * field directly.
 */
package com.melsarix.social.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.InsuranceRealmRealmProxyInterface;

public class InsuranceRealm extends RealmObject implements InsuranceRealmRealmProxyInterface {
    /**
     * 保险主题
     */
    private String title;

    /**
     * 保险会员图标的缩略图的url
     */
    private String thumbUrl;

    /**
     * 保险的独立页面地址
     */
    private String shareUrl;

    /**
     * 该保险的唯一id
     */
    private String uuid;

    /**
     * Numeric id kept beside the string uuid; neither is marked as a primary key, so they are 0 or
     * null until set and nothing here keeps them unique.
     */
    private int id;

    /**
     * 保险会员号
     */
    @SerializedName("order_no")
    private String orderNo;

    /**
     * 保险的激活时间
     */
    @SerializedName("actived_at")
    private String activedAt;

    /**
     * 该保险的创建时间
     */
    @SerializedName("created_at")
    private String createdAt;

    /**
     * 该保险的起始时间
     */
    @SerializedName("started_at")
    private String startedAt;

    /**
     * Kept as a string as received; nothing here parses it into a duration.
     */
    private String countdown;

    /**
     * Funding is a string, not a number, so parse it before arithmetic or numeric sorting.
     */
    @SerializedName("current_funding")
    private String currentFunding;

    /**
     * Int flag rather than boolean, so any int fits; nothing here limits it to 0 or 1.
     */
    @SerializedName("is_actived")
    private int isActived;

    public String getTitle() {
        return realmGet$title();
    }

    /**
     * On a managed instance setters like this one need an open Realm write transaction.
     */
    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getThumbUrl() {
        return realmGet$thumbUrl();
    }

    public void setThumbUrl(String thumbUrl) {
        realmSet$thumbUrl(thumbUrl);
    }

    public String getShareUrl() {
        return realmGet$shareUrl();
    }

    public void setShareUrl(String shareUrl) {
        realmSet$shareUrl(shareUrl);
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    /**
     * Returns 0 on a new unmanaged instance until setId runs.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    /**
     * Times come back as the stored strings; no date parsing or time zone handling happens here.
     */
    public String getActivedAt() {
        return realmGet$activedAt();
    }

    public void setActivedAt(String activedAt) {
        realmSet$activedAt(activedAt);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getStartedAt() {
        return realmGet$startedAt();
    }

    public void setStartedAt(String startedAt) {
        realmSet$startedAt(startedAt);
    }

    public String getCountdown() {
        return realmGet$countdown();
    }

    public void setCountdown(String countdown) {
        realmSet$countdown(countdown);
    }

    /**
     * Returned unparsed; compare numerically only after converting, because as strings '9' sorts
     * after '10'.
     */
    public String getCurrentFunding() {
        return realmGet$currentFunding();
    }

    public void setCurrentFunding(String currentFunding) {
        realmSet$currentFunding(currentFunding);
    }

    public String getOrderNo() {
        return realmGet$orderNo();
    }

    /**
     * Stored as given; no format or uniqueness check.
     */
    public void setOrderNo(String orderNo) {
        realmSet$orderNo(orderNo);
    }

    /**
     * Returns the raw int; callers decide which values count as active.
     */
    public int getIsActived() {
        return realmGet$isActived();
    }

    public void setIsActived(int isActived) {
        realmSet$isActived(isActived);
    }

    /**
     * Accessors from interface InsuranceRealmRealmProxyInterface. Public getters and setters must
     * keep calling these so managed instances stay backed by storage.
     */
    @Override
    public String realmGet$activedAt() {
        return activedAt;
    }

    @Override
    public String realmGet$countdown() {
        return countdown;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$currentFunding() {
        return currentFunding;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$isActived() {
        // A primitive, so it reads 0, never null, before anything is set.
        return isActived;
    }

    @Override
    public String realmGet$orderNo() {
        return orderNo;
    }

    @Override
    public String realmGet$shareUrl() {
        return shareUrl;
    }

    @Override
    public String realmGet$startedAt() {
        return startedAt;
    }

    @Override
    public String realmGet$thumbUrl() {
        return thumbUrl;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$uuid() {
        // Null on a new unmanaged instance until setUuid runs.
        return uuid;
    }

    @Override
    public void realmSet$activedAt(String activedAt) {
        this.activedAt = activedAt;
    }

    @Override
    public void realmSet$countdown(String countdown) {
        this.countdown = countdown;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$currentFunding(String currentFunding) {
        this.currentFunding = currentFunding;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isActived(int isActived) {
        this.isActived = isActived;
    }

    @Override
    public void realmSet$orderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public void realmSet$shareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public void realmSet$startedAt(String startedAt) {
        this.startedAt = startedAt;
    }

    @Override
    public void realmSet$thumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
