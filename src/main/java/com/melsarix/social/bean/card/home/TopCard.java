/*
 * Takes the timestamp and today's raised amount from the card section of a Home39Bean response.
 */
package com.melsarix.social.bean.card.home;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.bean.dream.Home39Bean;

public class TopCard extends BaseCard {

    public String timestamp;
    public String todayRaiseAmount;

    public TopCard(){

    }

    /**
     * data.card must be non-null, or reading its fields throws NullPointerException.
     */
    public TopCard(Home39Bean data) {
        Home39Bean.CardBean card = data.card;
        this.timestamp = card.timestamp;
        this.todayRaiseAmount = card.todayRaiseAmount;
    }
}
