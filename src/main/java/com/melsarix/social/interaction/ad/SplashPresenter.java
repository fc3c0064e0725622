/*
 * Declares the splash presenter: act on one exit outcome, or start the splash.
 */
package com.melsarix.social.interaction.ad;

import com.melsarix.social.interaction.Presenter;

public interface SplashPresenter extends Presenter {
    void handleAction(SplashPresenterImpl.SplashAction action);

    void showSplash();
}
