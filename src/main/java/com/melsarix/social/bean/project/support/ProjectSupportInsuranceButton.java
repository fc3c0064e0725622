/*
 * Button label and URL received after an insurance purchase, made Parcelable so it can travel
 * inside a parcel, for example as the insuranceComplement of ProjectSupportStateBean.
 */
package com.melsarix.social.bean.project.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 购买保险后的按钮
 */

public class ProjectSupportInsuranceButton extends BaseBean implements Parcelable {
    @SerializedName("btn_name")
    public String btnName;

    public String url;

    /**
     * No-argument constructor for Gson and plain creation; both fields stay null.
     */
    public ProjectSupportInsuranceButton() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads btnName then url, matching this write order.
        dest.writeString(this.btnName);
        dest.writeString(this.url);
    }

    protected ProjectSupportInsuranceButton(Parcel in) {
        this.btnName = in.readString();
        this.url = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance; newArray returns an array of nulls.
     */
    public static final Creator<ProjectSupportInsuranceButton> CREATOR = new Creator<ProjectSupportInsuranceButton>() {
        @Override
        public ProjectSupportInsuranceButton createFromParcel(Parcel source) {
            return new ProjectSupportInsuranceButton(source);
        }

        @Override
        public ProjectSupportInsuranceButton[] newArray(int size) {
            return new ProjectSupportInsuranceButton[size];
        }
    };
}
