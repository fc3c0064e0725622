/*
 * Builds the display card for an appraisal's time, text and photos from any of three sources. Each
 * constructor first runs the no-argument one, so the card type is always set, and then copies the
 * fields only when the source is present. A null source leaves an empty card of the right type.
 */
package com.melsarix.social.trade.appraise.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.trade.appraise.bean.AppraiseListBean;
import com.melsarix.social.trade.appraise.bean.ProjectAppraisePhotoCard;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseDetailItemCard;
import com.melsarix.social.trade.appraise.my.append.AppealInitBean;

import java.util.List;

public class AppraiseContentCard extends BaseCard {

    /**
     * 评价时间
     */
    public String create;
    /**
     * 评价的内容
     */
    public String content;

    /**
     * 评价图片
     */
    public List<ProjectAppraisePhotoCard> images;

    public AppraiseContentCard() {
        cardType = TYPE_APPRAISE_CONTENT;
    }

    public AppraiseContentCard(ProjectAppraiseDetailItemCard card) {
        this();
        if (card == null) {
            return;
        }
        content = card.content;
        create = card.create;
        // The images list is shared by reference, not copied, so later changes to the source list
        // also show up in the card.
        images = card.images;
    }

    public AppraiseContentCard(AppraiseListBean bean) {
        this();
        if (bean == null) {
            return;
        }
        content = bean.content;
        create = bean.create;
        images = bean.images;

    }

    public AppraiseContentCard(AppealInitBean bean) {
        this();
        // Both the bean and its rate must be non-null; otherwise content, create and images all
        // stay null.
        if (bean != null && bean.rate != null) {
            content = bean.rate.content;
            create = bean.rate.createAt;
            images = bean.rate.images;
        }
    }
}
