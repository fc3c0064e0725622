/*
 * Card model with an area, a weight and a field-less recommend entry.
 */
package com.melsarix.social.home.cards;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;

public class HomeReCommendCard extends BaseCard {

    public static class RecommendEntry {




    }

    public String area;
    /**
     * Gson maps the hyphenated JSON key onto this legal Java name.
     */
    @SerializedName("recommend-love-header")
    public RecommendEntry recommendloveheader;
    public int weight;

}
