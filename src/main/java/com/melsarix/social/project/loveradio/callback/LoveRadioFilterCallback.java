/*
 * Receives the user's region and money filter choices as cards, adding both to whatever ToggleView
 * declares.
 */
package com.melsarix.social.project.loveradio.callback;

import com.melsarix.social.project.love.dialog2.ToggleView;
import com.melsarix.social.project.loveradio.card.LoveRadioMoneyCard;
import com.melsarix.social.project.loveradio.card.LoveRadioRegionCard;

public interface LoveRadioFilterCallback extends ToggleView {

    void onRegionSelected(LoveRadioRegionCard card);

    void onMoneySelected(LoveRadioMoneyCard card);

}
