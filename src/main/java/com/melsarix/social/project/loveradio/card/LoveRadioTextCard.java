/*
 * Explanatory text card with its own four-sided padding, which is null until it is assigned.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 爱心广播帮帮说明Card
 */
public class LoveRadioTextCard extends BaseCard {

    public String content;
    public Padding padding;

    public static class Padding {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }
}
