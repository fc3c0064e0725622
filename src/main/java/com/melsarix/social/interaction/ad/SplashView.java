/*
 * View side of the splash: show the stored image and the remaining seconds.
 */
package com.melsarix.social.interaction.ad;

import com.melsarix.social.interaction.BaseView;

public interface SplashView extends BaseView {
    void showImage(String filePath);

    void updateCountDown(int time);
}
