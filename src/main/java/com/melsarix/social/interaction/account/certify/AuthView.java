package com.melsarix.social.interaction.account.certify;

import com.melsarix.social.interaction.BaseView;

/**
 * 投资人认证
 */
public interface AuthView extends BaseView {

    /**
     * 认证提交成功
     */
    void onAuthSubmitFinished();
}
