/*
 * Organization verification details read by Gson: card id, name, contact, a qualification preview
 * image and a list of proof images, each filled from the snake_case key in its annotation.
 */
package com.melsarix.social.bean.publish.dream;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class DreamOrgVerifyBean extends BaseVerifyBean {

    @SerializedName("card_id")
    public String cardId;
    @SerializedName("org_qualification_preview")
    public CommonCoverBean orgQualificationPreview;
    @SerializedName("org_name")
    public String orgName;
    @SerializedName("org_contact")
    public String orgContact;
    @SerializedName("prove_data")
    public List<CommonCoverBean> proveData;

}
