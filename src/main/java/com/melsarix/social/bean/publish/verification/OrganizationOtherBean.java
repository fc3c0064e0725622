/*
 * Holds an organization's name, contact, qualification image, card id and fund-purpose images
 * under Gson @SerializedName keys. With only the implicit constructor, each field stays 0 or null
 * until it is assigned.
 */
package com.melsarix.social.bean.publish.verification;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class OrganizationOtherBean extends BaseBean {

    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("card_id")
    public String cardId;
    @SerializedName("org_name")
    public String orgName;
    @SerializedName("org_contact")
    public String orgContact;
    @SerializedName("org_qualification_preview")
    public CommonCoverBean orgQualificationPreview;
    @SerializedName("fund_purpose")
    public List<CommonCoverBean> fundPurpose;
}
