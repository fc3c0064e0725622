/*
 * Carries authorization, device id and platform strings, which Gson reads and writes under the
 * capitalized JSON keys given in each annotation.
 */
package com.melsarix.social.interaction.h5.normal;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class H5UserAgentBean extends BaseBean {

    @SerializedName("Authorization")
    public String authorization;

    @SerializedName("DeviceId")
    public String deviceId;

    @SerializedName("Platform")
    public String platform;

}
