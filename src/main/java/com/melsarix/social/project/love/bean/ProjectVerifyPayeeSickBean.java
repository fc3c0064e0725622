/*
 * Carries the payee and patient verification form as Gson-mapped fields and moves it between
 * Android components as a Parcelable. writeToParcel writes every field in a fixed sequence, and
 * the Parcel constructor reads them back in that same sequence. The CREATOR hands each incoming
 * Parcel to that constructor. Phone, bank id and contact fields are boxed Long, so an absent value
 * stays null both in JSON and through the Parcel.
 */
package com.melsarix.social.project.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class ProjectVerifyPayeeSickBean extends BaseBean implements Parcelable {

    /**
     * No-argument constructor, kept alongside the Parcel constructor so the bean can be created
     * empty and filled field by field; Gson can also use it when deserializing.
     */
    public ProjectVerifyPayeeSickBean() {
    }

    @SerializedName("verify_type")
    public String verifyType;

    /**
     * 发起者信息
     */
    @SerializedName("creator_name")
    public String creatorName;
    @SerializedName("creator_id_number")
    public String creatorIdNumber;
    /**
     * Boxed Long rather than long, so a missing phone number stays null instead of becoming 0.
     */
    @SerializedName("creator_phone")
    public Long creatorPhone;
    @SerializedName("creator_id_img_preview")
    public CommonCoverBean creatorIdImgPreview;
    @SerializedName("aided_phone")
    public Long aidedPhone;

    @SerializedName("bank_id")
    public Long bankId;
    /**
     * 银行信息
     */
    @SerializedName("bank_type")
    public String bankType;
    @SerializedName("bank_number")
    public String bankNumber;

    /**
     * 关系证明的图片&结婚证证明
     */
    @SerializedName("rpr_creator_preview")
    public CommonCoverBean rprCreatorPreview;
    @SerializedName("rpr_aided_preview")
    public CommonCoverBean rprAidedPreview;
    @SerializedName("rpr_other_preview")
    public CommonCoverBean rprOtherPreview;

    /**
     * May be null when the key is absent from the JSON; the Parcel round trip keeps null distinct
     * from an empty list.
     */
    @SerializedName("marriage_certificate_preview")
    public List<CommonCoverBean> marriageCertificatePreview;

    /**
     * 附加提供帮助的人和关系的供证明
     */
    @SerializedName("relation_supplement")
    public List<CommonCoverBean> relationSupplement;
    /**
     * rprGuardianPreview and relationSupplement are written to and read from the Parcel, so they
     * survive the bean passing through an Intent or saved state.
     */
    @SerializedName("rpr_guardian_preview")
    public CommonCoverBean rprGuardianPreview;

    /**
     * 单位信息提交参数
     */
    @SerializedName("org_name")
    public String orgName;
    /**
     * Also boxed, so a missing contact number stays null rather than 0.
     */
    @SerializedName("org_contact")
    public Long orgContact;
    @SerializedName("org_qualification_preview")
    public CommonCoverBean orgQualificationPreview;

    /**
     * 住院信息
     */
    @SerializedName("inpatient_admission_number")
    public String inpatientAdmissionNumber;
    @SerializedName("inpatient_department")
    public String inpatientDepartment;
    @SerializedName("inpatient_bed_number")
    public String inpatientBedNumber;

    /**
     * 开户行信息
     */
    @SerializedName("hospital_bank_holder")
    public String hospitalBankHolder;
    @SerializedName("hospital_bank_type")
    public String hospitalBankType;
    @SerializedName("hospital_bank_card_number")
    public String hospitalBankCardNumber;
    @SerializedName("hospital_bank_subbranch")
    public String hospitalBankSubbranch;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with the Parcel constructor below: adding, removing or
        // reordering a field here needs the same change there, or every later field is read from
        // the wrong position.
        dest.writeString(this.verifyType);
        dest.writeString(this.creatorName);
        dest.writeString(this.creatorIdNumber);
        // writeValue tags the value with its type, so a null Long is written as a null marker and
        // read back as null.
        dest.writeValue(this.creatorPhone);
        // writeParcelable records the concrete class name before the data, and writes a null
        // marker when the cover is null.
        dest.writeParcelable(this.creatorIdImgPreview, flags);
        dest.writeValue(this.aidedPhone);
        dest.writeValue(this.bankId);
        dest.writeString(this.bankType);
        dest.writeString(this.bankNumber);
        dest.writeParcelable(this.rprCreatorPreview, flags);
        dest.writeParcelable(this.rprAidedPreview, flags);
        dest.writeParcelable(this.rprOtherPreview, flags);
        // writeTypedList writes the size and then each element without class names; a null list is
        // written as size -1.
        dest.writeTypedList(this.marriageCertificatePreview);
        dest.writeTypedList(this.relationSupplement);
        dest.writeParcelable(this.rprGuardianPreview, flags);
        dest.writeString(this.orgName);
        dest.writeValue(this.orgContact);
        dest.writeParcelable(this.orgQualificationPreview, flags);
        dest.writeString(this.inpatientAdmissionNumber);
        dest.writeString(this.inpatientDepartment);
        dest.writeString(this.inpatientBedNumber);
        dest.writeString(this.hospitalBankHolder);
        dest.writeString(this.hospitalBankType);
        dest.writeString(this.hospitalBankCardNumber);
        dest.writeString(this.hospitalBankSubbranch);
    }

    /**
     * Rebuilds the bean from a Parcel produced by writeToParcel, reading fields in exactly the
     * order they were written.
     */
    protected ProjectVerifyPayeeSickBean(Parcel in) {
        this.verifyType = in.readString();
        this.creatorName = in.readString();
        this.creatorIdNumber = in.readString();
        // The cast yields null when writeValue recorded a null, so the field keeps its unset
        // state.
        this.creatorPhone = (Long) in.readValue(Long.class.getClassLoader());
        // Passing CommonCoverBean's class loader lets the Parcel resolve the class name stored by
        // writeParcelable.
        this.creatorIdImgPreview = in.readParcelable(CommonCoverBean.class.getClassLoader());
        this.aidedPhone = (Long) in.readValue(Long.class.getClassLoader());
        this.bankId = (Long) in.readValue(Long.class.getClassLoader());
        this.bankType = in.readString();
        this.bankNumber = in.readString();
        this.rprCreatorPreview = in.readParcelable(CommonCoverBean.class.getClassLoader());
        this.rprAidedPreview = in.readParcelable(CommonCoverBean.class.getClassLoader());
        this.rprOtherPreview = in.readParcelable(CommonCoverBean.class.getClassLoader());
        // createTypedArrayList reads the size written by writeTypedList and builds each element
        // through CommonCoverBean.CREATOR; a size of -1 yields null.
        this.marriageCertificatePreview = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.relationSupplement = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.rprGuardianPreview = in.readParcelable(CommonCoverBean.class.getClassLoader());
        this.orgName = in.readString();
        this.orgContact = (Long) in.readValue(Long.class.getClassLoader());
        this.orgQualificationPreview = in.readParcelable(CommonCoverBean.class.getClassLoader());
        this.inpatientAdmissionNumber = in.readString();
        this.inpatientDepartment = in.readString();
        this.inpatientBedNumber = in.readString();
        this.hospitalBankHolder = in.readString();
        this.hospitalBankType = in.readString();
        this.hospitalBankCardNumber = in.readString();
        this.hospitalBankSubbranch = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild one bean and newArray to allocate typed arrays of
     * it.
     */
    public static final Parcelable.Creator<ProjectVerifyPayeeSickBean> CREATOR = new Parcelable.Creator<ProjectVerifyPayeeSickBean>() {
        @Override
        public ProjectVerifyPayeeSickBean createFromParcel(Parcel source) {
            return new ProjectVerifyPayeeSickBean(source);
        }

        @Override
        public ProjectVerifyPayeeSickBean[] newArray(int size) {
            return new ProjectVerifyPayeeSickBean[size];
        }
    };
}
