/*
 * List item for choosing a broadcast area, with a selected flag and a last-item flag.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 爱心广播选择区域CARD
 */
public class LoveRadioAreaCard extends BaseCard {

    public String type;
    public String text;                 //内容
    public boolean isSelect;            //是否选中
    public boolean last;
}
