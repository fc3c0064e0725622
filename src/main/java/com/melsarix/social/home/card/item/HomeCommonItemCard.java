package com.melsarix.social.home.card.item;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Entry of a home area list (navigation icon, banner page, recommend tile): name, image and the
 * link it opens.
 */
public class HomeCommonItemCard extends BaseCard {

    public String name;
    public String image;
    public String url;

    public HomeCommonItemCard() {
        cardType = TYPE_HOME_COMMON_ITEM_CARD;
    }
}
