/*
 * Gathers what a couple's verification submission needs from a filled LovePublishForm into one
 * Gson-mapped object, and the @SerializedName keys set the JSON names. The form constructor reads
 * fixed slots of form.imageAdapters and wraps each image in a CommonCoverBean: the creator ID
 * image from slot 0, the aided person's ID image from slot 1, the marriage certificate from slot 2
 * and every diagnosis image from slot 3.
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

public class CoupleBean extends BaseBean {

    @SerializedName("creator_name")
    public String creatorName;
    @SerializedName("creator_id")
    public String creatorId;
    @SerializedName("creator_phone")
    public String creatorPhone;
    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("marriage_certificate_preview")
    public CommonCoverBean marriageCertificatePreview;
    @SerializedName("creator_id_img_preview")
    public CommonCoverBean creatorIdImgPreview;
    @SerializedName("hospital_diagnosis_preview")
    public List<CommonCoverBean> hospitalDiagnosisPreview;
    @SerializedName("card_id")
    public String cardId;
    @SerializedName("hospital_id")
    public String hospitalId;
    @SerializedName("hospital_name")
    public String hospitalName;
    @SerializedName("aided_id")
    public String aidedId;
    @SerializedName("aided_name")
    public String aidedName;
    @SerializedName("aided_id_img_preview")
    public CommonCoverBean aidedIdImgPreview;
    @SerializedName("disease")
    public String disease;

    public CoupleBean() {
    }

    /**
     * Expects slots 0 to 2 to hold at least one image each, and only the first image of each is
     * kept. form.hospital must be non-null, since its id and name are read directly.
     */
    public CoupleBean(LovePublishForm form) {
        // The category id is always set to 3349 here, whatever the form holds.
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
        this.aidedId = form.aidedId;
        this.aidedIdImgPreview = new CommonCoverBean(form.imageAdapters[1].getAdapterList().get(0));
        this.marriageCertificatePreview = new CommonCoverBean(form.imageAdapters[2].getAdapterList().get(0));
        this.disease = form.disease;
    }
}
