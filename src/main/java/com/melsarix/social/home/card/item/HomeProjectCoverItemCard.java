package com.melsarix.social.home.card.item;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Cover picture of a home project card.
 */
public class HomeProjectCoverItemCard extends BaseCard {

    public String image;
    public String thumb;

    public HomeProjectCoverItemCard() {
        cardType = TYPE_HOME_PROJECT_COVER_ITEM_CARD;
    }

    public HomeProjectCoverItemCard(String image, String thumb) {
        this();
        this.image = image;
        this.thumb = thumb;
    }
}
