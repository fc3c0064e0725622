/*
 * Section title card whose only data is a placeholder string; sort defaults to 80.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目详情----标题卡片
 **/
public class ProjectLoveTitleCard extends BaseCard {

    public String s = "placeholder";

    /**
     * Lets the caller choose both cardId and sort.
     */
    public ProjectLoveTitleCard(int cardId, int sort) {
        this.cardId = cardId;
        this.sort = sort;
    }

    public ProjectLoveTitleCard() {
        sort = 80;
    }
}
