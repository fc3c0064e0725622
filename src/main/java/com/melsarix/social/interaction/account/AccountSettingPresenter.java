/*
 * Declares the account settings screen's requests: loading settings and switching notifications on
 * or off.
 */
package com.melsarix.social.interaction.account;

import com.melsarix.social.interaction.Presenter;

public interface AccountSettingPresenter extends Presenter {

    void loadSettings();

    void toggleNotification(boolean checked);
}
