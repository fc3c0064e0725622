/*
 * Holds a styled tip text with padding. newInstance builds a filled card, and the Parcel
 * constructor restores one after the base-card fields.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ProjectTipCard extends ProjectBaseCard implements Parcelable {

    public CharSequence tipContent;

    /**
     * Leaves tipContent and padding unset; newInstance fills them right after calling it.
     */
    public ProjectTipCard() {

    }

    public static ProjectTipCard newInstance(CharSequence tip, Padding padding) {
        ProjectTipCard card = new ProjectTipCard();
        card.tipContent = tip;
        card.padding = padding;
        return card;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written through TextUtils so its spans survive, and read back with CHAR_SEQUENCE_CREATOR
        // in the Parcel constructor.
        TextUtils.writeToParcel(this.tipContent, dest, flags);
    }

    protected ProjectTipCard(Parcel in) {
        super(in);
        this.tipContent = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectTipCard> CREATOR = new Creator<ProjectTipCard>() {
        @Override
        public ProjectTipCard createFromParcel(Parcel source) {
            return new ProjectTipCard(source);
        }

        @Override
        public ProjectTipCard[] newArray(int size) {
            return new ProjectTipCard[size];
        }
    };
}
