/*
 * Gson model returned by performAction; the key is_normal maps to isNormal.
 */
package com.melsarix.social.project.manager.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectManageResBean extends BaseBean {
    @SerializedName(value = "is_normal")
    public boolean isNormal;
    public boolean submitted;
}
