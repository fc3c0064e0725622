/*
 * Profile edits: replace the avatar by URL or change the nickname.
 */
package com.melsarix.social.service.profile;

import com.melsarix.social.service.DestroyListener;

public interface ProfilePresenter extends DestroyListener {
    void updateAvatar(String url);

    void updateNickname(String nickname);
}
