/*
 * Operations a user-center view asks of its presenter: loading with pause and resume, page state,
 * targeted refreshes, uuid and phone number.
 */
package com.melsarix.social.userCenter;

import com.melsarix.social.interaction.Presenter;

public interface UserCenterPresenter extends Presenter {

    String getUuid();

    void refreshUserInfo();

    void loadData();

    void setPhoneNumber(String phoneNumber);

    void restoreState(int page);

    void pauseLoad();

    void resumeLoad();

    void refreshCardData();
}
