/*
 * Gson-mapped record for one project, holding text, covers, amounts, flags and a nested
 * PropertyBean. It only carries data and has no methods; fields without @SerializedName take their
 * JSON keys from the Gson naming policy in use.
 */
package com.melsarix.social.project.love.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public class ProjectWeLoveBean extends BaseBean {
    public String uuid;
    public String title;
    public String description;
    public String detail;
    @SerializedName("detail_url")
    public String detailUrl;
    public List<CommonCoverBean> cover;
    public String purpose;
    @SerializedName("category_id")
    public String categoryId;
    /**
     * Amounts are kept as strings, so any arithmetic or formatting must parse them first.
     */
    @SerializedName("current_amount")
    public String currentAmount;
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("contingency_need")
    public boolean contingencyNeed;
    @SerializedName("assistance_wechat")
    public String assistanceWechat;
    public String state;
    public String template;
    public String active;
    @SerializedName("raise_days")
    public String raiseDays;
    @SerializedName("share_url")
    public String shareUrl;
    public boolean privacy;
    public PropertyBean property;
    @SerializedName("coupons_code")
    public String couponsCode;
    public String channel;
    @SerializedName("red_cross")
    public RedCross redCross;

    @SerializedName("pre_review_status")
    public String preReviewStatus;


    /**
     * Has no fields, so Gson keeps none of the red_cross content; the field only shows whether an
     * object was present.
     */
    public static class RedCross {

    }


}
