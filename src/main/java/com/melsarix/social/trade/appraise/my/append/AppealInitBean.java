/*
 * Gson-mapped data for an appeal screen: a uuid, a nested RateBean, and the project's cover,
 * introduction, title and template strings read from snake_case JSON keys.
 */
package com.melsarix.social.trade.appraise.my.append;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class AppealInitBean extends BaseBean {

    public String uuid;

    public RateBean rate;

    @SerializedName("project_cover")
    public String projectCover;
    /**
     * The annotation must keep the key spelling project_inroduce exactly, since Gson matches it
     * character for character against the response.
     */
    @SerializedName("project_inroduce")
    public String projectInroduce;
    @SerializedName("project_title")
    public String projectTitle;
    public String template;

}
