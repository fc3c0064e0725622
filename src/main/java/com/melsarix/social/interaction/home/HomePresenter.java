package com.melsarix.social.interaction.home;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

/**
 * Home screen actions, called by the hosting screen at the matching lifecycle or user events.
 */
public interface HomePresenter extends Presenter {

    void reportChannel();

    void loadPrivacyVersion();

    void onInit();

    void checkHomeProjects();

    void handleIntent(Intent intent);

    void checkUpgrade();

    void onResume();

    void restoreLocalUser();

    void loadResidentNotification();

    /**
     * Stores the current tab index without touching the view.
     */
    void setTabIndex(int index);

    void reportIntentionIfNeeded();

}
