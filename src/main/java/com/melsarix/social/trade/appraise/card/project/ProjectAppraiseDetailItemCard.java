/*
 * One appraisal entry as read from JSON, with reviewer id, name and avatar, star rating, text,
 * price, photos, a seller reply and an appended review. The constructor tags the entry with the
 * detail-item card type, and ProjectAppraiseContentCard copies content, create and images from it.
 */
package com.melsarix.social.trade.appraise.card.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.trade.appraise.bean.ProjectAppraisePhotoCard;
import com.melsarix.social.trade.appraise.card.AppraiseReplyCard;
import com.melsarix.social.trade.appraise.card.AppriseAppendCard;

import java.util.List;

public class ProjectAppraiseDetailItemCard extends BaseCard {
    public String id;
    @SerializedName("user_id")
    public int userId;
    public String name;
    public String avatar;
    public String star;
    public String content;
    public String create;
    /**
     * This boolean has no serialized name, so Gson matches it by the field name isSeller.
     */
    public boolean isSeller;
    public String price;
    public AppraiseReplyCard reply;
    public List<ProjectAppraisePhotoCard> images;
    public AppriseAppendCard append;

    public ProjectAppraiseDetailItemCard() {
        this.cardType = TYPE_PROJECT_APPRAISE_DETAIL_ITEM;
    }
}
