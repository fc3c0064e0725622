/*
 * Personal verification details read by Gson: card id, creator name, id, phone and id-image
 * preview, organization name and qualification preview, and proof images. The card_id, org_name,
 * org_qualification_preview and prove_data keys repeat keys that DreamOrgVerifyBean declares
 * separately.
 */
package com.melsarix.social.bean.publish.dream;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class DreamPersonalVerifyBean extends BaseVerifyBean {

    @SerializedName("card_id")
    public String cardId;
    @SerializedName("org_qualification_preview")
    public CommonCoverBean orgQualificationPreview;
    @SerializedName("creator_name")
    public String creatorName;
    @SerializedName("creator_id")
    public String creatorId;
    @SerializedName("org_name")
    public String orgName;
    @SerializedName("creator_id_img_preview")
    public CommonCoverBean creatorIdImgPreview;
    @SerializedName("creator_phone")
    public String creatorPhone;
    @SerializedName("prove_data")
    public List<CommonCoverBean> proveData;


}
