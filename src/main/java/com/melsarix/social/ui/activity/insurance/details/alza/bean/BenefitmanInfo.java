/*
 * Holds one beneficiary's details from the order JSON and flattens them into a Parcel as seven
 * strings. age_scope maps to ageScope, and the other keys match the field names. The order in
 * writeToParcel must match the order in the Parcel constructor, because values are read back by
 * position.
 */
package com.melsarix.social.ui.activity.insurance.details.alza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class BenefitmanInfo extends BaseBean implements Parcelable {
    @SerializedName("age_scope")
    public String ageScope;
    public String fee;
    public String idcard;
    public String name;
    public String phone;
    public String profession;
    public String role;

    public void setAgeScope(String ageScope) {
        this.ageScope = ageScope;
    }

    public String getAgeScope() {
        return ageScope;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFee() {
        return fee;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getProfession() {
        return profession;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings are written too, and readString returns them as null, so absent fields survive
     * the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ageScope);
        dest.writeString(this.fee);
        dest.writeString(this.idcard);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.profession);
        dest.writeString(this.role);
    }

    public BenefitmanInfo() {
    }

    /**
     * Reads in write order: ageScope, fee, idcard, name, phone, profession, role.
     */
    protected BenefitmanInfo(Parcel in) {
        this.ageScope = in.readString();
        this.fee = in.readString();
        this.idcard = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.profession = in.readString();
        this.role = in.readString();
    }

    /**
     * ALZADetailBean reaches this through readParcelable to rebuild its nested benefitmanInfo.
     */
    public static final Parcelable.Creator<BenefitmanInfo> CREATOR = new Parcelable.Creator<BenefitmanInfo>() {
        @Override
        public BenefitmanInfo createFromParcel(Parcel source) {
            return new BenefitmanInfo(source);
        }

        @Override
        public BenefitmanInfo[] newArray(int size) {
            return new BenefitmanInfo[size];
        }
    };
}
