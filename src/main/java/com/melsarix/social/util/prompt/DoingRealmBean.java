/*
 * The stored form of a prompt page, with the same fields as DoingBean. The fields are read and
 * written through the realmGet$/realmSet$ accessors.
 */
package com.melsarix.social.util.prompt;

import io.realm.RealmObject;
import io.realm.DoingRealmBeanRealmProxyInterface;

public class DoingRealmBean extends RealmObject implements DoingRealmBeanRealmProxyInterface {
    public String id;
    public String src;
    public String image;
    public String localPath;
    public String title;
    public String interval;
    public boolean download;

    public DoingRealmBean() {
    }

    /**
     * Getters: each realmGet$ accessor returns the field it is named after.
     */
    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    /**
     * Setters: each realmSet$ accessor sets the field it is named after.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$download(boolean download) {
        this.download = download;
    }

    @Override
    public String realmGet$src() {
        return src;
    }

    @Override
    public void realmSet$src(String src) {
        this.src = src;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$localPath() {
        return localPath;
    }

    @Override
    public void realmSet$localPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$interval() {
        return interval;
    }

    @Override
    public void realmSet$interval(String interval) {
        this.interval = interval;
    }

    @Override
    public boolean realmGet$download() {
        return download;
    }
}
