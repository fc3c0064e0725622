package com.melsarix.social.trade.appraise.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.project.ProjectRateTagBean;

import java.util.List;

/**
 * 评价标签
 *
 */
public class ProjectAppraiseGetBean extends BaseBean {


    /**
     * 总得分
     */
    @SerializedName("rate_avg")
    public String rateAvg;
    /**
     * 标签列表
     */
    @SerializedName("rate_tags")
    public List<ProjectRateTagBean> rateTags;
}
