/*
 * Holds a block of text plus an optional title, hint, popup tip and help string, and parcels them
 * after the ProjectBaseCard state.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 项目内容卡片
 */
public class ProjectContentCard extends ProjectBaseCard implements Parcelable {
    public String content;
    public String popUpTipContent;
    public String hintContent;
    public String help;
    public String title;

    /**
     * Only content and padding are set here; the other four strings start null.
     */
    public ProjectContentCard(String content, Padding padding) {
        this.content = content;
        this.padding = padding;
    }

    /**
     * A null or empty title falls back to the fixed label "详细内容", so this never returns an empty
     * title.
     */
    public String getTitle() {
        if (TextUtils.isEmpty(this.title)) {
            return "详细内容";
        }
        return title;
    }

    /**
     * The order here is content, popUpTipContent, help, hintContent, title, which differs from the
     * declaration order. The Parcel constructor follows this same order, so both must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.popUpTipContent);
        dest.writeString(this.help);
        dest.writeString(this.hintContent);
        dest.writeString(this.title);
    }

    public static final Parcelable.Creator<ProjectContentCard> CREATOR = new Parcelable.Creator<ProjectContentCard>() {
        @Override
        public ProjectContentCard createFromParcel(Parcel source) {
            return new ProjectContentCard(source);
        }

        @Override
        public ProjectContentCard[] newArray(int size) {
            return new ProjectContentCard[size];
        }
    };

    protected ProjectContentCard(Parcel in) {
        super(in);
        this.content = in.readString();
        this.popUpTipContent = in.readString();
        this.help = in.readString();
        this.hintContent = in.readString();
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
