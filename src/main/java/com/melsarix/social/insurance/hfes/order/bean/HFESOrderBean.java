/*
 * Carries one order's data as fetched from JSON, including dates, fee, type, state, a policy link,
 * a redirect, and two nested objects for the beneficiary and the payer. Snake_case JSON keys are
 * mapped through @SerializedName. It implements Parcelable so the whole order, nested objects
 * included, can travel in a Bundle or Intent. writeToParcel and the protected Parcel constructor
 * must match field for field and in order, and CREATOR calls that constructor.
 */
package com.melsarix.social.insurance.hfes.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class HFESOrderBean extends BaseBean implements Parcelable {
    public String begin;
    /**
     * A nested object read from the JSON key benefitman_info. It is parcelled as a nested
     * Parcelable, so BenefitmanInfo's own field order also has to stay consistent for this bean to
     * round-trip.
     */
    @SerializedName("benefitman_info") public BenefitmanInfo benefitmanInfo;
    @SerializedName("electronic_policy_url") public String electronicPolicyUrl;
    public String end;
    public String icon;
    public String fee;
    @SerializedName("insurance_type") public String insuranceType;
    /**
     * Held as text rather than a boolean, so callers compare string values.
     */
    @SerializedName("is_social_security") public String isSocialSecurity;
    @SerializedName("limit_amount") public String limitAmount;
    /**
     * A nested object read from the JSON key payman_info. It is parcelled the same way as
     * benefitmanInfo.
     */
    @SerializedName("payman_info") public PaymanInfo paymanInfo;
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

    public String getFee(){
        return fee;
    }

    public void setFee(String fee){
        this.fee = fee;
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

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve values in declaration order. The two nested objects go through writeParcelable
     * with the same flags, which records each one's class so the reader can find its CREATOR. A
     * null nested object is written as null and read back as null.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.begin);
        out.writeParcelable(this.benefitmanInfo, flags);
        out.writeString(this.electronicPolicyUrl);
        out.writeString(this.end);
        out.writeString(this.icon);
        out.writeString(this.fee);
        out.writeString(this.insuranceType);
        out.writeString(this.isSocialSecurity);
        out.writeString(this.limitAmount);
        out.writeParcelable(this.paymanInfo, flags);
        out.writeString(this.redirect);
        out.writeString(this.state);
    }

    public HFESOrderBean(){
    }

    /**
     * Reads in exactly the order writeToParcel writes. The class loaders passed to readParcelable
     * let the nested types be resolved when the parcel is read.
     */
    protected HFESOrderBean(Parcel in){
        this.begin = in.readString();
        this.benefitmanInfo = in.readParcelable(BenefitmanInfo.class.getClassLoader());
        this.electronicPolicyUrl = in.readString();
        this.end = in.readString();
        this.icon = in.readString();
        this.fee = in.readString();
        this.insuranceType = in.readString();
        this.isSocialSecurity = in.readString();
        this.limitAmount = in.readString();
        this.paymanInfo = in.readParcelable(PaymanInfo.class.getClassLoader());
        this.redirect = in.readString();
        this.state = in.readString();
    }

    /**
     * Used by Android when an HFESOrderBean is read from a Parcel, for example from an Intent
     * extra or Bundle.
     */
    public static final Creator<HFESOrderBean> CREATOR = new Creator<HFESOrderBean>(){
        @Override public HFESOrderBean createFromParcel(Parcel source){
            return new HFESOrderBean(source);
        }

        @Override public HFESOrderBean[] newArray(int size){
            return new HFESOrderBean[size];
        }
    };
}
