/*
 * Screen callbacks: draw the ad image, update the countdown, close the splash.
 */
package com.melsarix.social.ui.view.ad;

public interface SplashAdView {
    void showImage(String filePath);

    void onCountdown(int currentSecond);

    void onFinish();
}
