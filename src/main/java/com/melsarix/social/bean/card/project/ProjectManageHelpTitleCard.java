/*
 * Heading of the help list on the project management page. The caller sets cardId and sort, then
 * projectUuid and helpCount.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目管理----帮助
 */
public class ProjectManageHelpTitleCard extends BaseCard {

    public String projectUuid;

    public int helpCount;

    public ProjectManageHelpTitleCard(int cardId, int sort) {
        this.cardId = cardId;
        this.sort = sort;
    }
}
