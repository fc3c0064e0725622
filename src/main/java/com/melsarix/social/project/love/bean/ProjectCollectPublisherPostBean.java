/*
 * Holds the publisher's and patient's details for a project, mapped by Gson from snake_case keys
 * and Parcelable for passing between screens. The parcel stores fields in a fixed order, and the
 * Parcel constructor reads them back in the same order. A new field must therefore be added at the
 * same place in both. Nullable numbers travel as -1.
 */
package com.melsarix.social.project.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectCollectPublisherPostBean extends BaseBean implements Parcelable {

    public String patient;
    public String publisher;
    public String relation;
    public String relationName;
    @SerializedName("disease_name")
    public String diseaseName;
    @SerializedName("disease_date")
    public String diseaseDate;
    public String hospital;
    /**
     * Amounts and age are boxed, so a missing JSON key stays null instead of 0. The location ids
     * are ints and default to 0.
     */
    @SerializedName("spent_amount")
    public Long spentAmount;
    @SerializedName("province_id")
    public int provinceId;
    @SerializedName("city_id")
    public int cityId;
    @SerializedName("area_id")
    public int areaId;
    @SerializedName("goal_amount")
    public Long goalAmount;
    @SerializedName("patient_age")
    public Integer patientAge;
    /**
     * The three name fields have no SerializedName, so Gson uses the field names as keys.
     */
    public String provinceIdName;
    public String cityIdName;
    public String areaIdName;

    public ProjectCollectPublisherPostBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.patient);
        dest.writeString(this.publisher);
        dest.writeString(this.relation);
        dest.writeString(this.relationName);
        dest.writeString(this.diseaseName);
        dest.writeString(this.diseaseDate);
        dest.writeString(this.hospital);
        // Null is written as -1 and read back as null, so a stored -1 also returns as null.
        dest.writeLong(this.spentAmount == null ? -1 : spentAmount);
        dest.writeInt(this.provinceId);
        dest.writeInt(this.cityId);
        dest.writeInt(this.areaId);
        // The same -1 marker is used for a null goal amount.
        dest.writeLong(this.goalAmount == null ? -1 : goalAmount);
        // Age uses an int slot with the same -1 marker.
        dest.writeInt(this.patientAge == null ? -1 : patientAge);
        dest.writeString(this.provinceIdName);
        dest.writeString(this.cityIdName);
        dest.writeString(this.areaIdName);
    }

    /**
     * Reads must follow writeToParcel's order exactly, because one read out of step shifts every
     * later value.
     */
    protected ProjectCollectPublisherPostBean(Parcel in) {
        this.patient = in.readString();
        this.publisher = in.readString();
        this.relation = in.readString();
        this.relationName = in.readString();
        this.diseaseName = in.readString();
        this.diseaseDate = in.readString();
        this.hospital = in.readString();
        long spentAmount = in.readLong();
        this.spentAmount = spentAmount == -1 ? null : spentAmount;
        this.provinceId = in.readInt();
        this.cityId = in.readInt();
        this.areaId = in.readInt();
        // The -1 marker comes back as null, as for spentAmount.
        long goalAmount = in.readLong();
        this.goalAmount = goalAmount == -1 ? null : goalAmount;
        int age = in.readInt();
        this.patientAge = age == -1 ? null : age;
        this.provinceIdName = in.readString();
        this.cityIdName = in.readString();
        this.areaIdName = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild the bean from a parcel.
     */
    public static final Creator<ProjectCollectPublisherPostBean> CREATOR = new Creator<ProjectCollectPublisherPostBean>() {
        @Override
        public ProjectCollectPublisherPostBean createFromParcel(Parcel source) {
            return new ProjectCollectPublisherPostBean(source);
        }

        @Override
        public ProjectCollectPublisherPostBean[] newArray(int size) {
            return new ProjectCollectPublisherPostBean[size];
        }
    };
}
