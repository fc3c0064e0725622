/*
 * Card holding only the latest broadcast entry from a HomeBroadcastCard, always placed with sort
 * 31.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.home.card.HomeBroadcastCard;

public class HomeRecyclerLoveBroadCastCard extends BaseCard {
    public HomeBroadcastCard.Broadcast latestBroadcast;

    /**
     * Calls the no-argument constructor first so sort is set to 31 before the entry is copied.
     */
    public HomeRecyclerLoveBroadCastCard(HomeBroadcastCard homeBroadcastCard) {
        this();
        this.latestBroadcast = homeBroadcastCard.latestBroadcast;
    }


    public void setData(HomeBroadcastCard homeBroadcastCard) {
        this.latestBroadcast = homeBroadcastCard.latestBroadcast;
    }

    /**
     * Does the same as setData, replacing the reference to the latest entry.
     */
    public void setRefreshData(HomeBroadcastCard homeBroadcastCard) {
        this.latestBroadcast = homeBroadcastCard.latestBroadcast;
    }


    public HomeRecyclerLoveBroadCastCard() {
        sort = 31;
    }
}
