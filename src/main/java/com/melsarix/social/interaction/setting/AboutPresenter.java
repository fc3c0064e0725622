package com.melsarix.social.interaction.setting;

import com.melsarix.social.interaction.Presenter;

/**
 * Presenter for the About screen: the card list, the upgrade check and the upgrade's download.
 */
public interface AboutPresenter extends Presenter {

    void loadCards();

    void cancelUpgrade();

    void startDownload();

    void checkUpdate();
}
