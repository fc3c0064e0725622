/*
 * Starts nickname and avatar changes, reporting back through ProfileEditView; lifecycle comes from
 * ServiceLifecycle.
 */
package com.melsarix.social.service.account.editor;

import com.melsarix.social.service.ServiceLifecycle;

public interface ProfileEditPresenter extends ServiceLifecycle {
    void changeNickname(String nickname);

    void changeAvatar(String filePath);
}
