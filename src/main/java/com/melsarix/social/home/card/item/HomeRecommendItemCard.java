package com.melsarix.social.home.card.item;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Tile of the home recommend card.
 */
public class HomeRecommendItemCard extends BaseCard {

    public String name;
    public String image;
    public String url;

    public HomeRecommendItemCard() {
        cardType = TYPE_HOME_ITEM_CARD3_RECOMMEND_DREAM_RECOMMEND;
    }
}
