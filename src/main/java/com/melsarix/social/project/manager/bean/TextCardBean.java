/*
 * Gson model mapping the JSON keys text and url; text fills txt.
 */
package com.melsarix.social.project.manager.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class TextCardBean extends BaseBean {

    @SerializedName("text")
    public String txt;

    @SerializedName("url")
    public String url;
}
