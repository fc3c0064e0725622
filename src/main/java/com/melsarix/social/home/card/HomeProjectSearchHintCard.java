package com.melsarix.social.home.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Search box hint; name is the text typed or suggested.
 */
public class HomeProjectSearchHintCard extends BaseCard {

    public String name;

    public HomeProjectSearchHintCard() {
        cardType = TYPE_HOME_PROJECT_SEARCH_HINT_CARD;
    }
}
