/*
 * Describes one share action and passes it between components as a Parcelable. It holds the
 * source, target, title, text, picture, link, style and tag. The shorter constructors chain to the
 * full one, filling in style 0 and a null tag. The full constructor is the only place the title
 * gets its fixed prefix. A Parcel round trip copies every field except shareBitmap, which always
 * comes back null.
 */
package com.melsarix.social.bean.share;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class ShareInfoBean implements Parcelable {

    public String source; // 分享来源
    public int shareTarget;
    public String shareTitle;
    public String shareDescription;
    public String sharePicture;
    public String shareUrl;
    public Bitmap shareBitmap;
    public int shareStyle;
    public String shareTag;
    public String shareExtra;

    public static final Creator<ShareInfoBean> CREATOR = new Creator<ShareInfoBean>() {
        @Override
        public ShareInfoBean createFromParcel(Parcel source) {
            return new ShareInfoBean(source);
        }

        @Override
        public ShareInfoBean[] newArray(int size) {
            return new ShareInfoBean[size];
        }
    };


    public ShareInfoBean() {

    }

    /**
     * Delegates with shareStyle 0 and a null shareTag. The parameter list puts shareUrl before
     * sharePicture, the reverse of the field order.
     */
    public ShareInfoBean(String source, int shareTarget, String shareTitle, String shareDescription, String shareUrl, String sharePicture) {
        this(source, shareTarget, shareTitle, shareDescription, shareUrl, sharePicture, 0);

    }

    public ShareInfoBean(String source, int shareTarget, String shareTitle, String shareDescription, String shareUrl, String sharePicture, int shareStyle) {
        this(source, shareTarget, shareTitle, shareDescription, shareUrl, sharePicture, shareStyle, null);
    }

    public ShareInfoBean(String source, int shareTarget, String shareTitle, String shareDescription, String shareUrl, String sharePicture, int shareStyle, String shareTag) {
        this.source = source;
        this.shareTarget = shareTarget;
        // The prefix is added on every call, so passing a title that already has it gives a
        // doubled prefix. A null title becomes the prefix followed by "null", through string
        // concatenation.
        this.shareTitle = "【乐享】" + shareTitle;
        this.shareDescription = shareDescription;
        this.shareUrl = shareUrl;
        this.sharePicture = sharePicture;
        this.shareStyle = shareStyle;
        this.shareTag = shareTag;
    }

    protected ShareInfoBean(Parcel in) {
        this.source = in.readString();
        this.shareTarget = in.readInt();
        // the written title already carries the prefix
        this.shareTitle = in.readString();
        this.shareDescription = in.readString();
        this.shareUrl = in.readString();
        this.sharePicture = in.readString();
        this.shareStyle = in.readInt();
        this.shareTag = in.readString();
        this.shareExtra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor field for field, because values are
        // read back by position only.
        dest.writeString(this.source);
        dest.writeInt(this.shareTarget);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareDescription);
        dest.writeString(this.shareUrl);
        dest.writeString(this.sharePicture);
        dest.writeInt(this.shareStyle);
        dest.writeString(this.shareTag);
        dest.writeString(this.shareExtra);
    }

    @Override
    public String toString() {
        // super here is Object, so the text starts with the class name and a hash code. Source,
        // style, tag and extra are left out.
        return super.toString() + "[share_to: " + shareTarget + "\ntitle: " + shareTitle + "\ndescription: " + shareDescription + "\npicture: " + sharePicture + "\nurl: " + shareUrl + "\n]";
    }
}
