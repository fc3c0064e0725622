/*
 * Card of type TYPE_HOME_SUN_CHAIN that takes the titles and sub-cards of a parent
 * HomeSunChainCard through setData, and adds a view reference and an animation flag of its own.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.home.HomeSunChainCardView;

/**
 * 首页的子链卡片
 */
public class HomeSunChainChildCard extends HomeSunChainCard {

    public HomeSunChainCardView sunChainView;
    public boolean isAnimation;

    public HomeSunChainChildCard() {
        cardType = TYPE_HOME_SUN_CHAIN;
    }

    /**
     * Copies the three sub-cards with their titles, plus title and subTitle, from card and
     * replaces sort; sunChainView and isAnimation keep whatever values they already had.
     */
    public void setData(HomeSunChainCard card, int sort) {
        this.progressCard = card.progressCard;
        this.progressCardTitle = card.progressCardTitle;
        this.diseaseCard = card.diseaseCard;
        this.diseaseCardTitle = card.diseaseCardTitle;
        this.lovePointCard = card.lovePointCard;
        this.lovePointCardTitle = card.lovePointCardTitle;
        this.subTitle = card.subTitle;
        this.title = card.title;
        this.sort = sort;
    }
}
