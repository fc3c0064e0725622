/*
 * Carries the aided person's identity, disease, hospital and proof-image data for a verification
 * screen, with Gson mapping each field from the key in its SerializedName. setAidedVerifyResponse
 * fills the fields from a ProjectAidedVerifyResponseBean and uses the two private helpers to turn
 * each non-empty proof URL list into a one-item list of CommonCoverBean built from its first URL.
 * writeToParcel and the Parcel constructor move the whole bean between Android components and must
 * stay in step, field by field. CREATOR is the entry the Parcel framework uses to rebuild the
 * bean.
 */
package com.melsarix.social.project.love.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectVerifyAidedSickBean extends BaseBean implements Parcelable {
    /**
     * setAidedVerifyResponse leaves this unchanged, so it keeps whatever value it already held and
     * is only carried through the Parcel.
     */
    public String uuid;
    /**
     * 受助人姓名
     */
    @SerializedName("aided_name")
    public String aidedName;
    /**
     * 证件类型
     */
    @SerializedName("aided_id_type")
    public String aidedIdType;
    /**
     * 证件号码
     */
    @SerializedName("aided_id_number")
    public String aidedIdNumber;
    /**
     * 受助人真实性核验
     */
    @SerializedName("aided_id_verified")
    public String aidedIdVerified;
    /**
     * 受助人病种
     */
    @SerializedName("hospital_disease")
    public String hospitalDisease;
    @SerializedName("hospital_province")
    public String hospitalProvince;
    @SerializedName("hospital_city")
    public String hospitalCity;
    @SerializedName("hospital_id")
    public String hospitalId;
    @SerializedName("hospital_name")
    public String hospitalName;
    /**
     * 受助人照片
     */
    @SerializedName("aided_id_img_preview")
    public CommonCoverBean aidedIdImgPreview;
    /**
     * 证明材料-诊断证明
     */
    @SerializedName("hospital_diagnosis_preview")
    public List<CommonCoverBean> hospitalDiagnosisPreview;
    /**
     * 证明材料-发票
     */
    @SerializedName("hospital_ticket_preview")
    public List<CommonCoverBean> hospitalTicketPreview;
    /**
     * 证明材料-住院记录
     */
    @SerializedName("hospital_record_preview")
    public List<CommonCoverBean> hospitalRecordPreview;
    /**
     * 证明材料-出院证
     */
    @SerializedName("hospital_certificates_preview")
    public List<CommonCoverBean> hospitalCertificatesPreview;
    /**
     * 证明材料-入院证明
     */
    @SerializedName("hospital_admission_preview")
    public List<CommonCoverBean> hospitalAdmissionPreview;
    /**
     * 证明材料-医保证明
     */
    @SerializedName("hospital_supplement_preview")
    public List<CommonCoverBean> hospitalSupplementPreview;
    /**
     * 证明材料-建档立卡证明
     */
    @SerializedName("build_card_prove")
    public List<CommonCoverBean> putOnRecordPreview;
    /**
     * 证明材料-城镇、农村低保证明
     */
    @SerializedName("basic_living_prove")
    public List<CommonCoverBean> subsistenceAllowancePreview;
    /**
     * 证明材料-与受助人关系证明
     */
    @SerializedName("initiator_aided_relation")
    public List<CommonCoverBean> relationshipPreview;

    /**
     * Wraps one URL in a new ArrayList holding a single CommonCoverBean, so "a.jpg" gives
     * [CommonCoverBean("a.jpg")]. setAidedVerifyResponse uses it so that each proof field is a
     * list even though only one image is kept.
     */
    private List<CommonCoverBean> getCommonCoverBean(String url) {
        List<CommonCoverBean> commonCoverList = new ArrayList<>();
        commonCoverList.add(new CommonCoverBean(url));
        return commonCoverList;
    }

    /**
     * True only for a non-null list with at least one entry, which guards each get(0) in
     * setAidedVerifyResponse against a null list and against IndexOutOfBoundsException on an empty
     * one.
     */
    private boolean isNoNull(List<String> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Copies the verify response into this bean. response, response.detail and its aided, hospital
     * and proveOther parts must all be non-null, or the first dereference of a null one throws
     * NullPointerException. The text fields are overwritten unconditionally, but the photo and
     * each proof list change only when the source has data, so an empty source leaves the earlier
     * value in place.
     */
    public void setAidedVerifyResponse(ProjectAidedVerifyResponseBean response) {
        aidedName = response.detail.aided.name;
        aidedIdType = response.detail.aided.aidedIdType;
        aidedIdNumber = response.detail.aided.id;
        aidedIdVerified = response.detail.aided.verified;
        hospitalDisease = response.detail.hospital.disease;
        // province and city pass through String.valueOf, so the String fields hold their text
        // form.
        hospitalProvince = String.valueOf(response.detail.hospital.province);
        hospitalCity = String.valueOf(response.detail.hospital.city);
        hospitalId = response.detail.hospital.hospitalId;
        hospitalName = response.detail.hospital.name;
        // TextUtils.isEmpty is true for both null and "", so a missing photo URL leaves
        // aidedIdImgPreview as it was instead of building a cover with no URL.
        if (!TextUtils.isEmpty(response.detail.aided.img)) {
            aidedIdImgPreview = new CommonCoverBean(response.detail.aided.img);
        }
        // Only the first URL of each list is kept: diagnosis ["a.jpg", "b.jpg"] yields
        // hospitalDiagnosisPreview = [CommonCoverBean("a.jpg")]. The same applies to every list
        // below.
        if (isNoNull(response.detail.hospital.diagnosis)) {
            hospitalDiagnosisPreview = getCommonCoverBean(response.detail.hospital.diagnosis.get(0));
        }
        if (isNoNull(response.detail.hospital.ticket)) {
            hospitalTicketPreview = getCommonCoverBean(response.detail.hospital.ticket.get(0));
        }
        if (isNoNull(response.detail.hospital.record)) {
            hospitalRecordPreview = getCommonCoverBean(response.detail.hospital.record.get(0));
        }
        if (isNoNull(response.detail.hospital.certificates)) {
            hospitalCertificatesPreview = getCommonCoverBean(response.detail.hospital.certificates.get(0));
        }
        if (isNoNull(response.detail.hospital.admission)) {
            hospitalAdmissionPreview = getCommonCoverBean(response.detail.hospital.admission.get(0));
        }
        if (isNoNull(response.detail.hospital.supplement)) {
            hospitalSupplementPreview = getCommonCoverBean(response.detail.hospital.supplement.get(0));
        }
        // The last three proof lists come from detail.proveOther, not detail.hospital, and their
        // target fields carry different names; for example, buildCardProve fills
        // putOnRecordPreview.
        if (isNoNull(response.detail.proveOther.buildCardProve)) {
            putOnRecordPreview = getCommonCoverBean(response.detail.proveOther.buildCardProve.get(0));
        }
        if (isNoNull(response.detail.proveOther.basicLivingProve)) {
            subsistenceAllowancePreview = getCommonCoverBean(response.detail.proveOther.basicLivingProve.get(0));
        }
        if (isNoNull(response.detail.proveOther.initiatorAidedRelation)) {
            relationshipPreview = getCommonCoverBean(response.detail.proveOther.initiatorAidedRelation.get(0));
        }
    }

    public ProjectVerifyAidedSickBean() {

    }

    /**
     * Returns 0 because the bean holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format. The Parcel constructor must read the same fields in the
     * same order, so a new field has to be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.aidedName);
        dest.writeString(this.aidedIdType);
        dest.writeString(this.aidedIdNumber);
        dest.writeString(this.aidedIdVerified);
        dest.writeString(this.hospitalDisease);
        dest.writeString(this.hospitalProvince);
        dest.writeString(this.hospitalCity);
        dest.writeString(this.hospitalId);
        dest.writeString(this.hospitalName);
        // writeParcelable and writeTypedList both accept null and write a marker that reads back
        // as null, so unset photos and lists come back from the round trip as null rather than
        // empty.
        dest.writeParcelable(this.aidedIdImgPreview, flags);
        dest.writeTypedList(this.hospitalDiagnosisPreview);
        dest.writeTypedList(this.hospitalTicketPreview);
        dest.writeTypedList(this.hospitalRecordPreview);
        dest.writeTypedList(this.hospitalCertificatesPreview);
        dest.writeTypedList(this.hospitalAdmissionPreview);
        dest.writeTypedList(this.hospitalSupplementPreview);
        dest.writeTypedList(this.putOnRecordPreview);
        dest.writeTypedList(this.subsistenceAllowancePreview);
        dest.writeTypedList(this.relationshipPreview);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; any mismatch would
     * shift every later value into the wrong field.
     */
    protected ProjectVerifyAidedSickBean(Parcel in) {
        this.uuid = in.readString();
        this.aidedName = in.readString();
        this.aidedIdType = in.readString();
        this.aidedIdNumber = in.readString();
        this.aidedIdVerified = in.readString();
        this.hospitalDisease = in.readString();
        this.hospitalProvince = in.readString();
        this.hospitalCity = in.readString();
        this.hospitalId = in.readString();
        this.hospitalName = in.readString();
        // The class loader lets the Parcel resolve CommonCoverBean, while the lists below use
        // CommonCoverBean.CREATOR directly.
        this.aidedIdImgPreview = in.readParcelable(CommonCoverBean.class.getClassLoader());
        this.hospitalDiagnosisPreview = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.hospitalTicketPreview = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.hospitalRecordPreview = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.hospitalCertificatesPreview = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.hospitalAdmissionPreview = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.hospitalSupplementPreview = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.putOnRecordPreview = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.subsistenceAllowancePreview = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.relationshipPreview = in.createTypedArrayList(CommonCoverBean.CREATOR);
    }

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild a bean and newArray to
     * size arrays of it.
     */
    public static final Parcelable.Creator<ProjectVerifyAidedSickBean> CREATOR = new Parcelable.Creator<ProjectVerifyAidedSickBean>() {
        @Override
        public ProjectVerifyAidedSickBean createFromParcel(Parcel source) {
            return new ProjectVerifyAidedSickBean(source);
        }

        @Override
        public ProjectVerifyAidedSickBean[] newArray(int size) {
            return new ProjectVerifyAidedSickBean[size];
        }
    };
}
