/*
 * Holds the hospital number, department and bed number as strings along with the card's padding,
 * and parcels them after the ProjectBaseCard state.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 所在医院
 */
public class ProjectHospitalCard extends ProjectBaseCard implements Parcelable {
    public String hospitalNumber;
    public String hospitalDepartment;
    public String hospitalBedNo;

    /**
     * The three strings start null; only padding is set here.
     */
    public ProjectHospitalCard(Padding padding) {
        this.padding = padding;
    }

    /**
     * The three strings are written in declaration order, and the Parcel constructor must read
     * them in that same order after super.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.hospitalNumber);
        dest.writeString(this.hospitalDepartment);
        dest.writeString(this.hospitalBedNo);
    }

    public static final Parcelable.Creator<ProjectHospitalCard> CREATOR = new Parcelable.Creator<ProjectHospitalCard>() {
        @Override
        public ProjectHospitalCard createFromParcel(Parcel source) {
            return new ProjectHospitalCard(source);
        }

        @Override
        public ProjectHospitalCard[] newArray(int size) {
            return new ProjectHospitalCard[size];
        }
    };

    /**
     * super reads the base fields first, so the three string reads start exactly where this
     * class's fields were written.
     */
    protected ProjectHospitalCard(Parcel in) {
        super(in);
        this.hospitalNumber = in.readString();
        this.hospitalDepartment = in.readString();
        this.hospitalBedNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
