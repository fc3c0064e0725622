/*
 * Holds one insurance order's details as parsed by Gson, with snake_case JSON keys mapped to
 * fields through SerializedName, and lets the object travel between Android components as a
 * Parcelable. The nested beneficiary and payer records are written and read as nested Parcelables.
 * writeToParcel and the Parcel constructor must list fields in the same order, because a Parcel
 * stores values by position, not by name.
 */
package com.melsarix.social.ui.activity.insurance.details.alza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.insurance.hfes.order.bean.PaymanInfo;

public class ALZADetailBean extends BaseBean implements Parcelable {

    public String begin;
    /**
     * Fields without SerializedName match JSON keys by their own names, such as begin, end and
     * state.
     */
    @SerializedName("benefitman_info")
    public BenefitmanInfo benefitmanInfo;
    @SerializedName("electronic_policy_url")
    public String electronicPolicyUrl;
    public String end;
    public String icon;
    @SerializedName("insurance_type")
    public String insuranceType;
    @SerializedName("is_social_security")
    public String isSocialSecurity;
    @SerializedName("limit_amount")
    public String limitAmount;
    @SerializedName("payman_info")
    public PaymanInfo paymanInfo;
    public String redirect;
    public String state;

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getBegin() {
        return begin;
    }

    public void setBenefitmanInfo(BenefitmanInfo benefitmanInfo) {
        this.benefitmanInfo = benefitmanInfo;
    }

    public BenefitmanInfo getBenefitmanInfo() {
        return benefitmanInfo;
    }

    public void setElectronicPolicyUrl(String electronicPolicyUrl) {
        this.electronicPolicyUrl = electronicPolicyUrl;
    }

    public String getElectronicPolicyUrl() {
        return electronicPolicyUrl;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getEnd() {
        return end;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setIsSocialSecurity(String isSocialSecurity) {
        this.isSocialSecurity = isSocialSecurity;
    }

    public String getIsSocialSecurity() {
        return isSocialSecurity;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public void setPaymanInfo(PaymanInfo paymanInfo) {
        this.paymanInfo = paymanInfo;
    }

    public PaymanInfo getPaymanInfo() {
        return paymanInfo;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public String getRedirect() {
        return redirect;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is begin, benefitmanInfo, electronicPolicyUrl, end, icon, insuranceType,
        // isSocialSecurity, limitAmount, paymanInfo, redirect, state. A new field must go in at
        // the same spot here and in the Parcel constructor.
        dest.writeString(this.begin);
        // writeParcelable also records the class name, so the read side can rebuild the nested
        // object, or get null back when the field was null.
        dest.writeParcelable(this.benefitmanInfo, flags);
        dest.writeString(this.electronicPolicyUrl);
        dest.writeString(this.end);
        dest.writeString(this.icon);
        dest.writeString(this.insuranceType);
        dest.writeString(this.isSocialSecurity);
        dest.writeString(this.limitAmount);
        dest.writeParcelable(this.paymanInfo, flags);
        dest.writeString(this.redirect);
        dest.writeString(this.state);
    }

    /**
     * The public no-arg constructor leaves every field null until Gson or the setters fill it.
     */
    public ALZADetailBean() {
    }

    protected ALZADetailBean(Parcel in) {
        this.begin = in.readString();
        // Each nested read uses its own class's loader so the recorded class name can be resolved.
        this.benefitmanInfo = in.readParcelable(BenefitmanInfo.class.getClassLoader());
        this.electronicPolicyUrl = in.readString();
        this.end = in.readString();
        this.icon = in.readString();
        this.insuranceType = in.readString();
        this.isSocialSecurity = in.readString();
        this.limitAmount = in.readString();
        this.paymanInfo = in.readParcelable(PaymanInfo.class.getClassLoader());
        this.redirect = in.readString();
        this.state = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel; newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ALZADetailBean> CREATOR = new Parcelable.Creator<ALZADetailBean>() {
        @Override
        public ALZADetailBean createFromParcel(Parcel source) {
            return new ALZADetailBean(source);
        }

        @Override
        public ALZADetailBean[] newArray(int size) {
            return new ALZADetailBean[size];
        }
    };
}
