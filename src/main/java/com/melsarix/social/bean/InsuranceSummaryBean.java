/*
 * Immutable pair of src and action strings that can be passed through a Parcel. Both fields are
 * final, so the Parcel constructor must assign them directly. It reads src and then action, in the
 * same order that writeToParcel writes them.
 */
package com.melsarix.social.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InsuranceSummaryBean extends BaseBean implements Parcelable {

    public final String src;
    public final String action;

    public InsuranceSummaryBean(String src, String action) {
        this.src = src;
        this.action = action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.src);
        dest.writeString(this.action);
    }

    protected InsuranceSummaryBean(Parcel in) {
        this.src = in.readString();
        this.action = in.readString();
    }

    /**
     * CREATOR is the static field that Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<InsuranceSummaryBean> CREATOR = new Creator<InsuranceSummaryBean>() {
        @Override
        public InsuranceSummaryBean createFromParcel(Parcel source) {
            return new InsuranceSummaryBean(source);
        }

        @Override
        public InsuranceSummaryBean[] newArray(int size) {
            return new InsuranceSummaryBean[size];
        }
    };
}
