package com.melsarix.social.bean.project.keywords;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

/**
 * 关键字回复内容
 */

public class ProjectReceiveKeywordBean extends BaseBean {

    /**
     * 激活项目按钮形式
     */
    @SerializedName("actived_button_policy")
    public String activedButtonPolicy;

    /**
     * 返回类型
     */
    public String type;

    /**
     * 发言内容
     */
    public String content;

    /**
     * 标题
     */
    public String title;

    /**
     * 图片
     */
    public CommonCoverBean image;

}
