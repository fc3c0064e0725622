/*
 * Pairs a BaseCard with its position, and optionally a sub-position, as public mutable fields.
 */
package com.melsarix.social.project.create.step3.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 包装卡片和其位置
 */

public class CardPosition {
    public BaseCard card;
    public int position;
    /**
     * Left at 0 when the two-argument constructor is used.
     */
    public int subPosition;

    public CardPosition(BaseCard card, int position) {
        this.card = card;
        this.position = position;
    }

    public CardPosition(BaseCard card, int position, int subPosition) {
        this.card = card;
        this.position = position;
        this.subPosition = subPosition;
    }
}
