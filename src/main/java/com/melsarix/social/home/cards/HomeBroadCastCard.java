/*
 * Card model with an area, a weight and a broadcast entry that declares no fields.
 */
package com.melsarix.social.home.cards;

import com.melsarix.social.bean.card.BaseCard;

public class HomeBroadCastCard extends BaseCard {

    public static class BroadcastEntry {


    }

    public String area;
    public BroadcastEntry broadcast;
    public int weight;

}
