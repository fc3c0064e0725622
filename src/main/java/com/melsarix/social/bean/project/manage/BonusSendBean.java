package com.melsarix.social.bean.project.manage;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 项目详情红包列表Item
 */

public class BonusSendBean extends BaseBean {

    /**
     * id
     */
    public String id;
    /**
     * 发送内容
     */
    public String name;
    /**
     * 派发时间
     */
    @SerializedName("created_at")
    public String createdAt;
    /**
     * 总金额
     */
    public String amount;

}
