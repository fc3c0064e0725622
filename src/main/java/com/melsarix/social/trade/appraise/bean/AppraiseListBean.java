/*
 * Holds one entry of an appraisal list as decoded by Gson, joining project details (uuid,
 * template, title, cover, introduction), the two star ratings, the text, photos, an appended
 * follow-up and a reply. AppraiseProjectCard, AppraiseProjectRateCard and AppraiseContentCard each
 * copy their own slice of these fields into a display card.
 */
package com.melsarix.social.trade.appraise.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.trade.appraise.card.AppraiseReplyCard;
import com.melsarix.social.trade.appraise.card.AppriseAppendCard;

import java.util.List;

public class AppraiseListBean extends BaseBean {

    public String uuid;

    public String id;

    @SerializedName("category_id")
    public int categoryId;

    @SerializedName("project_id")
    public int projectId;

    @SerializedName("template_id")
    public int templateId;

    public String template;

    public String title;

    public String cover;

    @SerializedName("project_inroduce")
    public String projectInroduce;

    /**
     * Star ratings arrive as strings, not numbers, and AppraiseProjectRateCard passes them on
     * unchanged.
     */
    @SerializedName("goods_star")
    public String goodsStar;

    @SerializedName("ship_star")
    public String shipStar;

    public String create;

    public String content;

    /**
     * Typed as photo cards so AppraiseContentCard can take this list as it is.
     */
    public List<ProjectAppraisePhotoCard> images;

    /**
     * 评价追加
     */
    public AppriseAppendCard append;

    public AppraiseReplyCard reply;

    @SerializedName("confirm_at")
    public String confirmAt;
}
