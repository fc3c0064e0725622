/*
 * Payment state result with a title, content text and image, jump and insurance URLs; the three
 * URL fields map to snake_case JSON keys.
 */
package com.melsarix.social.bean.pay;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PayLeukemiaStatusBean extends BaseBean {
    public String state;
    public String title;
    public String content;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("jump_url")
    public String jumpUrl;
    @SerializedName("insurance_url")
    public String insuranceUrl;
}
