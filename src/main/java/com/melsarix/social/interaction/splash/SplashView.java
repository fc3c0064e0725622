/*
 * Splash screen callbacks for displaying the start image and countdown seconds.
 */
package com.melsarix.social.interaction.splash;

import com.melsarix.social.interaction.InteractionView;

public interface SplashView extends InteractionView {

    void showImage(String path);

    void updateCountDown(int second);

}
