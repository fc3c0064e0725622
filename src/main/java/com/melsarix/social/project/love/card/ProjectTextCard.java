/*
 * Describes a plain text card: a CharSequence and its gravity, which defaults to left, carried
 * through a Parcel after the base-card fields.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;

/***
 * 纯文本
 */
public class ProjectTextCard extends ProjectBaseCard implements Parcelable {

    public int gravity = Gravity.LEFT;

    public CharSequence content;

    public ProjectTextCard(Padding padding) {
        this.padding = padding;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.gravity);
        // TextUtils.writeToParcel keeps the parcelable spans of the text. The constructor reads
        // gravity first and then the text with CHAR_SEQUENCE_CREATOR, so the int and the text must
        // stay in this order.
        TextUtils.writeToParcel(content, dest, flags);
    }

    protected ProjectTextCard(Parcel in) {
        super(in);
        this.gravity = in.readInt();
        this.content = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectTextCard> CREATOR = new Creator<ProjectTextCard>() {
        @Override
        public ProjectTextCard createFromParcel(Parcel source) {
            return new ProjectTextCard(source);
        }

        @Override
        public ProjectTextCard[] newArray(int size) {
            return new ProjectTextCard[size];
        }
    };
}
