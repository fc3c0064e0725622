/*
 * Presenter contract for the splash ad: start loading, then react to how the splash was dismissed.
 */
package com.melsarix.social.ui.view.ad;

import com.melsarix.social.interaction.Interaction;
import com.melsarix.social.interaction.splash.SplashPresenterImpl;

public interface AdContract extends Interaction {
    void loadAd();

    void onAction(SplashPresenterImpl.DismissReason dismissReason);
}
