/*
 * Request body for posting a reply: the id of the item being replied to, sent under the key
 * repliedid, and the reply text.
 */
package com.melsarix.social.trade.appraise.card.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ReplyPostBean extends BaseBean {
    @SerializedName("repliedid")
    public String repliedId;
    public String content;
}
