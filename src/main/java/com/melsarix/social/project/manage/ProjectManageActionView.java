/*
 * Actions that the project manage screen exposes to its controlling logic. They cover
 * confirmation, guide, share and result dialogs, toasts, errors and status codes, refresh, loading
 * and empty states, countdown start and stop, popup show and hide, scrolling, paging, reload and
 * finishing the page. Only getPopupAd and hasPendingTasks return state instead of acting.
 */
package com.melsarix.social.project.manage;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;

public interface ProjectManageActionView extends Interaction {

    void showConfirm(String title, String title1, String message);

    void showGuideDialog();

    void setRefreshing(boolean isRefreshing);

    void setOptionEnabled(String status, boolean enabled);

    void showToast(String message);

    void dismissDialog();

    void handleIntent(Intent intent);

    void showResult(String entry, String message);

    void showError(String message);

    void showStatus(int code);

    void showShareDialog(String title, String content, String picUrl);

    void showEmptyView();

    void hideEmptyView();

    PopuAdInfoBean getPopupAd();

    boolean hasPendingTasks();

    void startCountdown();

    void stopCountdown();

    void reloadData();

    void showGuide();

    void finishPage();

    void showPopup();

    void hidePopup();

    void scrollToTop();

    void loadMore();

    void showLoading();

    void refreshData();
}
