/*
 * View that SettingPresenter feeds with the settings card list and with the update check's title
 * and message.
 */
package com.melsarix.social.interaction.setting;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface SettingCardView extends InteractionView {
    void showUpgradeResult(String title, String message);

    void showCards(List<BaseCard> baseCards);
}
