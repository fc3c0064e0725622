/*
 * A seller's reply to an appraisal, held as a card of the seller-reply type. Its fields are mapped
 * from snake_case JSON keys, and the copy constructor can fill each of them from an
 * AppraiseReplyCard.
 */
package com.melsarix.social.trade.appraise.card.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.trade.appraise.card.AppraiseReplyCard;

public class ProjectAppraiseReplyCard extends BaseCard {
    public int id;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("seller_id")
    public int sellerId;
    @SerializedName("project_id")
    public int projectId;
    @SerializedName("replied_rate_id")
    public int repliedRateId;
    public String content;
    /**
     * The value of is_deleted is kept as the int it arrives as, not as a boolean.
     */
    @SerializedName("is_deleted")
    public int isDeleted;
    @SerializedName("created_at")
    public String createdAt;

    public ProjectAppraiseReplyCard() {
        this.cardType = TYPE_PROJECT_APPRAISE_SELLER_REPLY;
    }

    /**
     * The card type comes from this(). A null source gives a card of that type whose fields keep
     * their defaults: zeros for the ints and null for the strings.
     */
    public ProjectAppraiseReplyCard(AppraiseReplyCard card) {
        this();
        if (card == null) {
            return;
        }
        this.id = card.id;
        this.userId = card.userId;
        this.sellerId = card.sellerId;
        this.projectId = card.projectId;
        this.repliedRateId = card.repliedRateId;
        this.content = card.content;
        this.isDeleted = card.isDeleted;
        this.createdAt = card.createdAt;
    }
}
