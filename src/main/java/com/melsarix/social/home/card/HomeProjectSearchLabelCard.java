package com.melsarix.social.home.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Label under the search box.
 */
public class HomeProjectSearchLabelCard extends BaseCard {

    public String value;

    public HomeProjectSearchLabelCard() {
        cardType = TYPE_HOME_PROJECT_SEARCH_LABEL_CARD;
    }
}
