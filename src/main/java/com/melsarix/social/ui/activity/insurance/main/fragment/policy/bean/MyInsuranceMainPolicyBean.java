/*
 * Holds one insurance policy entry as parsed from JSON, where Gson maps the snake_case keys onto
 * the annotated fields, and lets it travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.melsarix.social.ui.activity.insurance.main.fragment.policy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * 我的保单
 */


public class MyInsuranceMainPolicyBean extends BaseBean implements Parcelable {

    /**
     * Android finds this static field by name when it unparcels the bean, and createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Creator<MyInsuranceMainPolicyBean> CREATOR = new Creator<MyInsuranceMainPolicyBean>() {
        @Override
        public MyInsuranceMainPolicyBean createFromParcel(Parcel in) {
            return new MyInsuranceMainPolicyBean(in);
        }

        @Override
        public MyInsuranceMainPolicyBean[] newArray(int size) {
            return new MyInsuranceMainPolicyBean[size];
        }
    };
    public String begin;
    public String end;
    public String fee;
    public String icon;
    @SerializedName("insurance_type")
    public String insuranceType;
    @SerializedName("insurance_name")
    public String insuranceName;
    /**
     * The JSON array name_list fills this list, which is written with writeStringList and rebuilt
     * with createStringArrayList, so a null list comes back as null.
     */
    @SerializedName("name_list")
    public List<String> name;
    @SerializedName("order_no")
    public String orderNo;
    public String redirect;
    public String state;

    public MyInsuranceMainPolicyBean(String begin, String end, String fee, String icon, String insuranceType, String insuranceName, List<String> name, String orderNo, String redirect, String state) {
        this.begin = begin;
        this.end = end;
        this.fee = fee;
        this.icon = icon;
        this.insuranceType = insuranceType;
        this.insuranceName = insuranceName;
        this.name = name;
        this.orderNo = orderNo;
        this.redirect = redirect;
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, and the Parcel constructor reads them back in that
        // same order.
        dest.writeString(begin);
        dest.writeString(end);
        dest.writeString(fee);
        dest.writeString(icon);
        dest.writeString(insuranceType);
        dest.writeString(insuranceName);
        dest.writeStringList(name);
        dest.writeString(orderNo);
        dest.writeString(redirect);
        dest.writeString(state);
    }

    /**
     * Reads follow the exact write order in writeToParcel. Almost every field is a String, so
     * swapping two reads would not fail; it would quietly put, for example, the end value into
     * begin.
     */
    protected MyInsuranceMainPolicyBean(Parcel in) {
        begin = in.readString();
        end = in.readString();
        fee = in.readString();
        icon = in.readString();
        insuranceType = in.readString();
        insuranceName = in.readString();
        name = in.createStringArrayList();
        orderNo = in.readString();
        redirect = in.readString();
        state = in.readString();
    }
}
