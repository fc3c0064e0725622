/*
 * Splash logic contract: show starts it, dismiss ends it with a reason.
 */
package com.melsarix.social.interaction.splash;

import com.melsarix.social.interaction.Interaction;

/**
 * 闪屏的逻辑层接口。
 *
 */
public interface SplashPresenter extends Interaction {

    void show();

    void dismiss(SplashPresenterImpl.DismissReason reason);

}
