/*
 * Card model with an area, a weight and a common entry that declares no fields.
 */
package com.melsarix.social.home.cards;

import com.melsarix.social.bean.card.BaseCard;

public class HomeCommonCard extends BaseCard {

    public String area;
    public CommonEntry common;
    public int weight;


    public static class CommonEntry {

    }
}
