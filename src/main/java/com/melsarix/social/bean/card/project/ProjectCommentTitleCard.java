/*
 * Title row for a comment section; the empty constructor fixes sort at 100, while the other takes
 * cardId and sort from the caller.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectCommentTitleCard extends BaseCard {
    public String s = "placeholder";

    public ProjectCommentTitleCard() {
        this.sort = 100;
    }

    public ProjectCommentTitleCard(int cardId, int sort) {
        this.cardId = cardId;
        this.sort = sort;
    }
}
