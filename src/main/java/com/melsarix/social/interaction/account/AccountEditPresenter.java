/*
 * Declares the requests the account editing screen can make: loading stored and remote account
 * data and saving nickname, signature, avatar and hometown.
 */
package com.melsarix.social.interaction.account;

import com.melsarix.social.interaction.Presenter;

public interface AccountEditPresenter extends Presenter {

    void loadAccountInfo();

    void loadUser();

    void updateNickname(String text);

    void saveSignature(String text);

    void uploadAvatar(String path);

    void saveHometown(String provinceId, String cityId, String areaId, String text);

}
