/*
 * Holds share details parsed by Gson. Every field starts as an empty string; SerializedName maps
 * the snake_case keys, while redirect and state use their field names.
 */
package com.melsarix.social.ui.view.share;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class InsuranceShareBean extends BaseBean {
    public String redirect = "";

    @SerializedName("share_content")
    public String shareContent = "";

    @SerializedName("share_image")
    public String shareImage = "";

    @SerializedName("share_redirect")
    public String shareRedirect = "";

    @SerializedName("share_title")
    public String shareTitle = "";

    public String state = "";
}
