/*
 * Holds the fundraising handler's name and phone for display; the caller sets both after
 * constructing the card with padding. Both strings are written to a Parcel after the base card
 * state. The protected constructor used by CREATOR reads them back in that same order.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：筹款经办人信息
 */
public class ProjectOrganizeInfoCard extends ProjectBaseCard implements Parcelable {

    public String organizeName;
    public String organizePhone;

    public ProjectOrganizeInfoCard(Padding padding){
        this.padding = padding;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Swapping these two writes without also swapping the reads would put the phone number
        // into organizeName.
        dest.writeString(this.organizeName);
        dest.writeString(this.organizePhone);
    }

    protected ProjectOrganizeInfoCard(Parcel in) {
        super(in);
        this.organizeName = in.readString();
        this.organizePhone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectOrganizeInfoCard> CREATOR = new Creator<ProjectOrganizeInfoCard>() {
        @Override
        public ProjectOrganizeInfoCard createFromParcel(Parcel source) {
            return new ProjectOrganizeInfoCard(source);
        }

        @Override
        public ProjectOrganizeInfoCard[] newArray(int size) {
            return new ProjectOrganizeInfoCard[size];
        }
    };
}
