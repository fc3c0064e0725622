/*
 * Maps a LovePublishForm into a Gson-mapped verification body that also names an organization.
 * Here the form's creator fields describe the aided person: creatorId and creatorName are copied
 * into aidedId and aidedName, and slot 0 of form.imageAdapters supplies the aided ID image. Slot 2
 * gives the organization qualification image and slot 3 every diagnosis image. Slot 1 is not read.
 */
package com.melsarix.social.bean.publish.verification;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.hospital.HospitalDisplayBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.publish.love.LovePublishForm;

import java.util.ArrayList;
import java.util.List;

public class OrganizationBean extends BaseBean {

    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("card_id")
    public String cardId;
    @SerializedName("hospital_id")
    public String hospitalId;
    @SerializedName("hospital_name")
    public String hospitalName;
    @SerializedName("disease")
    public String disease;
    @SerializedName("hospital_insurance")
    public int isMedicalInsurance;
    @SerializedName("aided_id_img_preview")
    public CommonCoverBean aidedIdImgPreview;
    @SerializedName("hospital_diagnosis_preview")
    public List<CommonCoverBean> hospitalDiagnosisPreview;
    @SerializedName("aided_id_type")
    public String aidedIdType;
    @SerializedName("aided_phone")
    public String aidedPhone;


    @SerializedName("aided_id")
    public String aidedId;
    @SerializedName("aided_name")
    public String aidedName;
    @SerializedName("org_name")
    public String orgName;
    @SerializedName("org_contact")
    public String orgContact;
    @SerializedName("org_qualification_preview")
    public CommonCoverBean orgQualificationPreview;

    public OrganizationBean() {
    }

    /**
     * Needs slots 0 and 2 to hold at least one image each and form.hospital to be non-null.
     * isMedicalInsurance, aidedIdType and aidedPhone are not set and keep 0 or null.
     */
    public OrganizationBean(LovePublishForm form) {
        // The category id is fixed at 3349. Of the form's creator fields only the id and name are
        // carried over; creatorPhone is not.
        this.categoryId = 3349;
        this.aidedId = form.creatorId;
        this.aidedName = form.creatorName;
        this.cardId = form.cardId;
        this.aidedIdImgPreview = new CommonCoverBean(form.imageAdapters[0].getAdapterList().get(0));
        this.hospitalDiagnosisPreview = new ArrayList<>();
        for (ImageBean temp : form.imageAdapters[3].getAdapterList()) {
            this.hospitalDiagnosisPreview.add(new CommonCoverBean(temp));
        }
        HospitalDisplayBean temp = form.hospital;
        this.hospitalId = temp.id;
        this.hospitalName = temp.name;
        this.orgName = form.orgName;
        this.orgContact = form.orgContact;
        this.orgQualificationPreview = new CommonCoverBean(form.imageAdapters[2].getAdapterList().get(0));
        this.disease = form.disease;
    }
}
