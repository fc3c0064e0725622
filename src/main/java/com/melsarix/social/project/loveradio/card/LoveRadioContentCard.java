/*
 * Card that carries only the broadcast's blessing text.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.project.love.card.ProjectBaseCard;

/**
 * 爱心广播祝福语
 */
public class LoveRadioContentCard extends ProjectBaseCard {

    public String content;
}
