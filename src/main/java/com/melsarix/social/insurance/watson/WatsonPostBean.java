/*
 * Carries one application's form data: personal details, illness details, region ids and
 * diagnostic entries, plus companion Name fields and picked images. The annotated fields map to
 * snake_case JSON keys for Gson. The same object can also be passed between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor mirror each other field by field.
 */
package com.melsarix.social.insurance.watson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class WatsonPostBean extends BaseBean implements Parcelable {
    @SerializedName("name")
    public String name;
    @SerializedName("id_card")
    public String idCard;
    /**
     * This field has no SerializedName, so Gson uses the field name itself as the JSON key.
     */
    public String sex;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("phone")
    public String phone;
    @SerializedName("disease_name")
    public String diseaseName;
    @SerializedName("disease_category")
    public String diseaseCategory;
    @SerializedName("disease_date")
    public String diseaseDate;
    @SerializedName("treatment_state")
    public String treatmentState;
    @SerializedName("province_id")
    public String provinceId;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("area_id")
    public String areaId;


    /**
     * Parcel writes a null list as a length of -1 and reads it back as null, so null and empty
     * stay distinct across a parcel.
     */
    @SerializedName("diagnostic_list")
    public List<String> diagnosticList;


    /**
     * These are companion fields to sex, diseaseCategory, treatmentState and the three region ids.
     * Unlike those fields, they carry no SerializedName annotation.
     */
    public String sexName;
    public String diseaseCategoryName;
    public String treatmentStateName;
    public String provinceIdName;
    public String cityIdName;
    public String areaIdName;

    /**
     * Rebuilt from a parcel through ImageBean.CREATOR, so ImageBean has to stay Parcelable.
     */
    public ArrayList<ImageBean> imgs;


    /**
     * No-argument constructor for building a bean and filling it in field by field. The Parcel
     * constructor is separate.
     */
    public WatsonPostBean() {
    }

    @Override
    public int describeContents() {
        // Returns zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor. Adding, removing or
        // reordering a field in one place without the other shifts every later value into the
        // wrong field.
        dest.writeString(this.name);
        dest.writeString(this.idCard);
        dest.writeString(this.sex);
        dest.writeString(this.birthday);
        dest.writeString(this.phone);
        dest.writeString(this.diseaseName);
        dest.writeString(this.diseaseCategory);
        dest.writeString(this.diseaseDate);
        dest.writeString(this.treatmentState);
        dest.writeString(this.provinceId);
        dest.writeString(this.cityId);
        dest.writeString(this.areaId);
        dest.writeStringList(this.diagnosticList);
        dest.writeString(this.sexName);
        dest.writeString(this.diseaseCategoryName);
        dest.writeString(this.treatmentStateName);
        dest.writeString(this.provinceIdName);
        dest.writeString(this.cityIdName);
        dest.writeString(this.areaIdName);
        dest.writeTypedList(this.imgs);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. It is protected, so outside code
     * recreates beans through CREATOR.
     */
    protected WatsonPostBean(Parcel in) {
        this.name = in.readString();
        this.idCard = in.readString();
        this.sex = in.readString();
        this.birthday = in.readString();
        this.phone = in.readString();
        this.diseaseName = in.readString();
        this.diseaseCategory = in.readString();
        this.diseaseDate = in.readString();
        this.treatmentState = in.readString();
        this.provinceId = in.readString();
        this.cityId = in.readString();
        this.areaId = in.readString();
        this.diagnosticList = in.createStringArrayList();
        this.sexName = in.readString();
        this.diseaseCategoryName = in.readString();
        this.treatmentStateName = in.readString();
        this.provinceIdName = in.readString();
        this.cityIdName = in.readString();
        this.areaIdName = in.readString();
        this.imgs = in.createTypedArrayList(ImageBean.CREATOR);
    }

    /**
     * Android looks up this static field by name to recreate the bean from a parcel. newArray
     * returns an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<WatsonPostBean> CREATOR = new Parcelable.Creator<WatsonPostBean>() {
        @Override
        public WatsonPostBean createFromParcel(Parcel source) {
            return new WatsonPostBean(source);
        }

        @Override
        public WatsonPostBean[] newArray(int size) {
            return new WatsonPostBean[size];
        }
    };
}
