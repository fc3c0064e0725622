/*
 * Holds my-project counts for created, followed and backed projects as strings read from
 * snake_case JSON keys.
 */
package com.melsarix.social.bean.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 我的项目各个统计bean
 */

public class ProjectCountBean extends BaseBean {
    @SerializedName("created_project")
    public String createdProject;//发起
    @SerializedName("followed_project")
    public String followedProject;//关注
    @SerializedName("backed_project")
    public String backedProject;//支持
}
