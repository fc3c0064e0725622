/*
 * Holds the payee's name, ID card number and phone, together with three display flags that all
 * start true. toString lists every field. Parcelling writes the three strings and then isEnable as
 * one byte. The Parcel constructor reads the same four values in the same order.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：收款人card
 */
public class ProjectPayeeInfoCard extends ProjectBaseCard implements Parcelable {

    //收款人姓名
    public String payeeName;
    //收款人身份证号
    public String payeeIdCard;
    //收款人手机号码
    public String payeePhone;
    //是否允许编辑
    public boolean isEnable = true;
    //是否显示扫描按钮
    public boolean isCameraShow = true;
    //显示身份证扫描提示
    public boolean isCameraTips = true;

    /**
     * The output contains the full ID number and phone exactly as stored.
     */
    @Override
    public String toString() {
        return "ProjectPayeeInfoCard{" +
                "payeeName='" + payeeName + '\'' +
                ", payeeIdCard='" + payeeIdCard + '\'' +
                ", payeePhone='" + payeePhone + '\'' +
                ", isEnable=" + isEnable +
                ", isCameraShow=" + isCameraShow +
                ", isCameraTips=" + isCameraTips +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.payeeName);
        dest.writeString(this.payeeIdCard);
        dest.writeString(this.payeePhone);
        dest.writeByte((byte) (this.isEnable ? 1 : 0));
    }

    /**
     * Leaves the three strings null; the three flags keep their initial values of true.
     */
    public ProjectPayeeInfoCard() {
    }

    /**
     * Reads name, ID and phone, then isEnable, matching the order in writeToParcel. Any new
     * parcelled field must be appended in both places.
     */
    protected ProjectPayeeInfoCard(Parcel in) {
        super(in);
        this.payeeName = in.readString();
        this.payeeIdCard = in.readString();
        this.payeePhone = in.readString();
        this.isEnable = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectPayeeInfoCard> CREATOR = new Creator<ProjectPayeeInfoCard>() {
        @Override
        public ProjectPayeeInfoCard createFromParcel(Parcel source) {
            return new ProjectPayeeInfoCard(source);
        }

        @Override
        public ProjectPayeeInfoCard[] newArray(int size) {
            return new ProjectPayeeInfoCard[size];
        }
    };
}
