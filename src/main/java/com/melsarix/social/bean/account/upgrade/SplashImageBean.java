/*
 * Splash-screen record parsed from JSON by field name, with expired_at and src_link remapped, and
 * passed between Android components as a Parcelable.
 */
package com.melsarix.social.bean.account.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class SplashImageBean extends BaseBean implements Parcelable {

    public int id;

    public String image;

    public int countdown;

    public String policy;

    /**
     * A long, so the Parcel code uses writeLong and readLong for it; changing its type needs both
     * sides changed together.
     */
    @SerializedName("expired_at")
    public long expiredAt;

    public String name;

    public int state;

    @SerializedName("src_link")
    public String srcLink;

    public int weight;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Nine fields are written in the order id, image, countdown, policy, expiredAt, name,
        // state, srcLink, weight; the Parcel constructor reads them back in that exact order, so a
        // new field must be added at the same position in both.
        parcel.writeInt(this.id);
        parcel.writeString(this.image);
        parcel.writeInt(this.countdown);
        parcel.writeString(this.policy);
        parcel.writeLong(this.expiredAt);
        parcel.writeString(this.name);
        parcel.writeInt(this.state);
        parcel.writeString(this.srcLink);
        parcel.writeInt(this.weight);
    }

    public SplashImageBean() {
    }

    protected SplashImageBean(Parcel parcel) {
        this.id = parcel.readInt();
        this.image = parcel.readString();
        this.countdown = parcel.readInt();
        this.policy = parcel.readString();
        this.expiredAt = parcel.readLong();
        this.name = parcel.readString();
        this.state = parcel.readInt();
        this.srcLink = parcel.readString();
        this.weight = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SplashImageBean> CREATOR = new Creator<SplashImageBean>() {
        @Override
        public SplashImageBean createFromParcel(Parcel parcel) {
            return new SplashImageBean(parcel);
        }

        @Override
        public SplashImageBean[] newArray(int size) {
            return new SplashImageBean[size];
        }
    };
}
