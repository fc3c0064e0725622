/*
 * Payment status result with a state, a redirect target and four share fields. The share fields
 * map to snake_case JSON keys; state and redirect use their own names.
 */
package com.melsarix.social.bean.pay;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 支付状态
 */
public class PayHFESStatusBean extends BaseBean {
    public String state;
    public String redirect;

    @SerializedName("share_image")
    public String shareImage;
    @SerializedName("share_content")
    public String shareContent;
    @SerializedName("share_title")
    public String shareTitle;
    @SerializedName("share_redirect")
    public String shareRedirect;

}
