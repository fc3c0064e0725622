/*
 * One amount preset for project support: an offset value, its min and max bounds, and display
 * text.
 */
package com.melsarix.social.bean.project.support;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 项目支持的默认偏移量
 */
public class ProjectSupportOffsetBean extends BaseBean {
    public int offset;
    public int min;
    public int max;
    @SerializedName("offset_text")
    public String offsetText;
}
