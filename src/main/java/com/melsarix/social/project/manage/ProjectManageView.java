/*
 * Declares the project management screen's operations as a Presenter subtype. They cover intent
 * handling, refresh and paging, tab selection and display, empty, error, retry and login states,
 * loading flags, messages, and dialogs for copying text, sharing and opening a URL.
 */
package com.melsarix.social.project.manage;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;

public interface ProjectManageView extends Presenter {
    void dismissDialog();

    /**
     * Returns the popup advertisement data held by the implementation.
     */
    PopuAdInfoBean getPopuAd();

    void handleIntent(Intent intent);

    void hideEmptyState();

    void hideKeyboard();

    boolean isLoggedIn();

    void loadMore();

    void onRefresh();

    void refreshData();

    void resetState();

    void selectTab(int index);

    void setButtonEnabled(String text, boolean enabled);

    void setLoading(boolean loading);

    void showCopyDialog(String title, String content, String copyText);

    void showEmptyState();

    void showErrorState();

    void showLoginPrompt();

    void showManagerTab();

    void showMessage(String message);

    void showNotification();

    void showOpenUrl(String title, String url);

    void showOperationsTab();

    void showProjectName(String name);

    void showRetry();

    void showShareDialog(String title, String content, String url);

    void updateTabs();
}
