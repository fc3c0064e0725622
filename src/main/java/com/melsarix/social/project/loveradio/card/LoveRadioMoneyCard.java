/*
 * Money selection card with the total amount, count and chosen number as strings, plus the highest
 * number that may be chosen.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.project.love.card.ProjectBaseCard;

public class LoveRadioMoneyCard extends ProjectBaseCard {

    public String money;                 //总金额
    public String count;                //数量
    public String numb;                 //选择的个数

    public int maxNumb;                //最大选择个数

}
