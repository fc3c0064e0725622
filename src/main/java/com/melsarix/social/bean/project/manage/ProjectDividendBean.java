/*
 * Project dividend record with created time, id, name, amount and a nested project object.
 */
package com.melsarix.social.bean.project.manage;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 项目分红信息的Bean
 */

public class ProjectDividendBean extends BaseBean {

    @SerializedName("created_at")
    public String createdAt;
    public String id;
    public ProjectInfo project;
    public String name;
    /**
     * 金额
     */
    public String amount;

    /**
     * Declares no fields, so a ProjectInfo instance holds no project data.
     */
    public class ProjectInfo {

    }

}
