/*
 * Photo card holding an appraisal image's thumbnail and original address; the constructor tags
 * every instance as TYPE_PROJECT_APPRAISE_PHOTO.
 */
package com.melsarix.social.trade.appraise.bean;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;

public class ProjectAppraisePhotoCard extends BaseCard {

    /**
     * 缩略图
     */
    public String thumbnail;

    /**
     * 原始图
     */
    public String origin;

    public ProjectAppraisePhotoCard() {
        cardType = TYPE_PROJECT_APPRAISE_PHOTO;
    }

    /**
     * Passes origin first and thumbnail second to CommonCoverBean; a null card throws
     * NullPointerException.
     */
    public static CommonCoverBean convertToCommonCoverBean(ProjectAppraisePhotoCard card) {
        return new CommonCoverBean(card.origin, card.thumbnail);
    }
}
