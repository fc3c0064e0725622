/*
 * Builds the Gson-mapped verification body for a submission where only the creator's identity, the
 * hospital and the diagnosis images are sent. The form constructor takes the first image of
 * form.imageAdapters slot 0 as the creator ID image and every image in slot 3 as a diagnosis
 * image. Slots 1 and 2 are not read.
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

public class MyselfBean extends BaseBean {

    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("hospital_id")
    public String hospitalId;
    @SerializedName("hospital_name")
    public String hospitalName;
    @SerializedName("disease")
    public String disease;
    @SerializedName("hospital_insurance")
    public int isMedicalInsurance;
    @SerializedName("creator_name")
    public String creatorName;
    @SerializedName("creator_id")
    public String creatorId;
    @SerializedName("creator_phone")
    public String creatorPhone;
    @SerializedName("card_id")
    public String cardId;
    @SerializedName("creator_id_img_preview")
    public CommonCoverBean creatorIdImgPreview;
    @SerializedName("hospital_diagnosis_preview")
    public List<CommonCoverBean> hospitalDiagnosisPreview;

    public MyselfBean() {
    }

    /**
     * Requires slot 0 to hold at least one image and form.hospital to be non-null.
     * isMedicalInsurance is not set and stays 0.
     */
    public MyselfBean(LovePublishForm form) {
        this.categoryId = 3349;
        this.creatorId = form.creatorId;
        this.creatorName = form.creatorName;
        this.creatorPhone = form.creatorPhone;
        this.cardId = form.cardId;
        this.creatorIdImgPreview = new CommonCoverBean(form.imageAdapters[0].getAdapterList().get(0));
        // A new list is built even when slot 3 is empty, so the diagnosis field is then an empty
        // list, not null.
        this.hospitalDiagnosisPreview = new ArrayList<>();
        for (ImageBean temp : form.imageAdapters[3].getAdapterList()) {
            this.hospitalDiagnosisPreview.add(new CommonCoverBean(temp));
        }
        HospitalDisplayBean temp = form.hospital;
        this.hospitalId = temp.id;
        this.hospitalName = temp.name;
        this.disease = form.disease;
    }
}
