/*
 * Holds four property flags and a status string from JSON; any missing boolean key reads as false.
 */
package com.melsarix.social.project.love.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectPropertyBean extends BaseBean {
    @SerializedName("property_complete")
    public boolean propertyComplete;
    @SerializedName("property_must")
    public boolean propertyMust;
    @SerializedName("property_status")
    public String propertyStatus;
    @SerializedName("property_finish")
    public boolean propertyFinish;
}
