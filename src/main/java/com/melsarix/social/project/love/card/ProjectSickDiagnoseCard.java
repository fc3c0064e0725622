/*
 * Carries the diagnosis step of a card flow: disease name, hospital, hospital address and
 * province/city region. setHospitalInfo fills these from a ProjectVerifyAidedSickBean, and the
 * card travels through a Parcel. writeToParcel and the Parcel constructor mirror each other field
 * for field after the base-card fields.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsarix.social.bean.account.hospital.HospitalDisplayBean;
import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.project.love.bean.ProjectVerifyAidedSickBean;

public class ProjectSickDiagnoseCard extends ProjectBaseCard implements Parcelable {


    public HospitalDisplayBean outputHospital;

    /***
     * 诊断疾病名称
     */
    public String diseaseName;

    public String hospitalAddress;

    public RegionBean selectRegion;

    public ProjectSickDiagnoseCard(Padding padding) {
        this.padding = padding;
    }

    /**
     * A field is overwritten only when its source value is non-empty, so a sparse bean leaves
     * values the card already holds in place.
     */
    public void setHospitalInfo(ProjectVerifyAidedSickBean item, String address) {
        if (!TextUtils.isEmpty(item.hospitalDisease)) {
            diseaseName = item.hospitalDisease;
        }
        // The hospital is built only when id, city and name are all present; the constructor takes
        // them in the order id, city, name.
        if (!TextUtils.isEmpty(item.hospitalName) && !TextUtils.isEmpty(item.hospitalId) && !TextUtils.isEmpty(item.hospitalCity)) {
            outputHospital = new HospitalDisplayBean(item.hospitalId, item.hospitalCity, item.hospitalName);
        }
        if (!TextUtils.isEmpty(item.hospitalProvince) && !TextUtils.isEmpty(item.hospitalCity)) {
            // selectRegion is replaced before parsing, so a non-numeric code discards any earlier
            // region: province "44" with city "x" sets provinceId 44, then Integer.valueOf throws
            // and selectRegion ends up null.
            try {
                selectRegion = new RegionBean();
                selectRegion.provinceId = Integer.valueOf(item.hospitalProvince);
                selectRegion.areaId = Integer.valueOf(item.hospitalCity);
            } catch (Exception e) {
                selectRegion = null;
            }

        }
        if (!TextUtils.isEmpty(address)) {
            hospitalAddress = address;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.diseaseName);
        dest.writeString(this.hospitalAddress);
        // Region is written before hospital, and the Parcel constructor must read them in that
        // order.
        dest.writeParcelable(this.selectRegion, flags);
        dest.writeParcelable(this.outputHospital, flags);
    }

    protected ProjectSickDiagnoseCard(Parcel in) {
        super(in);
        this.diseaseName = in.readString();
        this.hospitalAddress = in.readString();
        this.selectRegion = in.readParcelable(RegionBean.class.getClassLoader());
        this.outputHospital = in.readParcelable(HospitalDisplayBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectSickDiagnoseCard> CREATOR = new Creator<ProjectSickDiagnoseCard>() {
        @Override
        public ProjectSickDiagnoseCard createFromParcel(Parcel source) {
            return new ProjectSickDiagnoseCard(source);
        }

        @Override
        public ProjectSickDiagnoseCard[] newArray(int size) {
            return new ProjectSickDiagnoseCard[size];
        }
    };
}
