/*
 * Builds a capital-publicity card by reusing ProjectPublicityCard's handling of a TrendBean, then
 * applies the caller's sort order and card id.
 */
package com.melsarix.social.project.manage.card;

import com.melsarix.social.bean.card.project.ProjectPublicityCard;
import com.melsarix.social.bean.trend.TrendBean;

/**
 * 说明:资金公示的卡片,沿用公示逻辑
 */
public class ProjectCapitalPublicCard extends ProjectPublicityCard{
    public ProjectCapitalPublicCard(TrendBean trendBean, int cardId, int sort) {
        super(trendBean);
        this.sort = sort;
        this.cardId = cardId;
    }
}
