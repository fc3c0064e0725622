package com.melsarix.social.home.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.bean.HomeHeaderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Home sale/love recommend area: a header and its tiles.
 */
public class HomeSaleLoveRecommendCard extends BaseCard {

    public HomeHeaderBean header;
    public List<BaseCard> list;

    public HomeSaleLoveRecommendCard() {
        cardType = TYPE_HOME_SALE_LOVE_RECOMMEND_CARD;
        list = new ArrayList<>();
        header = new HomeHeaderBean();
    }
}
