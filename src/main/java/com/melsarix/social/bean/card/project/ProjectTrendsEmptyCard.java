/*
 * Placeholder card carrying only a text; the two-argument constructor supplies a default text,
 * while the no-argument one sets sort 90 and leaves text null.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectTrendsEmptyCard extends BaseCard {


    public String text;

    public ProjectTrendsEmptyCard(int cardId, int sort) {
        this.cardId = cardId;
        this.sort = sort;
        this.text = "暂无内容";
    }

    public ProjectTrendsEmptyCard() {
        sort = 90;
    }

    public ProjectTrendsEmptyCard(int cardId, int sort, String text) {
        this.cardId = cardId;
        this.sort = sort;
        this.text = text;
    }
}
