/*
 * Holds a button label, an enabled flag and two background drawable ids, gray and green by
 * default, and parcels them after the ProjectBaseCard state.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.R;

/**
 * 提交按钮卡片
 */
public class ProjectCommitBtnCard extends ProjectBaseCard implements Parcelable {
    /**
     * Resource ids are plain ints, so they pass through the Parcel unchanged.
     */
    public int btnNoBg = R.drawable.common_gray_corner_commit_btn;
    public int btnCanBg = R.drawable.common_green_corner_commit_btn;
    /**
     * Not parceled, so a rebuilt card has eventKey null.
     */
    public String eventKey;
    public String content;
    public boolean isEnable;

    /**
     * Both drawable ids keep their defaults here; assign the fields afterwards to change them.
     */
    public ProjectCommitBtnCard(String content, boolean isEnable, Padding padding) {
        this.content = content;
        this.isEnable = isEnable;
        this.padding = padding;
    }

    /**
     * Order is btnNoBg, btnCanBg, content, then isEnable as a byte, and the Parcel constructor
     * reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.btnNoBg);
        dest.writeInt(this.btnCanBg);
        dest.writeString(this.content);
        dest.writeByte(this.isEnable ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<ProjectCommitBtnCard> CREATOR = new Parcelable.Creator<ProjectCommitBtnCard>() {
        @Override
        public ProjectCommitBtnCard createFromParcel(Parcel source) {
            return new ProjectCommitBtnCard(source);
        }

        @Override
        public ProjectCommitBtnCard[] newArray(int size) {
            return new ProjectCommitBtnCard[size];
        }
    };

    protected ProjectCommitBtnCard(Parcel in) {
        super(in);
        this.btnNoBg = in.readInt();
        this.btnCanBg = in.readInt();
        this.content = in.readString();
        this.isEnable = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
