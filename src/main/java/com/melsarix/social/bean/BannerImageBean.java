/*
 * Gson model holding the list of image strings sent under help_page_banner.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerImageBean extends BaseBean {

    @SerializedName("help_page_banner")
    public List<String> helpPageBanner;
}
