/*
 * Describes one selectable item of the navigation card: a payee type, an icon resource, a title
 * and a selection flag, all carried through a Parcel after the base fields.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 审核-选择导航-子图标
 */
public class ProjectVerifyNavigationUnitCard extends ProjectBaseCard implements Parcelable {
    public int payeeType;
    public int resIcon;
    public String title;
    /**
     * Starts unselected; only direct assignment or unparcelling changes it.
     */
    public boolean isSelect = false;

    /**
     * Fills every field except isSelect, which keeps its false default.
     */
    public ProjectVerifyNavigationUnitCard(int payeeType, int resIcon, String title, Padding padding) {
        this.payeeType = payeeType;
        this.resIcon = resIcon;
        this.title = title;
        this.padding = padding;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // isSelect is written first, ahead of the other fields in declaration order. The Parcel
        // constructor reads in this same order, so the two methods must change together.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.payeeType);
        dest.writeInt(this.resIcon);
        dest.writeString(this.title);
    }

    protected ProjectVerifyNavigationUnitCard(Parcel in) {
        super(in);
        this.isSelect = in.readByte() != 0;
        this.payeeType = in.readInt();
        this.resIcon = in.readInt();
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectVerifyNavigationUnitCard> CREATOR = new Creator<ProjectVerifyNavigationUnitCard>() {
        @Override
        public ProjectVerifyNavigationUnitCard createFromParcel(Parcel source) {
            return new ProjectVerifyNavigationUnitCard(source);
        }

        @Override
        public ProjectVerifyNavigationUnitCard[] newArray(int size) {
            return new ProjectVerifyNavigationUnitCard[size];
        }
    };
}
