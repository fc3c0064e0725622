/*
 * Card with no data of its own; its only role is to carry TYPE_APPRAISE_DIVIDER.
 */
package com.melsarix.social.trade.appraise.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 分割标志
 *
 */
public class AppraiseDividerCard extends BaseCard {

    public AppraiseDividerCard() {
        cardType = TYPE_APPRAISE_DIVIDER;
    }
}
