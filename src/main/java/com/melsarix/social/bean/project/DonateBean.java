/*
 * Holds a donating company's logo, name and amount text, read from JSON and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the three strings in
 * the same order, and CREATOR is what Android uses to rebuild instances and arrays.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class DonateBean extends BaseBean implements Parcelable{
    @SerializedName("company_logo")
    public String companyLogo;
    @SerializedName("company_name")
    public String companyName;
    public String amount;

    public DonateBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; a new field has to be written and read at
        // the same position.
        dest.writeString(this.companyLogo);
        dest.writeString(this.companyName);
        dest.writeString(this.amount);
    }

    protected DonateBean(Parcel in) {
        this.companyLogo = in.readString();
        this.companyName = in.readString();
        this.amount = in.readString();
    }

    public static final Creator<DonateBean> CREATOR = new Creator<DonateBean>() {
        @Override
        public DonateBean createFromParcel(Parcel source) {
            return new DonateBean(source);
        }

        @Override
        public DonateBean[] newArray(int size) {
            return new DonateBean[size];
        }
    };
}
