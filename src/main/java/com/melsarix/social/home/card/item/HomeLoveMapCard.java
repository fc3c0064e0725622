package com.melsarix.social.home.card.item;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Row of the love map ranking: rank icon, name and the row height in pixels.
 */
public class HomeLoveMapCard extends BaseCard {

    public String icon;
    public String name;
    public int height;
}
