/*
 * Heading of the confirmation list on the project management page, carrying the project id and
 * confirm count.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目管理----证实
 */
public class ProjectManageConfirmTitleCard extends BaseCard {

    public String projectUuid;

    public int confirmCount;

    /**
     * projectUuid and confirmCount are left for the caller to set.
     */
    public ProjectManageConfirmTitleCard(int cardId, int sort) {
        this.cardId = cardId;
        this.sort = sort;
    }
}
