/*
 * Settings hint card holding the text and a flag that defaults to false.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 爱心广播设置提示
 */
public class LoveRadioTipCard extends BaseCard {

    public String content;

    public boolean isSetting = false;
}
