/*
 * Holds one text line. The empty constructor sets sort to 90 and leaves text null, the
 * two-argument one sets text to empty, and the three-argument one takes it from the caller.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectDetailNoHelpsCard extends BaseCard {
    public String text;

    public ProjectDetailNoHelpsCard() {
        this.sort = 90;
    }

    public ProjectDetailNoHelpsCard(int cardId, int sort) {
        this.cardId = cardId;
        this.sort = sort;
        this.text = "";
    }

    public ProjectDetailNoHelpsCard(int cardId, int sort, String text) {
        this.cardId = cardId;
        this.sort = sort;
        this.text = text;
    }
}
