/*
 * Wraps a list of ProjectBackReportBean entries together with is_before and bill_address strings,
 * a purpose and a template.
 */
package com.melsarix.social.bean.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class ProjectDreamBackReportBean extends BaseBean {
    public List<ProjectBackReportBean> data;
    @SerializedName("is_before")
    public String isBefore;
    @SerializedName("bill_address")
    public String billAddress;
    public String purpose;
    public String template;

}
