/*
 * Placeholder for an empty trend list on the project management page; describe is never set here.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目管理----动态列表为空
 */
public class ProjectManageTrendsEmptyCard extends BaseCard {
    /**
     * 描述
     */
    public String text;
    public String describe;

    /**
     * Leaves text null and uses sort 90.
     */
    public ProjectManageTrendsEmptyCard() {
        sort = 90;
    }

    public ProjectManageTrendsEmptyCard(int cardId, int sort) {
        this.cardId = cardId;
        this.sort = sort;
        // Default text when the caller gives none.
        this.text = "暂无内容";
    }

    /**
     * text is stored as given, even when null.
     */
    public ProjectManageTrendsEmptyCard(int cardId, int sort, String text) {
        this.cardId = cardId;
        this.sort = sort;
        this.text = text;
    }

}
