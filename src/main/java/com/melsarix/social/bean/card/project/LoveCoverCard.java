/*
 * Lays out a list of cover cards in a given number of columns. The constructor keeps the caller's
 * list and always sets the inherited sort to 30.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public class LoveCoverCard extends BaseCard {
    public List<CommonCoverCard> cards;
    public int column;

    public LoveCoverCard(List<CommonCoverCard> cards, int column) {
        this.cards = cards;
        this.column = column;
        this.sort = 30;
    }
}
