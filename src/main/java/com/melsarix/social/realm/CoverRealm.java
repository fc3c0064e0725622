/*
 * Realm-stored main image of a project: a full image URL and a thumbnail, each reached through a
 * getter and setter that call the matching realmGet$/realmSet$ method.
 */
package com.melsarix.social.realm;

import io.realm.RealmObject;
import io.realm.CoverRealmRealmProxyInterface;

public class CoverRealm extends RealmObject implements CoverRealmRealmProxyInterface {
    /**
     * 项目主图url
     */
    private String image;

    /**
     * 项目主图缩略图
     */
    private String thumb;

    public String getImage() {
        return realmGet$image();
    }

    /**
     * On an unmanaged instance this only assigns the field; a managed one needs an open Realm
     * write transaction.
     */
    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getThumb() {
        return realmGet$thumb();
    }

    public void setThumb(String thumb) {
        realmSet$thumb(thumb);
    }

    /**
     * Accessors from interface CoverRealmRealmProxyInterface; they only read or write their own
     * field here.
     */
    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$thumb() {
        return thumb;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$thumb(String thumb) {
        this.thumb = thumb;
    }
}
