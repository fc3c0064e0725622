/*
 * Broadcast summary card built from a HomeBroadcastCard. Both constructors and setData pin sort to
 * 30, so this card's list position does not depend on the source. setData copies the four display
 * texts, while setRefreshData updates only needHelpAmount and keeps the rest. provinceId, cityId
 * and address are not set by any of these methods.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.home.card.HomeBroadcastCard;

public class HomeLoveBroadCastCard extends BaseCard {
    public String icon;
    public String title;
    public String subtitle;
    public String needHelpAmount;
    public int provinceId;
    public int cityId;
    public String address;

    public HomeLoveBroadCastCard() {
        sort = 30;
    }

    public void setData(HomeBroadcastCard homeBroadcastCard) {
        sort = 30;
        this.icon = homeBroadcastCard.icon;
        this.title = homeBroadcastCard.title;
        this.subtitle = homeBroadcastCard.subtitle;
        this.needHelpAmount = homeBroadcastCard.needHelpAmount;
    }

    /**
     * Touches nothing but the amount, so the icon and titles from the first load stay on screen.
     */
    public void setRefreshData(HomeBroadcastCard homeBroadcastCard) {
        this.needHelpAmount = homeBroadcastCard.needHelpAmount;
    }


    public HomeLoveBroadCastCard(HomeBroadcastCard homeBroadcastCard) {
        sort = 30;
        this.icon = homeBroadcastCard.icon;
        this.title = homeBroadcastCard.title;
        this.subtitle = homeBroadcastCard.subtitle;
        this.needHelpAmount = homeBroadcastCard.needHelpAmount;
    }
}
