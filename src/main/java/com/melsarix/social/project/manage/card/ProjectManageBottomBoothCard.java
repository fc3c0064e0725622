/*
 * Empty filler card at the bottom of the project management page, placed by the card id and sort
 * order the caller passes in.
 */
package com.melsarix.social.project.manage.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Desc.用于项目管理页底部的空置区域
 */

public class ProjectManageBottomBoothCard extends BaseCard{
    public ProjectManageBottomBoothCard(int cardId, int sort){
        this.cardId = cardId;
        this.sort = sort;
    }

}
