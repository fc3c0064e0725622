/*
 * Callbacks through which AccountEditPresenter pushes account data and the results of nickname,
 * signature, hometown and avatar edits to the screen.
 */
package com.melsarix.social.interaction.account.edit;

import com.melsarix.social.bean.account.editor.AccountEditBean;
import com.melsarix.social.interaction.InteractionView;
import com.melsarix.social.realm.UserRealm;

public interface AccountEditView extends InteractionView {

    void showAccountInfo(AccountEditBean bean);

    /**
     * Receives the user read from local storage by loadLocalAccount.
     */
    void showUserInfo(UserRealm userRealm);

    void showAvatar(String avatarUrl);

    void showNicknameUpdated(String nickname);

    void showSignatureUpdated(String signature);

    void showHometownUpdated(String hometown);
}
