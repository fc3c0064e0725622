/*
 * Gson model of one guide button: an image URL from img_url plus dplink and app_client strings.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

public class ClueHeadImgBean extends BaseBean {
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("dplink")
    public String dplink;
    @SerializedName("app_client")
    public String appClient;
}
