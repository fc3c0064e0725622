/*
 * Request body for fetching splash content; product, scene and platform start with fixed defaults
 * while the user, token and channel fields are left for the caller.
 */
package com.melsarix.social.ui.view.ad.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class SplashBean extends BaseBean {

    public String qsc_userid;
    public String qsc_uuid;
    public String qsc_token;
    public String pref_tags;
    public String channel;
    public String action;
    public int version;

    /**
     * Defaults apply to every new instance and can be overwritten before the request is
     * serialized.
     */
    public String product = "qsc_app";
    public String scene = "3001";
    public String plantform = "android";

    /**
     * Sent under the JSON key "__QiSd".
     */
    @SerializedName("__QiSd")
    public String qisd;

}
