package com.melsarix.social.interaction.account;

import com.melsarix.social.interaction.BaseView;

/**
 * 隐私设置
 */

public interface PrivacyView extends BaseView {

    /**
     * 设置信任列表可见性开关
     *
     * @param display true 可见。 false 不可见
     */
    void setLoveListDisplay(boolean display);
}
