/*
 * Phone contact attached to a progress item, holding policy, tel_iso, name and number strings that
 * Gson maps from snake_case keys.
 */
package com.melsarix.social.project.detail.love.progress.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class TelCallBean extends BaseBean {

    public String policy;
    @SerializedName("tel_iso")
    public String telIso;
    @SerializedName("tel_name")
    public String telName;
    @SerializedName("tel_number")
    public String telNumber;
}
