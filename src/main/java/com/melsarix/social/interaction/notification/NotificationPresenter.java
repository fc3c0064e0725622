/*
 * Presenter contract for loading pages of notifications and marking a single notification read.
 */
package com.melsarix.social.interaction.notification;

import com.melsarix.social.interaction.Presenter;

public interface NotificationPresenter extends Presenter {

    void refresh(String actionType);

    void markRead(String uuid, String actionType, int position);
}
