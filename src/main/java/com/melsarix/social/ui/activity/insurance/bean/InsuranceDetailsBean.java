/*
 * Holds insurance details that Gson fills from JSON, with the insurance_url key mapped to
 * insuranceUrl, and lets them pass between Android components as a Parcelable. A Parcel is read
 * back by position, so writeToParcel and the Parcel constructor must handle the same six fields in
 * the same order: list, total, start, end, state, insuranceUrl. The framework calls CREATOR to
 * rebuild an instance from a Parcel, and CREATOR uses that constructor.
 */
package com.melsarix.social.ui.activity.insurance.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class InsuranceDetailsBean extends BaseBean implements Parcelable {
    public List<InsuranceDetailsListBean> list;
    public String total;
    public long start;
    public long end;
    public int state;
    @SerializedName("insurance_url")
    public String insuranceUrl;

    public List<InsuranceDetailsListBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public int getState() {
        return state;
    }

    public InsuranceDetailsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeString(this.total);
        dest.writeLong(this.start);
        dest.writeLong(this.end);
        dest.writeInt(this.state);
        dest.writeString(this.insuranceUrl);
    }

    protected InsuranceDetailsBean(Parcel in) {
        // Nested items are rebuilt through their own CREATOR, so InsuranceDetailsListBean must be
        // Parcelable too, with matching write and read orders of its own.
        this.list = in.createTypedArrayList(InsuranceDetailsListBean.CREATOR);
        this.total = in.readString();
        this.start = in.readLong();
        this.end = in.readLong();
        this.state = in.readInt();
        this.insuranceUrl = in.readString();
    }

    public static final Creator<InsuranceDetailsBean> CREATOR = new Creator<InsuranceDetailsBean>() {
        @Override
        public InsuranceDetailsBean createFromParcel(Parcel source) {
            return new InsuranceDetailsBean(source);
        }

        @Override
        public InsuranceDetailsBean[] newArray(int size) {
            return new InsuranceDetailsBean[size];
        }
    };
}
