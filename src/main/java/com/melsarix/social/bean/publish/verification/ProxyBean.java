/*
 * Collects a verification from a LovePublishForm into Gson-mapped fields: the creator, the aided
 * person, the hospital and an attorney image. Slot 0 of form.imageAdapters gives the creator ID
 * image, slot 1 the aided ID image, slot 2 the attorney image and slot 3 every diagnosis image,
 * each wrapped in a CommonCoverBean.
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

public class ProxyBean extends BaseBean {

    /**
     * Set by the field initializer, which runs before the constructor body, so every instance
     * starts with category 3349.
     */
    @SerializedName("category_id")
    public int categoryId = 3349;
    @SerializedName("creator_id")
    public String creatorId;
    @SerializedName("creator_name")
    public String creatorName;
    @SerializedName("creator_phone")
    public String creatorPhone;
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
    @SerializedName("disease")
    public String disease;
    @SerializedName("aided_id_img_preview")
    public CommonCoverBean aidedIdImgPreview;
    @SerializedName("aided_attorney_preview")
    public CommonCoverBean aidedAttorneyPreview;
    @SerializedName("creator_id_img_preview")
    public CommonCoverBean creatorIdImgPreview;
    @SerializedName("hospital_diagnosis_preview")
    public List<CommonCoverBean> hospitalDiagnosisPreview;

    /**
     * This is the only constructor, so an instance always needs a form. Slots 0 to 2 must each
     * hold at least one image, and only the first is kept. form.hospital must be non-null because
     * its id and name are read directly.
     */
    public ProxyBean(LovePublishForm form) {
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
        this.aidedAttorneyPreview = new CommonCoverBean(form.imageAdapters[2].getAdapterList().get(0));
        this.disease = form.disease;
    }
}
