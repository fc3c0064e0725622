package com.melsarix.social.ui.view.ad;

/**
 * Callbacks from the splash presenter: show the ad image with its link, report the seconds left,
 * and end the splash.
 */
public interface SplashListener {
    /**
     * 广告下载完成
     */
    void displayAd(String localFilePath, String clickUrl);

    /**
     * 更新倒计时
     */
    void updateCountdown(int i);

    /**
     * 结束广告展示
     */
    void complete();
}
