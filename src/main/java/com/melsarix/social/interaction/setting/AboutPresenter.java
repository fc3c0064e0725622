package com.melsarix.social.interaction.setting;

import com.melsarix.social.interaction.Presenter;

/**
 * Presenter for the About screen: the card list and the upgrade check.
 */
public interface AboutPresenter extends Presenter {

    void loadCards();

    void cancelUpgrade();

    void checkUpdate();
}
