/*
 * Holds an agreement text with padding as a card that can go through a Parcel. writeToParcel
 * writes the base-card fields through super and then content, and the Parcel constructor reads
 * them back in that same order so the stream stays aligned.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectServiceCodeCard extends ProjectBaseCard implements Parcelable {


    /***
     * 协议文本
     */
    public String content;

    /***
     * @param padding 上下左右边距
     */
    public ProjectServiceCodeCard(String content, Padding padding) {
        this.content = content;
        this.padding = padding;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // content follows the base fields; writeString accepts null, so a card built with null
        // content is restored as null.
        dest.writeString(this.content);
    }

    protected ProjectServiceCodeCard(Parcel in) {
        super(in);
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectServiceCodeCard> CREATOR = new Creator<ProjectServiceCodeCard>() {
        @Override
        public ProjectServiceCodeCard createFromParcel(Parcel source) {
            return new ProjectServiceCodeCard(source);
        }

        @Override
        public ProjectServiceCodeCard[] newArray(int size) {
            return new ProjectServiceCodeCard[size];
        }
    };
}
