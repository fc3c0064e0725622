/*
 * Describes one share action and moves it between components as a Parcelable. It holds the target
 * platform and destination, the text, link and picture, and an optional source and tag. The value
 * constructors chain down to the fullest one, which defaults scene to 0 and source to null and
 * prefixes the title.
 */
package com.melsarix.social.bean.share;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享内容封装类
 */
public final class ShareBean implements Parcelable {
    public String title, description, picture, url, tag, source, platform;
    public Bitmap bitmap;
    public int shareTo;
    public int scene;

    public ShareBean() {
    }

    public ShareBean(String platform, int shareTo, String title, String desc, String url, String picture) {
        this(platform, shareTo, title, desc, url, picture, 0);
    }

    public ShareBean(String platform, int shareTo, String title, String desc, String url, String picture, int scene) {
        this(platform, shareTo, title, desc, url, picture, scene, null);
    }

    public ShareBean(String platform, int shareTo, String title, String desc, String url, String picture, int scene, String source) {
        this.platform = platform;
        this.shareTo = shareTo;
        // The prefix is prepended unconditionally, so a null title becomes the prefix followed by
        // the text null.
        this.title = "【示例平台】" + title;
        this.description = desc;
        this.url = url;
        this.picture = picture;
        this.scene = scene;
        this.source = source;
    }

    @Override
    public String toString() {
        // Starts with Object's class-and-hash form from super.toString, then lists shareTo and the
        // text fields. Platform, scene, source, tag and bitmap are not printed.
        return super.toString() + "[share_to: " + shareTo
                + "\ntitle: " + title
                + "\ndescription: " + description
                + "\npicture: " + picture
                + "\nurl: " + url + '\n'
                + ']';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These nine writes must match the reads in the Parcel constructor field for field. The
        // bitmap is not written, so it arrives as null on the other side.
        dest.writeString(this.platform);
        dest.writeInt(this.shareTo);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.url);
        dest.writeString(this.picture);
        dest.writeInt(this.scene);
        dest.writeString(this.source);
        dest.writeString(this.tag);
    }

    protected ShareBean(Parcel in) {
        this.platform = in.readString();
        this.shareTo = in.readInt();
        // The title is read as written; its prefix was already added when the bean was constructed.
        this.title = in.readString();
        this.description = in.readString();
        this.url = in.readString();
        this.picture = in.readString();
        this.scene = in.readInt();
        this.source = in.readString();
        this.tag = in.readString();
    }

    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        public ShareBean createFromParcel(Parcel source) {
            return new ShareBean(source);
        }

        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };
}
