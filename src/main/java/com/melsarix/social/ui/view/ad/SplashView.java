/*
 * Contract the splash presenter implements: load an ad, then handle a click or countdown action.
 */
package com.melsarix.social.ui.view.ad;

import com.melsarix.social.interaction.Presenter;
import com.melsarix.social.interaction.ad.SplashPresenterImpl;

public interface SplashView extends Presenter {
    void loadSplashAd();

    void onAction(SplashPresenterImpl.SplashAction action);
}
