/*
 * Realm-stored insurance summary with a creation time, current user count, current funding,
 * thumbnail URL, title, detail URL and uuid, all kept as strings. Gson fills createdAt,
 * usersCurrent, fundingCurrent and thumbUrl from created_at, users_current, funding_current and
 * thumb_url. Public getters and setters delegate to realmGet$/realmSet$ methods, which read or
 * write the fields directly here.
 */
package com.melsarix.social.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.InsuranceUserRealmRealmProxyInterface;

public class InsuranceUserRealm extends RealmObject implements InsuranceUserRealmRealmProxyInterface {
    /**
     * 该保险的创建时间
     */
    @SerializedName("created_at")
    private String createdAt;

    /**
     * 该保险的总userCount
     */
    @SerializedName("users_current")
    private String usersCurrent;

    /**
     * 该保险的总funding
     */
    @SerializedName("funding_current")
    private String fundingCurrent;

    /**
     * 该保险图标的缩略图的url
     */
    @SerializedName("thumb_url")
    private String thumbUrl;

    /**
     * 保险独立页的主题
     */
    private String title;

    /**
     * 保险详情的url
     */
    private String url;

    /**
     * 该保险的唯一id
     */
    private String uuid;


    /**
     * uuid is an ordinary field with no primary-key annotation, so two instances may hold the same
     * value.
     */
    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    /**
     * Stores the URL as given; nothing here checks its form.
     */
    public void setUrl(String url) {
        realmSet$url(url);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }


    /**
     * Null on a new unmanaged instance until setUuid runs.
     */
    public String getUuid() {
        return realmGet$uuid();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getThumbUrl() {
        return realmGet$thumbUrl();
    }

    /**
     * On a managed instance this needs an open Realm write transaction.
     */
    public void setThumbUrl(String thumbUrl) {
        realmSet$thumbUrl(thumbUrl);
    }

    /**
     * Funding stays a string; convert it before doing arithmetic.
     */
    public String getFundingCurrent() {
        return realmGet$fundingCurrent();
    }

    public void setFundingCurrent(String fundingCurrent) {
        realmSet$fundingCurrent(fundingCurrent);
    }

    /**
     * A string count compares by characters: '9'.compareTo('10') is positive, so convert to a
     * number before sorting or comparing.
     */
    public String getUsersCurrent() {
        return realmGet$usersCurrent();
    }

    public void setUsersCurrent(String usersCurrent) {
        realmSet$usersCurrent(usersCurrent);
    }

    /**
     * Returns the stored time string unparsed; no date or time zone handling happens here.
     */
    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    /**
     * Accessors from interface InsuranceUserRealmRealmProxyInterface; they only read or write
     * their own field here.
     */
    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$fundingCurrent() {
        return fundingCurrent;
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
    public String realmGet$url() {
        return url;
    }

    @Override
    public String realmGet$usersCurrent() {
        return usersCurrent;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$fundingCurrent(String fundingCurrent) {
        this.fundingCurrent = fundingCurrent;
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
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$usersCurrent(String usersCurrent) {
        this.usersCurrent = usersCurrent;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
