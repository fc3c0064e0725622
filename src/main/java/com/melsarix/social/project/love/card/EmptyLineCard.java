/*
 * Holds one height value for a blank spacer row and carries it across a Parcel, appending it after
 * the BaseCard state and reading it back from the same position.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 一个空行
 */
public class EmptyLineCard extends BaseCard implements Parcelable {
    /**
     * The 0 default is never seen from outside, because both constructors overwrite it.
     */
    public int height = 0;

    public EmptyLineCard(int height) {
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.height);
    }

    public static final Parcelable.Creator<EmptyLineCard> CREATOR = new Parcelable.Creator<EmptyLineCard>() {
        @Override
        public EmptyLineCard createFromParcel(Parcel source) {
            return new EmptyLineCard(source);
        }

        @Override
        public EmptyLineCard[] newArray(int size) {
            return new EmptyLineCard[size];
        }
    };

    protected EmptyLineCard(Parcel in) {
        // The BaseCard state must be consumed first so that the next int read is the height that
        // writeToParcel appended last.
        super(in);
        this.height = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
