/*
 * Contract for the web screen's presenter: routing intercepted URLs, queuing the launch URL, title
 * mode, menu and share actions, and cookie sync.
 */
package com.melsarix.social.interaction.web;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface WebPresenter extends Presenter {

    boolean overrideUrl(String url);

    void loadPendingUrl();

    boolean isFixedTitle();

    void handleIntent(Intent intent);

    void onMenuAction(int actionId);

    void share(String platform, String url, String description,
               String title, String image);

    void syncCookie(String token);

    void onCreate();
}
