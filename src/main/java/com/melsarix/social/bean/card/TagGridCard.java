/*
 * Groups child cards with a column count and left and right spacing values; the two-argument
 * constructor sets both spacings to 0.
 */
package com.melsarix.social.bean.card;

import java.util.List;

public class TagGridCard extends BaseCard {
    public List<BaseCard> cards;
    public int column;
    public int leftSpacing;
    public int rightSpacing;

    public TagGridCard(List<BaseCard> cards, int column) {
        this(cards, column, 0, 0);
    }

    public TagGridCard(List<BaseCard> cards, int column, int leftSpacing, int rightSpacing) {
        this.cards = cards;
        this.column = column;
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
    }
}
