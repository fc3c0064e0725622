/*
 * Gson model mapping the JSON keys state, active, uuid and love to string fields of the same
 * names.
 */
package com.melsarix.social.project.create.step3.people.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PrePulishProject extends BaseBean {
    @SerializedName("state")
    public String state;
    @SerializedName("active")
    public String active;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("love")
    public String love;
}
