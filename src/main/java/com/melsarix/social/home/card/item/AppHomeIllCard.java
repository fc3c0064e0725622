package com.melsarix.social.home.card.item;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Illness-services entry at the end of the home project list; its provider draws fixed entries.
 */
public class AppHomeIllCard extends BaseCard {

    public AppHomeIllCard() {
        cardType = TYPE_APP_HOME_ILL_CARD;
    }
}
