/*
 * Immutable cover value holding a full image URL, a thumbnail URL, a front cover and a live flag,
 * passable between Android components as a Parcelable and also Serializable. The one- and
 * two-argument constructors chain down to the four-argument one, filling missing strings with
 * empty text and isLive with false. The ImageBean constructor instead leaves thumb and frontCover
 * null. The Parcel constructor rebuilds the bean by reading fields in the order writeToParcel
 * writes them.
 */
package com.melsarix.social.bean.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.ImageBean;

import java.io.Serializable;

public class CommonCoverBean extends BaseBean implements Parcelable, Serializable {

    public final String image;

    public final String thumb;

    public final String frontCover;

    /**
     * 是否为直播封面
     */
    public final boolean isLive;

    /**
     * Reports the cover as unusable when image is null or empty; thumb and frontCover are not
     * checked, so a cover with only a thumbnail still counts as invalid.
     */
    public boolean invalide() {
        if (TextUtils.isEmpty(image)) {
            return true;
        }
        return false;
    }

    public CommonCoverBean() {
        this("");
    }

    public CommonCoverBean(String imageUrl) {
        this(imageUrl, "");
    }

    public CommonCoverBean(String imageUrl, String thumbUrl) {
        this(imageUrl, thumbUrl, "", false);
    }

    public CommonCoverBean(String image, String thumb, String frontCover, boolean isLive) {
        this.image = image;
        this.thumb = thumb;
        this.frontCover = frontCover;
        this.isLive = isLive;
    }

    public CommonCoverBean(ImageBean imageBean) {
        this.image = imageBean.imageUrl;
        this.thumb = null;
        this.frontCover = null;
        this.isLive = false;
    }

    @Override
    public String toString() {
        return super.toString() + "[" + "\nimage: " + image + "\nthumb: " + thumb + "\nfrontCover: " + frontCover +
                "\nisLive: " + isLive + "\n" + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.thumb);
        dest.writeString(this.frontCover);
        // isLive travels as byte 1 or 0, and the reader below treats any nonzero byte as true.
        dest.writeByte(this.isLive ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads image, thumb, frontCover, then the live byte, matching writeToParcel exactly;
     * reordering either side would swap the URLs.
     */
    protected CommonCoverBean(Parcel in) {
        this.image = in.readString();
        this.thumb = in.readString();
        this.frontCover = in.readString();
        this.isLive = in.readByte() != 0;
    }

    public static final Creator<CommonCoverBean> CREATOR = new Creator<CommonCoverBean>() {
        @Override
        public CommonCoverBean createFromParcel(Parcel source) {
            return new CommonCoverBean(source);
        }

        @Override
        public CommonCoverBean[] newArray(int size) {
            return new CommonCoverBean[size];
        }
    };
}
