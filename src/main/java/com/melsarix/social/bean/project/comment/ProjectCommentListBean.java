/*
 * Gson-mapped project comment entry with donate text, an order id from order_id, an amount, a
 * creation time, the author, the content and a list of nested trend comments, plus a local
 * showMoreComment flag that starts false.
 */
package com.melsarix.social.bean.project.comment;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.trend.TrendCommentBean;

import java.util.List;

/**
 * Project comment bean.
 */

public class ProjectCommentListBean extends BaseBean {

    public ProjectCommentDonateBean donate;
    @SerializedName("order_id")
    public String orderId;
    public String amount;
    public String created_at;
    public UserBean user;
    public String content;
    public List<TrendCommentBean> comments;

    public boolean showMoreComment = false;//是否显示全部评论

}
