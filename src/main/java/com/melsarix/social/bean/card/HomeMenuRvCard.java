/*
 * Navigation grid card with the same fields and constructor chain as the general grid card. A
 * two-argument call turns both dividers on and sets background to 0, and the list is held by
 * reference.
 */
package com.melsarix.social.bean.card;

import java.util.List;

/**
 * 首页导航九宫格样式
 */

public class HomeMenuRvCard extends BaseCard {
    public List<BaseCard> cards;
    public int column;
    public boolean isHasVerticalDivider; //竖向分割线
    public boolean isHasHorizontalDivider; //横向分割线
    public int background;   //背景

    public HomeMenuRvCard(List<BaseCard> cards, int column) {
        this(cards, column, true, true);
    }

    public HomeMenuRvCard(List<BaseCard> cards, int column, boolean isHasVerticalDivider, boolean isHasHorizontalDivider) {
        this(cards, column, isHasVerticalDivider, isHasHorizontalDivider, 0);
    }

    public HomeMenuRvCard(List<BaseCard> cards, int column, boolean isHasVerticalDivider, boolean isHasHorizontalDivider, int background) {
        this.cards = cards;
        this.column = column;
        this.isHasVerticalDivider = isHasVerticalDivider;
        this.isHasHorizontalDivider = isHasHorizontalDivider;
        this.background = background;
    }
}
