/*
 * Card holding a fundraising amount as text, with three flags: whether it can be edited, whether
 * editing is blocked, and whether a button is displayed. The short constructor delegates to the
 * full one. Neither constructor sets displaySmartBtn, so it starts false unless the caller sets
 * it. Parcelling writes the content, then the three flags as single bytes.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：筹款Money
 */
public class ProjectMoneyCard extends ProjectBaseCard implements Parcelable {

    public String content;
    public boolean isEditable;
    public boolean noEdit;
    public boolean displaySmartBtn;


    public ProjectMoneyCard(String content, boolean isEditable) {
        // Delegates with padding null and noEdit false, so cards built through this constructor
        // leave padding null.
        this(content, isEditable, null, false);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeByte(this.isEditable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.noEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.displaySmartBtn ? (byte) 1 : (byte) 0);
    }

    public ProjectMoneyCard(String content, boolean isEditable, Padding padding, boolean noEdit) {
        this.content = content;
        this.isEditable = isEditable;
        this.padding = padding;
        this.noEdit = noEdit;
    }

    protected ProjectMoneyCard(Parcel in) {
        super(in);
        this.content = in.readString();
        this.isEditable = in.readByte() != 0;
        this.noEdit = in.readByte() != 0;
        this.displaySmartBtn = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectMoneyCard> CREATOR = new Creator<ProjectMoneyCard>() {
        @Override
        public ProjectMoneyCard createFromParcel(Parcel source) {
            return new ProjectMoneyCard(source);
        }

        @Override
        public ProjectMoneyCard[] newArray(int size) {
            return new ProjectMoneyCard[size];
        }
    };
}
