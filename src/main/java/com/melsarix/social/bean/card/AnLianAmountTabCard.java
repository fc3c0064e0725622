package com.melsarix.social.bean.card;

/**
 * Amount tabs of the insurance page; amount is the chosen one ("100", "200" or "300").
 */
public class AnLianAmountTabCard extends BaseCard {
    public String amount;

    public AnLianAmountTabCard() {
    }
}
