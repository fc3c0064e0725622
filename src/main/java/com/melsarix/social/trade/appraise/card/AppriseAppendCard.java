/*
 * Card for a follow-up appended to an appraisal. Gson decodes its text and photos along with ids
 * that link it to the user, project, seller and replied rate. The constructor sets
 * TYPE_APPRAISE_APPEND, and AppraiseProjectRateCard holds this card in its append field.
 */
package com.melsarix.social.trade.appraise.card;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.trade.appraise.bean.ProjectAppraisePhotoCard;

import java.util.List;

/**
 * 评论追评内容卡片
 */

public class AppriseAppendCard extends BaseCard {

    public int id;

    @SerializedName("user_id")
    public int userId;

    @SerializedName("project_id")
    public int projectId;

    @SerializedName("seller_id")
    public int sellerId;

    @SerializedName("replied_rate_id")
    public int repliedRateId;

    @SerializedName("appended_after")
    public int appendedAfter;

    public String content;

    /**
     * Photos reuse the appraisal photo card type.
     */
    public List<ProjectAppraisePhotoCard> images;

    @SerializedName("created_at")
    public String createdAt;

    public AppriseAppendCard() {
        cardType = TYPE_APPRAISE_APPEND;
    }
}
