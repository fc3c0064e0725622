/*
 * Divider card for 10dp spacing. Its second constructor also stores a given priority as the card's
 * sort value.
 */
package com.melsarix.social.home.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 分割线，间距10dp
 */
public class HomeDivider10DpCard extends BaseCard {
    public static final String HOME_DIVIDER_10DP = "10";

    public HomeDivider10DpCard() {
        cardType = TYPE_HOME_DIVIDER_10DP_CARD;
    }

    public HomeDivider10DpCard(int priority) {
        this();
        this.sort = priority;
    }
}
