/*
 * Card model with an area, a weight and a cards entry without fields.
 */
package com.melsarix.social.home.cards;

import com.melsarix.social.bean.card.BaseCard;

public class HomeSunChainCard extends BaseCard{

    public String area;

    public SunChainEntry cards;

    public int weight;

    public static class SunChainEntry {




    }
}
