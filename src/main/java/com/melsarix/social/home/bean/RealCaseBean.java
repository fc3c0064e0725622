/*
 * Pairs patient talk strings with case summaries, read from the capitalized PatienTalk and Cases
 * JSON keys.
 */
package com.melsarix.social.home.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class RealCaseBean extends BaseBean {

    @SerializedName("PatienTalk")
    public List<String> patienTalk;

    @SerializedName("Cases")
    public List<ProjectSummaryBean> cases;

}
