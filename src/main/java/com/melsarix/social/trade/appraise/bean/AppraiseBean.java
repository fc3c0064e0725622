/*
 * Carries one appraisal in the form Gson reads or writes: goods and shipping star levels under the
 * keys stars and ship_stars, the chosen rate tags under rate_tags, the text content and attached
 * images. content and images use their own field names as keys.
 */
package com.melsarix.social.trade.appraise.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectRateTagBean;

import java.util.List;

/**
 * 评论
 */

public class AppraiseBean extends BaseBean {
    /**
     * 星星等级
     */
    @SerializedName("stars")
    public int goodsRateStars;
    /**
     * 物流星星等级
     */
    @SerializedName("ship_stars")
    public int shippingRateStarts;
    /**
     * 标签
     */
    @SerializedName("rate_tags")
    public List<ProjectRateTagBean> rateTags;
    /**
     * 评论内容
     */
    public String content;
    /**
     * 评论图片
     */
    public List<CommonCoverBean> images;

    /**
     * Empty constructor that Gson or callers use before filling the public fields directly; the
     * star fields start at 0 and the lists at null.
     */
    public AppraiseBean() {

    }
}
