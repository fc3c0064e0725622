/*
 * Holds the aided person's name and hospital for a hospital tip card and lets the card travel in a
 * Parcel. The constructor sets only padding, and the caller sets the two strings afterwards.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：求助者医院信息提示的card
 */
public class ProjectHospitalTipCard extends ProjectBaseCard implements Parcelable {

    //被资助人姓名
    public String aidedName;
    //被资助人医院
    public String aidedHospitalName;


    public ProjectHospitalTipCard(Padding padding) {
        this.padding = padding;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base card state is written first here and read first in the Parcel constructor, and the
        // two strings follow in the same order. A new field must be added at the same position in
        // both methods.
        super.writeToParcel(dest, flags);
        dest.writeString(this.aidedName);
        dest.writeString(this.aidedHospitalName);
    }

    protected ProjectHospitalTipCard(Parcel in) {
        super(in);
        this.aidedName = in.readString();
        this.aidedHospitalName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectHospitalTipCard> CREATOR = new Creator<ProjectHospitalTipCard>() {
        @Override
        public ProjectHospitalTipCard createFromParcel(Parcel source) {
            return new ProjectHospitalTipCard(source);
        }

        @Override
        public ProjectHospitalTipCard[] newArray(int size) {
            return new ProjectHospitalTipCard[size];
        }
    };
}
