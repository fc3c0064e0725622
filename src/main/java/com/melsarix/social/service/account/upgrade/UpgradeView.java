/*
 * Receives upgrade outcomes from the presenter: no update, a forced or optional update, or an
 * error message.
 */
package com.melsarix.social.service.account.upgrade;

public interface UpgradeView {

    /**
     * 没有更新
     */
    void showNoUpdate();

    /**
     * 显示强制更新
     */
    void showForceUpdate(String title, String content);

    /**
     * 显示可选更新
     */
    void showOptionalUpdate(String title, String content);

    void showError(String error);
}
