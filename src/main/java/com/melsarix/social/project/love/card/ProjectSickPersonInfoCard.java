/*
 * Keeps the identity data of the person being aided (name, document type and document number) plus
 * a flag for the photo-guide view, and moves them through a Parcel. The constructor seeds the
 * card, which can then be updated from a ProjectVerifyAidedSickBean or from three raw values.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsarix.social.project.love.bean.ProjectVerifyAidedSickBean;

public class ProjectSickPersonInfoCard extends ProjectBaseCard implements Parcelable {

    /**
     * Values expected in sickType, matching the type codes described on that field.
     */
    public static final String ID_CARD = "1";
    public static final String BIRTH_CARD = "2";


    public String sickName;

    /***
     * 1身份证，2出身证明
     */
    public String sickType;

    public String sickCode;

    /***
     * 显示 <b>拍摄指南</b> 的 View
     */
    public boolean isShowCameraTips = true;

    public ProjectSickPersonInfoCard(String name, String type, String code, Padding padding) {
        this.sickName = name;
        this.sickType = type;
        this.sickCode = code;
        this.padding = padding;
    }


    /**
     * Copies each bean field only when it is non-empty, so blank values in the bean leave the
     * current card values in place.
     */
    public void setAidedInfo(ProjectVerifyAidedSickBean data) {
        if (!TextUtils.isEmpty(data.aidedName)) {
            sickName = data.aidedName;
        }
        if (!TextUtils.isEmpty(data.aidedIdType)) {
            sickType = data.aidedIdType;
        }
        if (!TextUtils.isEmpty(data.aidedIdNumber)) {
            sickCode = data.aidedIdNumber;
        }
    }


    /**
     * Unlike the bean overload, this assigns unconditionally, so null or empty arguments replace
     * the current values.
     */
    public void setAidedInfo(final String name, final String iconType, final String number) {
        this.sickName = name;
        this.sickType = iconType;
        this.sickCode = number;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isShowCameraTips is not written, so a restored card gets its initial value true.
        super.writeToParcel(dest, flags);
        dest.writeString(this.sickName);
        dest.writeString(this.sickType);
        dest.writeString(this.sickCode);
    }

    protected ProjectSickPersonInfoCard(Parcel in) {
        super(in);
        this.sickName = in.readString();
        this.sickType = in.readString();
        this.sickCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectSickPersonInfoCard> CREATOR = new Creator<ProjectSickPersonInfoCard>() {
        @Override
        public ProjectSickPersonInfoCard createFromParcel(Parcel source) {
            return new ProjectSickPersonInfoCard(source);
        }

        @Override
        public ProjectSickPersonInfoCard[] newArray(int size) {
            return new ProjectSickPersonInfoCard[size];
        }
    };
}
