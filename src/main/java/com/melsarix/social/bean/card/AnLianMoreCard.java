package com.melsarix.social.bean.card;

/**
 * "More" row of the insurance page; its layout needs no data.
 */
public class AnLianMoreCard extends BaseCard {

    public AnLianMoreCard() {
    }
}
