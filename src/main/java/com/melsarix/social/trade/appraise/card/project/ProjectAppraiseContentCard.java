/*
 * Builds a card that holds an appraisal's text, its create value and its photos, taking them from
 * a detail item. The photos end up in a list of generic cards. The item constructor calls the
 * no-argument constructor first, so the card type and an empty image list are set before anything
 * is copied.
 */
package com.melsarix.social.trade.appraise.card.project;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.trade.appraise.bean.ProjectAppraisePhotoCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 带图片的内容
 */
public class ProjectAppraiseContentCard extends BaseCard {

    public String content;
    public String create;
    public List<BaseCard> images;

    public ProjectAppraiseContentCard() {
        this.cardType = TYPE_PROJECT_APPRAISE_CONTENT;
        this.images = new ArrayList<>();
    }

    public ProjectAppraiseContentCard(ProjectAppraiseDetailItemCard item) {
        this();
        // A null item leaves an empty card of this type, and its image list is non-null and empty.
        if (item == null) {
            return;
        }
        this.content = item.content;
        this.create = item.create;
        // Each photo is added one at a time because a List<ProjectAppraisePhotoCard> cannot be
        // assigned to a List<BaseCard>. A null or empty source list adds nothing.
        if (item.images != null && !item.images.isEmpty()) {
            for (ProjectAppraisePhotoCard photoCard : item.images) {
                this.images.add(photoCard);
            }
        }
    }
}
