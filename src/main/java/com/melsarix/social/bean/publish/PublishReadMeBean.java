/*
 * Text blocks for a publishing read-me screen, filled from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move the ten strings in one
 * fixed order, and the framework uses CREATOR to rebuild instances.
 */
package com.melsarix.social.bean.publish;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * foodInsuranceInstruction is filled by Gson and carried through the Parcel along with the other
 * fields.
 */
public class PublishReadMeBean extends BaseBean implements Parcelable {
    public String notice;//注意事项
    public String love;
    public String dream;
    public String sale;
    public String publish;
    public String report;
    @SerializedName("food_insurance_instruction")
    public String foodInsuranceInstruction;
    @SerializedName("insurances_fund_policy")
    public String insurancesFundPolicy;
    @SerializedName("insurances_policy")
    public String insurancesPolicy;
    @SerializedName("insurances_health")
    public String insurancesHealth;

    /**
     * Gson and callers use this no-arg constructor; every field stays null until set.
     */
    public PublishReadMeBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be made identically in the Parcel constructor, or every
        // later string is read into the wrong field.
        dest.writeString(this.notice);
        dest.writeString(this.love);
        dest.writeString(this.dream);
        dest.writeString(this.sale);
        dest.writeString(this.publish);
        dest.writeString(this.report);
        dest.writeString(this.foodInsuranceInstruction);
        dest.writeString(this.insurancesFundPolicy);
        dest.writeString(this.insurancesPolicy);
        dest.writeString(this.insurancesHealth);
    }

    /**
     * Reads in the same sequence writeToParcel wrote, ten strings in total.
     */
    protected PublishReadMeBean(Parcel in) {
        this.notice = in.readString();
        this.love = in.readString();
        this.dream = in.readString();
        this.sale = in.readString();
        this.publish = in.readString();
        this.report = in.readString();
        this.foodInsuranceInstruction = in.readString();
        this.insurancesFundPolicy = in.readString();
        this.insurancesPolicy = in.readString();
        this.insurancesHealth = in.readString();
    }

    /**
     * Required static field named CREATOR; the framework looks it up by name to unparcel this
     * type.
     */
    public static final Creator<PublishReadMeBean> CREATOR = new Creator<PublishReadMeBean>() {
        @Override
        public PublishReadMeBean createFromParcel(Parcel source) {
            return new PublishReadMeBean(source);
        }

        @Override
        public PublishReadMeBean[] newArray(int size) {
            // Returns an array of nulls sized for the framework to fill.
            return new PublishReadMeBean[size];
        }
    };
}
