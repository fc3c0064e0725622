/*
 * Gson model that unwraps the JSON key notice into a TextCardBean.
 */
package com.melsarix.social.project.manager.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class NoticeTextCardBean extends BaseBean {

    @SerializedName("notice")
    public TextCardBean textCardBean;
}
