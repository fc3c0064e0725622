/*
 * Card with no data of its own; the empty constructor sets sort to 75, and the other takes cardId
 * and sort as given.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectDetailBrankCard extends BaseCard {
    public ProjectDetailBrankCard() {
        this.sort = 75;
    }

    public ProjectDetailBrankCard(int cardId, int sort) {
        this.cardId = cardId;
        this.sort = sort;
    }
}
