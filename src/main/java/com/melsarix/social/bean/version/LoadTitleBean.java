/*
 * Carries an app name and a QR code URL, which Gson maps from the app_name and qr_code_url JSON
 * keys.
 */
package com.melsarix.social.bean.version;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class LoadTitleBean extends BaseBean {
    @SerializedName("app_name")
    public String appName;
    @SerializedName("qr_code_url")
    public String qrCodeUrl;
}
