package com.melsarix.social.interaction.home;

import com.melsarix.social.bean.ResidentNotificationBean;
import com.melsarix.social.bean.account.user.UserModalBean;
import com.melsarix.social.interaction.BaseView;

/**
 * UI callbacks the home presenter drives; tab indices are shared with the presenter's tab logic.
 */
public interface HomeView extends BaseView {

    void showResidentNotification(ResidentNotificationBean residentNotificationBean);
    void showUserModal(UserModalBean bean);
    void showVersionUpdate(String title, String content);
    void setFeedTabVisible(boolean visible);
    void showVersionDialog(String title, String content);
    /**
     * Takes the index of the tab being left.
     */
    void clearTabBadge(int index);
    void setTabAvailable(boolean available);
    void setTabSelected(int index);
    void scrollToTop();
}
