/*
 * Receives one success or error callback per nickname or avatar save.
 */
package com.melsarix.social.service.account.editor;

public interface ProfileEditView {
    void onNicknameSaved(String nickname);

    void onNicknameError(String error);

    void onAvatarSaved(String avatarPath);

    void onAvatarError(String error);
}
