/*
 * Card for a horizontal line that carries one integer, lineType, which defaults to 0. In a Parcel,
 * lineType is written after the base card state and read back in the same order.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：横线的card
 */
public class ProjectLineCard extends ProjectBaseCard implements Parcelable {

    public int lineType = 0;

    public ProjectLineCard(Padding padding) {
        this.padding = padding;
    }

    /**
     * Shortcut for a line card whose padding comes from the inherited newPadding helper called
     * with 0 and 0. lineType stays 0.
     */
    public static ProjectLineCard newInstanceLinCard() {
        return new ProjectLineCard(newPadding(0, 0));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.lineType);
    }

    protected ProjectLineCard(Parcel in) {
        super(in);
        this.lineType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectLineCard> CREATOR = new Creator<ProjectLineCard>() {
        @Override
        public ProjectLineCard createFromParcel(Parcel source) {
            return new ProjectLineCard(source);
        }

        @Override
        public ProjectLineCard[] newArray(int size) {
            return new ProjectLineCard[size];
        }
    };
}
