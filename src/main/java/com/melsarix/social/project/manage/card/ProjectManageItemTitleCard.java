/*
 * Title card for a group of cards, holding the title text and whether a top margin is shown.
 * showMarginTop is true after either constructor.
 */
package com.melsarix.social.project.manage.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 说明:卡包的标题
 */

public class ProjectManageItemTitleCard extends BaseCard{

    public String content;  // 标题描述
    public boolean showMarginTop = true;

    public ProjectManageItemTitleCard(){
    }

    /**
     * Sets the text, id and sort in one step. The no-argument constructor leaves content null.
     */
    public ProjectManageItemTitleCard(String text, int cardId, int sort) {
        this.content = text;
        this.cardId = cardId;
        this.sort = sort;
    }
}
