/*
 * Settings actions; SettingPresenter implements release2 by starting the APK download.
 */
package com.melsarix.social.interaction.setting;

import com.melsarix.social.interaction.Interaction;

/**
 * 设置相关
 */
public interface SettingView extends Interaction {
    /**
     * 构造ui，填充item
     */
    void buildCards();

    /**
     * 检查更新
     */
    void checkUpdate();

    void release2();
}
