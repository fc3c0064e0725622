/*
 * A follow-up review appended to an appraisal, held as a card of the append type, with its photos
 * stored as generic cards. The copy constructor fills it from an AppriseAppendCard. It calls the
 * no-argument constructor first so that the card type is set and the image list exists before
 * photos are added.
 */
package com.melsarix.social.trade.appraise.card.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.trade.appraise.bean.ProjectAppraisePhotoCard;
import com.melsarix.social.trade.appraise.card.AppriseAppendCard;

import java.util.ArrayList;
import java.util.List;

public class ProjectAppriseAppendCard extends BaseCard {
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
    @SerializedName("appended_after")
    public int appendedAfter;
    @SerializedName("created_at")
    public String createdAt;
    public List<BaseCard> images;

    public ProjectAppriseAppendCard() {
        this.cardType = TYPE_PROJECT_APPRAISE_APPEND;
        this.images = new ArrayList<>();
    }

    public ProjectAppriseAppendCard(AppriseAppendCard card) {
        this();
        // A null source leaves the defaults: zero ids, null content and createdAt, zero
        // appendedAfter and an empty image list.
        if (card == null) {
            return;
        }
        this.id = card.id;
        this.userId = card.userId;
        this.sellerId = card.sellerId;
        this.projectId = card.projectId;
        this.repliedRateId = card.repliedRateId;
        this.content = this.content = card.content;
        // Photos are copied one at a time into the List<BaseCard>, and the source list itself is
        // not kept. A null or empty source leaves this list empty.
        if (card.images != null && !card.images.isEmpty()) {
            for (ProjectAppraisePhotoCard photoCard : card.images) {
                this.images.add(photoCard);
            }
        }
        this.appendedAfter = card.appendedAfter;
        this.createdAt = card.createdAt;
    }
}
