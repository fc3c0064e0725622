/*
 * Holds one beneficiary's details as strings. Gson fills it from JSON, and it is passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same seven strings in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.melsarix.social.insurance.hfes.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class BenefitmanInfo extends BaseBean implements Parcelable {
    /**
     * Gson maps the JSON key age_scope to this field. The other fields use their own names as JSON
     * keys.
     */
    @SerializedName("age_scope") public String ageScope;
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

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven fields in a fixed order that the Parcel constructor reads back in the same
     * order. Adding, removing or reordering a field must be done in both places, or values shift
     * into the wrong fields.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.ageScope);
        out.writeString(this.fee);
        out.writeString(this.idcard);
        out.writeString(this.name);
        out.writeString(this.phone);
        out.writeString(this.profession);
        out.writeString(this.role);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one has to be written out to keep plain construction possible.
     */
    public BenefitmanInfo(){}

    protected BenefitmanInfo(Parcel in){
        this.ageScope = in.readString();
        this.fee = in.readString();
        this.idcard = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.profession = in.readString();
        this.role = in.readString();
    }

    /**
     * Android looks up this field by name when unparcelling, so it must stay public static final
     * and named CREATOR.
     */
    public static final Creator<BenefitmanInfo> CREATOR = new Creator<BenefitmanInfo>(){
        @Override public BenefitmanInfo createFromParcel(Parcel source){
            return new BenefitmanInfo(source);
        }

        @Override public BenefitmanInfo[] newArray(int size){
            return new BenefitmanInfo[size];
        }
    };
}
