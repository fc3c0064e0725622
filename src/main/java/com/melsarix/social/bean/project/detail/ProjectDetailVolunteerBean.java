/*
 * Holds a project uuid and a coupons code, parsed from the project_uuid and coupons_code JSON
 * keys.
 */
package com.melsarix.social.bean.project.detail;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectDetailVolunteerBean extends BaseBean {
    @SerializedName("project_uuid")
    public String projectUuid;
    @SerializedName("coupons_code")
    public String couponsCode;
}
