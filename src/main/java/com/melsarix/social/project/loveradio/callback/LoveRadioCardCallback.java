/*
 * Extends PropertyCheckView with two display hooks, one receiving a LoveRadioMoneyCard and one
 * receiving a LoveRadioRegionCard.
 */
package com.melsarix.social.project.loveradio.callback;

import com.melsarix.social.project.love.listener.PropertyCheckView;
import com.melsarix.social.project.loveradio.card.LoveRadioMoneyCard;
import com.melsarix.social.project.loveradio.card.LoveRadioRegionCard;

public interface LoveRadioCardCallback extends PropertyCheckView {

    void showMoneyCard(LoveRadioMoneyCard moneyCard);

    void showRegionCard(LoveRadioRegionCard regionCard);

}
