/*
 * Display card for one recommend entry, copying image, title and url from a DreamItemBean.
 */
package com.melsarix.social.home.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.bean.dream.DreamItemBean;

public class DreamRecommendItemCard extends BaseCard {

    public String image;
    public String title;
    public String url;

    public DreamRecommendItemCard() {
        cardType = TYPE_DREAM_RECOMMEND_ITEM_CARD;
    }

    /**
     * Chains to the no-argument constructor for the card type. bean must be non-null.
     */
    public DreamRecommendItemCard(DreamItemBean bean) {
        this();
        this.image = bean.image;
        this.title = bean.title;
        this.url = bean.url;
    }
}
