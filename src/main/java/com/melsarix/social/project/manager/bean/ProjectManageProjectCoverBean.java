/*
 * Gson model of a cover image; the key front_cover fills image.
 */
package com.melsarix.social.project.manager.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectManageProjectCoverBean extends BaseBean {

    public String thumb;
    @SerializedName(value = "front_cover")
    public String image;
}
