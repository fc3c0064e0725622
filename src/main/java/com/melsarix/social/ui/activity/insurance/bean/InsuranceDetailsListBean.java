package com.melsarix.social.ui.activity.insurance.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * One person on a policy (applicant, insured or beneficiary), one entry of InsuranceDetailsBean's
 * list. The fields are those a policy person row shows.
 */
public class InsuranceDetailsListBean extends BaseBean implements Parcelable {
    public String role;
    public String name;
    @SerializedName("age_group")
    public String ageGroup;
    public String phone;
    @SerializedName("id_card")
    public String idCard;
    public String email;
    public String relation;
    public String profession;
    public String price;
    @SerializedName("is_social_security")
    public String isSocialSecurity;

    public InsuranceDetailsListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.role);
        dest.writeString(this.name);
        dest.writeString(this.ageGroup);
        dest.writeString(this.phone);
        dest.writeString(this.idCard);
        dest.writeString(this.email);
        dest.writeString(this.relation);
        dest.writeString(this.profession);
        dest.writeString(this.price);
        dest.writeString(this.isSocialSecurity);
    }

    protected InsuranceDetailsListBean(Parcel in) {
        this.role = in.readString();
        this.name = in.readString();
        this.ageGroup = in.readString();
        this.phone = in.readString();
        this.idCard = in.readString();
        this.email = in.readString();
        this.relation = in.readString();
        this.profession = in.readString();
        this.price = in.readString();
        this.isSocialSecurity = in.readString();
    }

    public static final Creator<InsuranceDetailsListBean> CREATOR = new Creator<InsuranceDetailsListBean>() {
        @Override
        public InsuranceDetailsListBean createFromParcel(Parcel source) {
            return new InsuranceDetailsListBean(source);
        }

        @Override
        public InsuranceDetailsListBean[] newArray(int size) {
            return new InsuranceDetailsListBean[size];
        }
    };
}
