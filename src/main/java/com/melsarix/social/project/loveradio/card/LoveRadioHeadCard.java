/*
 * Head card for the love radio home page, holding a message and a project count.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.project.love.card.ProjectBaseCard;

/**
 * 爱心广播首页CARD
 */
public class LoveRadioHeadCard extends ProjectBaseCard {

    public String msg;
    public String projectNum;
}
