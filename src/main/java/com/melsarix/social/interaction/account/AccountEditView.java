/*
 * Callbacks the account editing screen implements so the presenter can show account data, the
 * stored user and each edited field after a change.
 */
package com.melsarix.social.interaction.account;

import com.melsarix.social.bean.account.editor.AccountEditBean;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.realm.UserRealm;

public interface AccountEditView extends BaseView {

    void showAccountInfo(AccountEditBean bean);
    void showUser(UserRealm user);
    void showSignature(String signature);
    void showAvatar(String avatar);
    void showNickname(String nickname);
    void showHometown(String hometown);

}
