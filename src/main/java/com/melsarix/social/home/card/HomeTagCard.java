package com.melsarix.social.home.card;

import com.melsarix.social.bean.card.BaseCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of home tags, shown by a nested list.
 */
public class HomeTagCard extends BaseCard {

    public List<BaseCard> categoryCards;

    public HomeTagCard() {
        cardType = TYPE_HOME_TAG_CARD;
        categoryCards = new ArrayList<>();
    }
}
