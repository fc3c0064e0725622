/*
 * Support data for a dream project: the base support fields, a receiving_type integer stored as
 * reception, and a list of wanted items.
 */
package com.melsarix.social.bean.project.support.dream;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.project.ProjectWantBean;
import com.melsarix.social.bean.project.support.ProjectSupportBean;

import java.util.List;

/**
 * 圆梦项目支持信息
 */

public class ProjectSupportDreamBean extends ProjectSupportBean {

    /**
     * receiving_type : 2
     */

    @SerializedName("receiving_type")
    public int reception;
    public List<ProjectWantBean> want;

}
