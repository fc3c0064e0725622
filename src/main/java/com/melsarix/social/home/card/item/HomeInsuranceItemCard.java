package com.melsarix.social.home.card.item;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Insurance tile of the home insurance card, built from an area list entry.
 */
public class HomeInsuranceItemCard extends BaseCard {

    public String name;
    public String image;
    public String url;

    public HomeInsuranceItemCard() {
        cardType = TYPE_HOME_ITEM_CARD1_INSURANCE;
    }

    public HomeInsuranceItemCard(HomeCommonItemCard item) {
        this();
        this.name = item.name;
        this.image = item.image;
        this.url = item.url;
    }
}
