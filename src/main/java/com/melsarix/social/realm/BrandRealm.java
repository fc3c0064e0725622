/*
 * Realm-stored brand record with an image URL, a thumbnail and a name. Each public getter and
 * setter routes through the matching realmGet$/realmSet$ method of BrandRealmRealmProxyInterface
 * instead of the field, which lets a Realm-managed proxy serve stored values.
 */
package com.melsarix.social.realm;

import io.realm.RealmObject;
import io.realm.BrandRealmRealmProxyInterface;

public class BrandRealm extends RealmObject implements BrandRealmRealmProxyInterface {
    /**
     * 品牌logo图url
     */
    private String image;

    /**
     * 品牌logo缩略图
     */
    private String thumb;

    /**
     * 品牌名称
     */
    private String name;

    /**
     * A new unmanaged instance returns null here until setImage runs.
     */
    public String getImage() {
        return realmGet$image();
    }

    public String getThumb() {
        return realmGet$thumb();
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * On a managed instance Realm requires an open write transaction for this call.
     */
    public void setImage(String image) {
        realmSet$image(image);
    }

    public void setThumb(String thumb) {
        realmSet$thumb(thumb);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Accessors from interface BrandRealmRealmProxyInterface; each only reads or writes its own
     * field here.
     */
    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$name() {
        return name;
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
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$thumb(String thumb) {
        this.thumb = thumb;
    }
}
