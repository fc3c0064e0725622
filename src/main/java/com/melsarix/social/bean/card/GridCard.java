/*
 * Grid card holding child cards, a column count, divider flags and a background. The constructors
 * chain from short to full, so each value not given gets a fixed default.
 */
package com.melsarix.social.bean.card;

import java.util.List;

/**
 * 常规九宫格样式
 */

public class GridCard extends BaseCard {
    public List<BaseCard> cards;
    public int column;
    public boolean isHasVerticalDivider; //竖向分割线
    public boolean isHasHorizontalDivider; //横向分割线
    public int background;   //背景

    /**
     * Defaults both dividers on and, through the next constructor, background to 0; for example
     * GridCard(list, 4) equals GridCard(list, 4, true, true, 0).
     */
    public GridCard(List<BaseCard> cards, int column) {
        this(cards, column, true, true);
    }

    public GridCard(List<BaseCard> cards, int column, boolean isHasVerticalDivider, boolean isHasHorizontalDivider) {
        this(cards, column, isHasVerticalDivider, isHasHorizontalDivider, 0);
    }

    /**
     * Stores the list by reference, so the grid shows later edits made to it.
     */
    public GridCard(List<BaseCard> cards, int column, boolean isHasVerticalDivider, boolean isHasHorizontalDivider, int background) {
        this.cards = cards;
        this.column = column;
        this.isHasVerticalDivider = isHasVerticalDivider;
        this.isHasHorizontalDivider = isHasHorizontalDivider;
        this.background = background;
    }
}
