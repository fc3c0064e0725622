/*
 * Callbacks ProfileService invokes on the Android main thread after each profile update.
 */
package com.melsarix.social.service.profile;

public interface ProfileView {
    void onAvatarSuccess(String url);

    void onAvatarError(String msg);

    void onNicknameSuccess(String name);

    void onNicknameError(String msg);
}
