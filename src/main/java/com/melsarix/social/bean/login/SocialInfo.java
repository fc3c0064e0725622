/*
 * Third-party account profile that Gson maps through open_id and union_id keys and that Android
 * passes between components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the five fields in the same order, and CREATOR is what Android uses to rebuild instances and
 * arrays.
 */
package com.melsarix.social.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class SocialInfo extends BaseBean implements Parcelable {

    public int platform;
    public String nickname;
    public String avatar;
    @SerializedName("open_id")
    public String openId;
    @SerializedName("union_id")
    public String unionId;

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as platform, nickname, avatar, openId, unionId; the Parcel
        // constructor reads them back in this exact order, so adding a field means changing both.
        dest.writeInt(this.platform);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.openId);
        dest.writeString(this.unionId);
    }

    /**
     * No-arg constructor for building an empty profile in code or through Gson.
     */
    public SocialInfo() {
    }

    protected SocialInfo(Parcel in) {
        this.platform = in.readInt();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.openId = in.readString();
        this.unionId = in.readString();
    }

    public static final Parcelable.Creator<SocialInfo> CREATOR = new Parcelable.Creator<SocialInfo>() {
        @Override
        public SocialInfo createFromParcel(Parcel source) {
            return new SocialInfo(source);
        }

        @Override
        public SocialInfo[] newArray(int size) {
            return new SocialInfo[size];
        }
    };
}
