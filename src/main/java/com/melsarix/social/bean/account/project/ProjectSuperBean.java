/*
 * JSON-mapped record of a project order: ids, cover, title, state and status strings, creation
 * time and template.
 */
package com.melsarix.social.bean.account.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

public class ProjectSuperBean extends BaseBean {

    /**
     * String-typed like the status field, so any comparison with it must use equals rather than
     * ==.
     */
    public static final String STATUS_PRE_PAY = "5";

    public String uuid;

    //订单id
    @SerializedName("order_id")
    public String orderId;

    //课题id
    @SerializedName("category_id")
    public int categoryId;

    //封面
    public CommonCoverBean cover;

    //课题名称
    public String title;

    public String state;

    public String status;

    //时间
    @SerializedName("created_at")
    public String createdAt;

    //课题模板类型
    public String template;

}
