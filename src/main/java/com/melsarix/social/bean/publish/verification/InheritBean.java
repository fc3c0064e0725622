/*
 * Converts a LovePublishForm into a Gson-mapped verification body that carries the creator, the
 * aided person, the hospital and two relation images. Images come from fixed form.imageAdapters
 * slots. Slot 0 gives the creator ID image, slot 1 the aided ID image, slot 2 the two relation
 * images and slot 3 every diagnosis image, each wrapped in a CommonCoverBean.
 */
package com.melsarix.social.bean.publish.verification;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.hospital.HospitalDisplayBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.publish.love.LovePublishForm;

import java.util.ArrayList;
import java.util.List;

public class InheritBean extends BaseBean {

    @SerializedName("creator_name")
    public String creatorName;
    @SerializedName("creator_id")
    public String creatorId;
    @SerializedName("creator_phone")
    public String creatorPhone;
    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("aided_name")
    public String aidedName;
    @SerializedName("aided_id")
    public String aidedId;
    @SerializedName("card_id")
    public String cardId;
    @SerializedName("marriage_certificate_preview")
    public CommonCoverBean relationMarriagePreview;
    @SerializedName("creator_id_img_preview")
    public CommonCoverBean creatorIdImgPreview;
    @SerializedName("aided_id_img_preview")
    public CommonCoverBean aidedIdImgPreview;
    @SerializedName("hospital_diagnosis_preview")
    public List<CommonCoverBean> hospitalDiagnosisPreview;
    @SerializedName("hospital_id")
    public String hospitalId;
    @SerializedName("hospital_name")
    public String hospitalName;
    @SerializedName("disease")
    public String disease;
    @SerializedName("hospital_insurance")
    public int isMedicalInsurance;
    @SerializedName("rpr_aided_preview")
    public CommonCoverBean relationFamilyBeneficiaryPreview;
    @SerializedName("rpr_creator_preview")
    public CommonCoverBean relationFamilyCollectPreview;
    @SerializedName("rpr_other_preview")
    public List<CommonCoverBean> relationFamilyOtherPreview;
    @SerializedName("aided_id_type")
    public String aidedIdType;
    @SerializedName("rpr_type")
    public String relationType;

    public InheritBean() {
    }

    /**
     * Needs slots 0 and 1 to hold at least one image each, slot 2 at least two, and form.hospital
     * to be non-null. The constructor never sets isMedicalInsurance, relationMarriagePreview,
     * relationFamilyOtherPreview, aidedIdType or relationType, so they keep their defaults of 0 or
     * null.
     */
    public InheritBean(LovePublishForm form) {
        categoryId = 3349;
        this.creatorId = form.creatorId;
        this.creatorName = form.creatorName;
        this.creatorPhone = form.creatorPhone;
        this.cardId = form.cardId;

        this.creatorIdImgPreview = new CommonCoverBean(form.imageAdapters[0].getAdapterList().get(0));
        this.hospitalDiagnosisPreview = new ArrayList<>();
        for (ImageBean temp : form.imageAdapters[3].getAdapterList()) {
            this.hospitalDiagnosisPreview.add(new CommonCoverBean(temp));
        }

        HospitalDisplayBean temp = form.hospital;
        this.hospitalId = temp.id;
        this.hospitalName = temp.name;
        this.aidedName = form.aidedName;
        // TextUtils.isEmpty is true for null or a zero-length string, so an absent aided id leaves
        // aidedId null instead of copying an empty value. aidedName, by contrast, is copied as it
        // is.
        if (!TextUtils.isEmpty(form.aidedId)) {
            this.aidedId = form.aidedId;
        }
        this.aidedIdImgPreview = new CommonCoverBean(form.imageAdapters[1].getAdapterList().get(0));
        // Slot 2 depends on order: its first image becomes rpr_creator_preview and its second
        // rpr_aided_preview, so swapping them in the form swaps the JSON keys.
        this.relationFamilyCollectPreview = new CommonCoverBean(form.imageAdapters[2].getAdapterList().get(0));
        this.relationFamilyBeneficiaryPreview = new CommonCoverBean(form.imageAdapters[2].getAdapterList().get(1));
        this.disease = form.disease;
    }
}
