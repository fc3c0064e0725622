/*
 * Holds a creator's identity, a card id, one ID image and a list of fund-purpose images as
 * Gson-mapped fields. There is no form constructor, so every field, categoryId included, starts at
 * 0 or null until something assigns it.
 */
package com.melsarix.social.bean.publish.verification;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class MyselfOtherBean extends BaseBean {

    @SerializedName("category_id")
    public int categoryId;

    @SerializedName("creator_id")
    public String creatorId;
    @SerializedName("creator_name")
    public String creatorName;
    @SerializedName("creator_phone")
    public String creatorPhone;
    @SerializedName("card_id")
    public String cardId;
    @SerializedName("creator_id_img_preview")
    public CommonCoverBean creatorIdImgPreview;
    @SerializedName("fund_purpose")
    public List<CommonCoverBean> fundPurpose;
}
