/*
 * Holds a title line and an optional help text with padding, and carries both through a Parcel
 * after the base-card fields.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectTitleCard extends ProjectBaseCard implements Parcelable {

    public String content;

    /**
     * The constructor does not set this, so it stays null until assigned; writeString and
     * readString carry that null across.
     */
    public String help;

    public ProjectTitleCard(String content, Padding padding) {
        this.content = content;
        this.padding = padding;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        // help follows content, and the Parcel constructor reads the two strings in this same
        // order.
        dest.writeString(this.help);
    }

    protected ProjectTitleCard(Parcel in) {
        super(in);
        this.content = in.readString();
        this.help = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectTitleCard> CREATOR = new Creator<ProjectTitleCard>() {
        @Override
        public ProjectTitleCard createFromParcel(Parcel source) {
            return new ProjectTitleCard(source);
        }

        @Override
        public ProjectTitleCard[] newArray(int size) {
            return new ProjectTitleCard[size];
        }
    };
}
