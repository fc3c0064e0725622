/*
 * Carries a payment state string, an electronic policy URL and four share fields (image, content,
 * title, redirect), whose snake_case JSON keys are set by @SerializedName.
 */
package com.melsarix.social.bean.pay;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PayAnLianStatusBean extends BaseBean {
    public String state;

    @SerializedName("electronic_policy_url")
    public String electronicPolicyUrl;
    @SerializedName("share_image")
    public String shareImage;
    @SerializedName("share_content")
    public String shareContent;
    @SerializedName("share_title")
    public String shareTitle;
    @SerializedName("share_redirect")
    public String shareRedirect;
}
