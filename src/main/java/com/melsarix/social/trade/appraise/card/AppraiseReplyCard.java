/*
 * Card for the project side's reply to an appraisal, filled by Gson from snake_case keys such as
 * replied_rate_id and is_deleted; the constructor sets TYPE_APPRAISE_SELLER_REPLY.
 */
package com.melsarix.social.trade.appraise.card;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目方回复我的评价
 */

public class AppraiseReplyCard extends BaseCard {

    public int id;

    @SerializedName("user_id")
    public int userId;

    @SerializedName("project_id")
    public int projectId;

    @SerializedName("seller_id")
    public int sellerId;

    @SerializedName("replied_rate_id")
    public int repliedRateId;

    public String content;

    /**
     * The delete state arrives as an int, not a boolean.
     */
    @SerializedName("is_deleted")
    public int isDeleted;

    @SerializedName("created_at")
    public String createdAt;

    public AppraiseReplyCard() {
        cardType = TYPE_APPRAISE_SELLER_REPLY;
    }

}
