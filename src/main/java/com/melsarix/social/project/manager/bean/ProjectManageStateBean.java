/*
 * Gson model of the manage-state banner. Its colours and today_total arrive as raw strings.
 */
package com.melsarix.social.project.manager.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectManageStateBean extends BaseBean {

    public String title;
    public String notes;
    public ProjectManageStateButtonBean button;
    /**
     * Colour values stay strings here and need parsing before any drawing code can use them.
     */
    @SerializedName(value = "top_color")
    public String topColor;
    @SerializedName(value = "bottom_color")
    public String bottomColor;
    public String state;
    @SerializedName(value = "today_total")
    public String todayTotal;
}
