package com.melsarix.social.home.card.item;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Tile of the home sale/love recommend card.
 */
public class HomeSaleLoveRecommendItemCard extends BaseCard {

    public String name;
    public String image;
    public String url;

    public HomeSaleLoveRecommendItemCard() {
        cardType = TYPE_HOME_ITEM_CARD2_SALE_LOVE_RECOMMEND;
    }
}
