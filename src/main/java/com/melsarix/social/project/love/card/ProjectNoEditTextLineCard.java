/*
 * Card with the same shape as the line card: one integer lineType that defaults to 0 and is
 * parcelled after the base card state. It also has a factory that builds an instance with padding
 * from newPadding(0, 0).
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：横线的card
 */
public class ProjectNoEditTextLineCard extends ProjectBaseCard implements Parcelable {

    public int lineType = 0;

    public ProjectNoEditTextLineCard(Padding padding) {
        this.padding = padding;
    }

    /**
     * Returns a new instance on each call. It is built the same way as
     * ProjectLineCard.newInstanceLinCard, but as this class.
     */
    public static ProjectNoEditTextLineCard newInstanceLinCard() {
        return new ProjectNoEditTextLineCard(newPadding(0, 0));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.lineType);
    }

    /**
     * Reads lineType after the base state, matching the write order in writeToParcel.
     */
    protected ProjectNoEditTextLineCard(Parcel in) {
        super(in);
        this.lineType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectNoEditTextLineCard> CREATOR = new Creator<ProjectNoEditTextLineCard>() {
        @Override
        public ProjectNoEditTextLineCard createFromParcel(Parcel source) {
            return new ProjectNoEditTextLineCard(source);
        }

        @Override
        public ProjectNoEditTextLineCard[] newArray(int size) {
            return new ProjectNoEditTextLineCard[size];
        }
    };
}
