/*
 * Holds a CharSequence of content with its padding and parcels the text after the ProjectBaseCard
 * state.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 项目内容卡片
 */
public class ProjectCenterTextCard extends ProjectBaseCard implements Parcelable {
    public CharSequence content;
    /**
     * Not written to the Parcel, so a rebuilt card has this at true whatever value it had before.
     */
    public boolean isShowClause = true;

    /**
     * The padding is stored exactly as passed, with no default or null check.
     */
    public ProjectCenterTextCard(CharSequence content, Padding padding) {
        this.content = content;
        this.padding = padding;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // TextUtils.writeToParcel keeps parcelable spans, so styled content survives; the Parcel
        // constructor reads it back with CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(this.content, dest, flags);
    }

    public static final Parcelable.Creator<ProjectCenterTextCard> CREATOR = new Parcelable.Creator<ProjectCenterTextCard>() {
        @Override
        public ProjectCenterTextCard createFromParcel(Parcel source) {
            return new ProjectCenterTextCard(source);
        }

        @Override
        public ProjectCenterTextCard[] newArray(int size) {
            return new ProjectCenterTextCard[size];
        }
    };

    protected ProjectCenterTextCard(Parcel in) {
        super(in);
        this.content = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
