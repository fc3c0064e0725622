/*
 * Holds one content string for a help card and parcels it after the base card fields.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectWeiXHelpCard extends ProjectBaseCard implements Parcelable {

    public String content;

    /**
     * content may be null; writeString and readString carry a null through the parcel unchanged.
     */
    public ProjectWeiXHelpCard(String content, Padding padding) {
        this.content = content;
        this.padding = padding;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
    }

    /**
     * Reads the base fields through super first, matching the order in writeToParcel.
     */
    protected ProjectWeiXHelpCard(Parcel in) {
        super(in);
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectWeiXHelpCard> CREATOR = new Creator<ProjectWeiXHelpCard>() {
        @Override
        public ProjectWeiXHelpCard createFromParcel(Parcel source) {
            return new ProjectWeiXHelpCard(source);
        }

        @Override
        public ProjectWeiXHelpCard[] newArray(int size) {
            return new ProjectWeiXHelpCard[size];
        }
    };
}
