/*
 * Presenter contract for loading user center, storing user type, exposing user id.
 */
package com.melsarix.social.userCenter;

import com.melsarix.social.interaction.Presenter;

public interface UserCenterPresenter2 extends Presenter {
    void onLoad();

    void setUserType(int type);

    String getUserId();
}
