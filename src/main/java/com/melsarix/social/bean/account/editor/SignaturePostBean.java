/*
 * Holds one signature string and can be passed as a Parcelable. writeToParcel and the Parcel
 * constructor move just that string, so they stay in step only while both handle the same fields.
 */
package com.melsarix.social.bean.account.editor;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

public class SignaturePostBean extends BaseBean implements Parcelable {
    public String signature;

    public SignaturePostBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString then returns null, so an unset signature
        // survives the round trip.
        dest.writeString(this.signature);
    }

    protected SignaturePostBean(Parcel in) {
        this.signature = in.readString();
    }

    public static final Creator<SignaturePostBean> CREATOR = new Creator<SignaturePostBean>() {
        @Override
        public SignaturePostBean createFromParcel(Parcel source) {
            return new SignaturePostBean(source);
        }

        @Override
        public SignaturePostBean[] newArray(int size) {
            return new SignaturePostBean[size];
        }
    };
}
