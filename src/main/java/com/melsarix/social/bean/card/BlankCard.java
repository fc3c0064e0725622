/*
 * Data-free placeholder card whose constructor fixes its type to TYPE_BLANK and sort to 3.
 */
package com.melsarix.social.bean.card;

/**
 * 该卡片为无数据实体，仅用以显示占位效果
 */

public class BlankCard extends BaseCard {
    private static final int SORT = 3;

    public BlankCard() {
        cardType = BaseCard.TYPE_BLANK;
        sort = SORT;
    }
}
