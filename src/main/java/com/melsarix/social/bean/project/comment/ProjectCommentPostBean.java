/*
 * Comment request for a project feed with order, feed and receiver ids, the comment text and a
 * refer flag.
 */
package com.melsarix.social.bean.project.comment;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectCommentPostBean extends BaseBean {
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("feed_id")
    public String feedId;
    /**
     * The JSON key is spelled reciver_id while the field is receiverId.
     */
    @SerializedName("reciver_id")
    public String receiverId;
    public String content;
    public boolean refer;
}
