/*
 * Card model with an area, a weight and a huzhu entry without fields.
 */
package com.melsarix.social.home.cards;

import com.melsarix.social.bean.card.BaseCard;

public class HomeHuZhuCard extends BaseCard{

    public static class HuZhuEntry {




    }

    public String area;
    public HuZhuEntry huzhu;
    public int weight;

}
