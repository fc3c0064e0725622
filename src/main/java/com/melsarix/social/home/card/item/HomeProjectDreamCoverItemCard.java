package com.melsarix.social.home.card.item;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Cover picture of a dream project card (square cells, four to a row).
 */
public class HomeProjectDreamCoverItemCard extends BaseCard {

    public String image;
    public String thumb;

    public HomeProjectDreamCoverItemCard() {
        cardType = TYPE_HOME_PROJECT_DREAM_COVER_ITEM_CARD;
    }

    public HomeProjectDreamCoverItemCard(HomeProjectCoverItemCard cover) {
        this();
        this.image = cover.image;
        this.thumb = cover.thumb;
    }
}
