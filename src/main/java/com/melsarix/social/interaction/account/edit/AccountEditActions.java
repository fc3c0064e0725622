/*
 * Requests an account-edit screen can make: load local or server profile data, and change the
 * nickname, signature, hometown or avatar.
 */
package com.melsarix.social.interaction.account.edit;

import com.melsarix.social.interaction.Interaction;

public interface AccountEditActions extends Interaction {

    void updateNickname(String nickname);

    void updateHometown(String province, String city, String area, String hometown);

    void loadLocalAccount();

    void updateAvatar(String avatarPath);

    void fetchAccountInfo();

    void updateSignature(String signature);

}
