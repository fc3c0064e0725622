/*
 * Project activity entry after support: an open flag read from is_open, an image and a source
 * string.
 */
package com.melsarix.social.bean.project.support;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 项目的动态信息
 */

public class SupportSuccessDoingBean extends BaseBean {

    @SerializedName("is_open")
    public boolean isOpen;
    public String image;
    public String src;
}
