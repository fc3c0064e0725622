/*
 * Builds the first capital-publicity card from a TrendBean through ProjectPublicityFirstCard, and
 * stores a caller-given count alongside the sort order and card id.
 */
package com.melsarix.social.project.manage.card;

import com.melsarix.social.bean.card.project.ProjectPublicityFirstCard;
import com.melsarix.social.bean.trend.TrendBean;

/**
 * 说明:资金公示的首个卡片
 */
public class ProjectCapitalPublicFirstCard extends ProjectPublicityFirstCard {
    public int count;
    public ProjectCapitalPublicFirstCard(TrendBean trendBean, int cardId, int sort, int count) {
        super(trendBean);
        this.sort = sort;
        this.cardId = cardId;
        this.count = count;
    }
}
