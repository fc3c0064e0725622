/*
 * Payment option card holding a name, a payment code and an icon value.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 支付Card
 */
public class LoveRadioPayCard extends BaseCard {

    public String name;

    public int payment;

    public int icon;

}
