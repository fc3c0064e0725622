/*
 * Holds the commitment text as a CharSequence with its padding, and parcels it after the
 * ProjectBaseCard state.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 承诺函
 */

public class ProjectCommitmentCard extends ProjectBaseCard implements Parcelable {
    public CharSequence content;

    /**
     * The padding is stored as passed, with no default.
     */
    public ProjectCommitmentCard(CharSequence content, Padding padding) {
        this.content = content;
        this.padding = padding;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // TextUtils keeps parcelable spans together with the text, and reading back uses
        // CHAR_SEQUENCE_CREATOR at the same position.
        TextUtils.writeToParcel(this.content, dest, flags);
    }

    public static final Parcelable.Creator<ProjectCommitmentCard> CREATOR = new Parcelable.Creator<ProjectCommitmentCard>() {
        @Override
        public ProjectCommitmentCard createFromParcel(Parcel source) {
            return new ProjectCommitmentCard(source);
        }

        @Override
        public ProjectCommitmentCard[] newArray(int size) {
            return new ProjectCommitmentCard[size];
        }
    };

    /**
     * super must read first, so that the CharSequence read lines up with what writeToParcel
     * appended after the base fields.
     */
    protected ProjectCommitmentCard(Parcel in) {
        super(in);
        this.content = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
