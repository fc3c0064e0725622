/*
 * Footer card with sort 100 and a fixed cardId that every footer instance shares.
 */
package com.melsarix.social.home.card;

import com.melsarix.social.bean.card.BaseCard;

public class HomeFooterCard extends BaseCard {

    public static final int footerId = 1092019;
    public HomeFooterCard() {
        sort = 100;
        cardType = TYPE_HOME_FOOTER_CARD;
        cardId = footerId;
    }
}
