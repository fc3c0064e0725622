package com.melsarix.social.project.loveradio.presenter;

import com.melsarix.social.project.loveradio.ReadPresenter;

/**
 * Presenter for the contribution list.
 */
public interface LoveRadioContributeView extends ReadPresenter {

    /**
     * Opens the love radio publish page; an OK result reloads the list.
     */
    void sendLoveRadio();
}
