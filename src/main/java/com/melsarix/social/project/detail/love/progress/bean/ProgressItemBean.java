/*
 * One progress timeline entry with content, datetime, subhead and type strings and an optional
 * phone contact held in a TelCallBean.
 */
package com.melsarix.social.project.detail.love.progress.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProgressItemBean extends BaseBean {
    public String content;

    public String datetime;

    public String subhead;

    @SerializedName("tel_call")
    public TelCallBean telCall;

    public String type;
}
