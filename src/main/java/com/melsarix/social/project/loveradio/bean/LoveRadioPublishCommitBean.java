/*
 * Carries the publish form between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, two ints and then six strings,
 * because a Parcel is read back purely by position.
 */
package com.melsarix.social.project.loveradio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

/**
 * 发布爱心广播提交信息
 */
public class LoveRadioPublishCommitBean extends BaseBean implements Parcelable {
    public int provinceId;
    public int cityId;
    public String address;
    public String projectNum;
    public String perAmount;
    public String aAmount;
    public String content;
    public String uuid;

    public LoveRadioPublishCommitBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding a write here and a read at the same position in the constructor
     * below. Otherwise every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.provinceId);
        dest.writeInt(this.cityId);
        dest.writeString(this.address);
        dest.writeString(this.projectNum);
        dest.writeString(this.perAmount);
        dest.writeString(this.aAmount);
        dest.writeString(this.content);
        dest.writeString(this.uuid);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, and readString returns null wherever a null
     * string was written.
     */
    protected LoveRadioPublishCommitBean(Parcel in) {
        this.provinceId = in.readInt();
        this.cityId = in.readInt();
        this.address = in.readString();
        this.projectNum = in.readString();
        this.perAmount = in.readString();
        this.aAmount = in.readString();
        this.content = in.readString();
        this.uuid = in.readString();
    }

    /**
     * Android rebuilds the bean through CREATOR and uses it to make typed arrays. It has to be
     * public static and named CREATOR to be found.
     */
    public static final Parcelable.Creator<LoveRadioPublishCommitBean> CREATOR = new Parcelable.Creator<LoveRadioPublishCommitBean>() {
        @Override
        public LoveRadioPublishCommitBean createFromParcel(Parcel source) {
            return new LoveRadioPublishCommitBean(source);
        }

        @Override
        public LoveRadioPublishCommitBean[] newArray(int size) {
            return new LoveRadioPublishCommitBean[size];
        }
    };
}
