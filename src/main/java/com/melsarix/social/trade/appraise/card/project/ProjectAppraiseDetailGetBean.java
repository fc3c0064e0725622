/*
 * Response shape for an appraisal detail request: a timestamp, the detail items, and an int seller
 * flag read from the JSON key is_seller.
 */
package com.melsarix.social.trade.appraise.card.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class ProjectAppraiseDetailGetBean extends BaseBean {
    public String timestamp;
    public List<ProjectAppraiseDetailItemCard> list;
    @SerializedName("is_seller")
    public int isSeller;
}
