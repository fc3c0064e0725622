/*
 * Card model with an area, a weight and a nav list of untyped elements.
 */
package com.melsarix.social.home.cards;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public class HomeMenuCard extends BaseCard {


    public String area;
    public List<Object> nav;
    public int weight;


}
