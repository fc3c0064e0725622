/*
 * Holds the patient details of a verification card as seven strings: admission number, department,
 * bed, floor, phone, name and hospital. The caller sets them after constructing the card with
 * padding. The seven strings travel in a Parcel after the base card state.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：认证Card的求助者信息
 */
public class ProjectRecommendAccountCard extends ProjectBaseCard implements Parcelable {
    //住院号
    public String admissionNumberI;
    //科室
    public String departmentI;
    //床号
    public String bedNumberI;
    //楼层
    public String floorNum;
    //电话
    public String tel;
    //姓名
    public String name;
    //医院
    public String hospital;

    /**
     * Only padding is set; every string stays null until it is assigned.
     */
    public ProjectRecommendAccountCard(Padding padding) {
        this.padding = padding;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The Parcel constructor reads these seven values in this exact order. Inserting a field
        // in one method but not the other shifts every later value into the wrong field.
        dest.writeString(this.admissionNumberI);
        dest.writeString(this.departmentI);
        dest.writeString(this.bedNumberI);
        dest.writeString(this.floorNum);
        dest.writeString(this.tel);
        dest.writeString(this.name);
        dest.writeString(this.hospital);
    }

    protected ProjectRecommendAccountCard(Parcel in) {
        super(in);
        this.admissionNumberI = in.readString();
        this.departmentI = in.readString();
        this.bedNumberI = in.readString();
        this.floorNum = in.readString();
        this.tel = in.readString();
        this.name = in.readString();
        this.hospital = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectRecommendAccountCard> CREATOR = new Creator<ProjectRecommendAccountCard>() {
        @Override
        public ProjectRecommendAccountCard createFromParcel(Parcel source) {
            return new ProjectRecommendAccountCard(source);
        }

        @Override
        public ProjectRecommendAccountCard[] newArray(int size) {
            return new ProjectRecommendAccountCard[size];
        }
    };
}
