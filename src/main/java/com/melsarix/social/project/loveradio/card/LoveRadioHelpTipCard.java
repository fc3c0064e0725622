/*
 * Note card for the help-project list; its single value is an int.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.project.love.card.ProjectBaseCard;

/**
 * 爱心广播帮帮项目备注Card
 */
public class LoveRadioHelpTipCard extends ProjectBaseCard {

    public int tip;                     //备注
}
