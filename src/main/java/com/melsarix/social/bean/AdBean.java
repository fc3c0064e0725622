/*
 * Gson-mapped ad entry whose p field is filled from the JSON key redirect_p.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 广告Bean
 */
public class AdBean extends BaseBean {

    /* 跳转链接 */
    @SerializedName("redirect_p")
    public String p;

    public String image;
}
