/*
 * One-pixel divider card. The constructor only sets the card type, so sort keeps BaseCard's
 * default.
 */
package com.melsarix.social.home.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 分割线，1px
 */
public class HomeDivider1PxCard extends BaseCard {
    public static final String HOME_DIVIDER_1PX = "1";

    public HomeDivider1PxCard(){
        cardType = TYPE_HOME_DIVIDER_1PX_CARD;
    }
}
