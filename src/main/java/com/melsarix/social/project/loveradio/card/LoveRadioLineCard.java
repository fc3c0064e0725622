/*
 * Divider card whose margin defaults to 15.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;

public class LoveRadioLineCard extends BaseCard {

    public int line;
    public int margin = 15;

}
