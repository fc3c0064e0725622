/*
 * Title row holding display text. The empty constructor uses empty text and sort 100; the other
 * takes cardId, sort and text from the caller.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectDetailHelpTitleCard extends BaseCard {

    public String text;

    public ProjectDetailHelpTitleCard() {
        text = "";
        this.sort = 100;
    }

    public ProjectDetailHelpTitleCard(int cardId, int sort, String text) {
        this.cardId = cardId;
        this.sort = sort;
        this.text = text;
    }
}
