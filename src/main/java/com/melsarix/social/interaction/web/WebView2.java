/*
 * Operations the web presenter calls on its screen: navigation and reload, back-press locking,
 * loading and share UI, title, cookie injection, URL loading and token requests.
 */
package com.melsarix.social.interaction.web;

import com.melsarix.social.interaction.BaseView;

public interface WebView2 extends BaseView {
    void goBack();

    void stopLoading();

    void reload();

    void disableBackPress();

    void showShareDialog();

    void setTitle(String title);

    void syncCookie(String cookie);

    void setTransitionEnabled(boolean enabled);

    void load(String url);

    void showLoadingWithMessage(String message);

    void requestToken();
}
