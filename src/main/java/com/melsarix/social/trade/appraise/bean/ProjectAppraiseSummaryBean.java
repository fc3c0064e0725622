/*
 * Groups an appraisal summary into three sections (newest, with images, all) plus the overall
 * rates. Gson maps the JSON key new to last because new is a Java keyword.
 */
package com.melsarix.social.trade.appraise.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.project.ProjectRateBean;

public class ProjectAppraiseSummaryBean extends BaseBean {

    @SerializedName("new")
    public ProjectAppraiseSummaryInnerBean last;

    public ProjectAppraiseSummaryInnerBean image;

    public ProjectAppraiseSummaryInnerBean all;

    public ProjectRateBean rates;
}
