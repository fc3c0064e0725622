/*
 * Gson-mapped contact details for a project: a person's name and phone number, with the project's
 * name, status, URL and verification value. All are strings read from snake_case keys.
 */
package com.melsarix.social.bean.project.detail;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectDetailCallBean extends BaseBean {
    public String name;
    @SerializedName("project_name")
    public String projectName;
    @SerializedName("project_status")
    public String projectStatus;
    public String tel;
    @SerializedName("project_url")
    public String projectUrl;
    @SerializedName("project_verify")
    public String projectVerify;
}
