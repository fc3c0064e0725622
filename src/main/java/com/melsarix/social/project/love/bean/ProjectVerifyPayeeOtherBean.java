/*
 * Holds the payee-side form for a verification step: the verify type, the bank account type and
 * number, the creator's name, ID number, phone and ID photo, an organization's name, contact and
 * qualification image, a bank account id and fund-purpose images, each tied to a JSON key by
 * SerializedName. writeToParcel and the Parcel constructor pass the same twelve fields in one
 * fixed order, so CREATOR can rebuild the bean across Android components.
 */
package com.melsarix.social.project.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class ProjectVerifyPayeeOtherBean extends BaseBean implements Parcelable {
    /**
     * 核查类型
     */
    @SerializedName("verify_type")
    public String verifyType;
    /**
     * 收款银行账号类型
     */
    @SerializedName("bank_type")
    public String bankType;
    /**
     * 银行账号
     */
    @SerializedName("bank_number")
    public String bankNumber;
    /**
     * 发起人姓名
     */
    @SerializedName("creator_name")
    public String creatorName;
    /**
     * 身份证号码
     */
    @SerializedName("creator_id_number")
    public String creatorIdNumber;
    /**
     * 手机号码
     */
    @SerializedName("creator_phone")
    public String creatorPhone;
    /**
     * 身份证照片
     */
    @SerializedName("creator_id_img_preview")
    public CommonCoverBean creatorIdImgPreview;
    /**
     * 组织-社会组织名称
     */
    @SerializedName("org_name")
    public String orgName;
    /**
     * 组织-联系方式
     */
    @SerializedName("org_contact")
    public String orgContact;
    /**
     * 组织-资质证明
     */
    @SerializedName("org_qualification_preview")
    public CommonCoverBean orgQualificationPreview;
    /**
     * 收款银行账户id
     */
    @SerializedName("bank_id")
    public Long bankId;
    /**
     * 资金用途证明
     */
    @SerializedName("fund_purpose_preview")
    public List<CommonCoverBean> fundPurposePreview;

    public ProjectVerifyPayeeOtherBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the format the Parcel constructor reads, so both methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.verifyType);
        dest.writeString(this.bankType);
        dest.writeString(this.bankNumber);
        dest.writeString(this.creatorName);
        dest.writeString(this.creatorIdNumber);
        dest.writeString(this.creatorPhone);
        // writeParcelable accepts null, so a missing ID photo or qualification image reads back as
        // null.
        dest.writeParcelable(this.creatorIdImgPreview, flags);
        dest.writeString(this.orgName);
        dest.writeString(this.orgContact);
        dest.writeParcelable(this.orgQualificationPreview, flags);
        // bankId is a boxed Long that may be null, so writeValue is used because it records the
        // type along with the value; a plain writeLong could not carry null.
        dest.writeValue(this.bankId);
        dest.writeTypedList(this.fundPurposePreview);
    }

    protected ProjectVerifyPayeeOtherBean(Parcel in) {
        this.verifyType = in.readString();
        this.bankType = in.readString();
        this.bankNumber = in.readString();
        this.creatorName = in.readString();
        this.creatorIdNumber = in.readString();
        this.creatorPhone = in.readString();
        this.creatorIdImgPreview = in.readParcelable(CommonCoverBean.class.getClassLoader());
        this.orgName = in.readString();
        this.orgContact = in.readString();
        this.orgQualificationPreview = in.readParcelable(CommonCoverBean.class.getClassLoader());
        // readValue returns Object, and the cast restores the Long, or null when null was written.
        this.bankId = (Long) in.readValue(Long.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so
        // fundPurposePreview keeps its null-or-list state.
        this.fundPurposePreview = in.createTypedArrayList(CommonCoverBean.CREATOR);
    }

    public static final Parcelable.Creator<ProjectVerifyPayeeOtherBean> CREATOR = new Parcelable.Creator<ProjectVerifyPayeeOtherBean>() {
        @Override
        public ProjectVerifyPayeeOtherBean createFromParcel(Parcel source) {
            return new ProjectVerifyPayeeOtherBean(source);
        }

        @Override
        public ProjectVerifyPayeeOtherBean[] newArray(int size) {
            return new ProjectVerifyPayeeOtherBean[size];
        }
    };
}
