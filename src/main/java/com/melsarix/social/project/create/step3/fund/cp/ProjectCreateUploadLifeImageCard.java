/*
 * Extends an upload-image card with help, hint and optional-hint texts, a pop-up tip and a
 * change-notice flag, and carries them through Android parceling. writeToParcel writes these
 * fields after the parent's, and the Parcel constructor, which CREATOR calls, reads them back in
 * the same order. The two lists must stay in step, or every field after a mismatch is read wrong.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;

public class ProjectCreateUploadLifeImageCard extends ProjectUploadImageCard {
    /**
     * Declared as CharSequence so styled text survives the parcel through TextUtils.
     */
    public CharSequence help;
    public CharSequence hint;
    public CharSequence optionalHint;
    /**
     * 内容变动提醒
     */
    public boolean isValueChangeNotice;

    public String popUpTipContent;

    public ProjectCreateUploadLifeImageCard(ProjectBaseCard.Padding padding) {
        super(padding);
    }

    /**
     * The parent constructor runs first, and then this sets the inherited maxNum limit.
     */
    public ProjectCreateUploadLifeImageCard(ProjectBaseCard.Padding padding, int maxNum) {
        super(padding);
        this.maxNum = maxNum;
    }

    public ProjectCreateUploadLifeImageCard(ProjectBaseCard.Padding padding, CharSequence title, CharSequence help) {
        super(padding ,title, help);
    }

    protected ProjectCreateUploadLifeImageCard(Parcel in) {
        super(in);
        help = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        optionalHint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        // The flag travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        isValueChangeNotice = in.readByte() != 0;
        popUpTipContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(help, dest, flags);
        TextUtils.writeToParcel(hint, dest, flags);
        TextUtils.writeToParcel(optionalHint, dest, flags);
        dest.writeByte((byte) (isValueChangeNotice ? 1 : 0));
        dest.writeString(popUpTipContent);
    }

    /**
     * Parcelable requires this static field to be named CREATOR so that the platform can rebuild
     * cards and arrays of cards from a parcel.
     */
    public static final Parcelable.Creator<ProjectCreateUploadLifeImageCard> CREATOR =
            new Parcelable.Creator<ProjectCreateUploadLifeImageCard>() {
                @Override
                public ProjectCreateUploadLifeImageCard createFromParcel(Parcel source) {
                    return new ProjectCreateUploadLifeImageCard(source);
                }

                @Override
                public ProjectCreateUploadLifeImageCard[] newArray(int size) {
                    return new ProjectCreateUploadLifeImageCard[size];
                }
            };
}
