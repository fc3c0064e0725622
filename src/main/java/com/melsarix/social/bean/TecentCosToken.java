package com.melsarix.social.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Storage credentials passed through a Parcel.
 */
public class TecentCosToken extends BaseBean implements Parcelable {

    /**
     * appId : YOUR_APP_ID
     * region: "",
     * bucket : YOUR_BUCKET
     * signature : YOUR_SIGNATURE
     */
    public String appId;
    public String region;
    public String bucket;
    public String signature;

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes appId, region, bucket and signature in that order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.region);
        dest.writeString(this.bucket);
        dest.writeString(this.signature);
    }

    /**
     * Reads appId, region, bucket and signature in the same order they are written.
     */
    protected TecentCosToken(Parcel in) {
        this.appId = in.readString();
        this.region = in.readString();
        this.bucket = in.readString();
        this.signature = in.readString();
    }

    public static final Creator<TecentCosToken> CREATOR = new Creator<TecentCosToken>() {
        @Override public TecentCosToken createFromParcel(Parcel source) {
            return new TecentCosToken(source);
        }

        @Override public TecentCosToken[] newArray(int size) {
            return new TecentCosToken[size];
        }
    };
}
