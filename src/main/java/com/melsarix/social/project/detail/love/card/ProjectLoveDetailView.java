/*
 * Contract between a project love-detail screen and its presenter. The screen offers display calls
 * for its text, progress, dialogs, retry, ads, sharing and status. It also answers queries about
 * login, sharing and ownership, and hands back the project id, share URL, detail data, popup ad
 * and love bean. Loading and reloading are started through loadData and reload.
 */
package com.melsarix.social.project.detail.love.card;

import android.content.Intent;

import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.bean.project.ProjectShareTasks;
import com.melsarix.social.interaction.Interaction;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;

public interface ProjectLoveDetailView extends Interaction {

    void showSubtitle(String subtitle);

    void showSummary(String summary);

    void showTitle(String title);

    boolean isLoggedIn();

    boolean isShared();

    boolean isOwner();

    void showProgress();

    void hideProgress();

    void setLoading(boolean isLoading);

    void showDialog(String title, String message);

    void showPayDialog(String message, String recordId, String id);

    void finishPage();

    ProjectShareTasks getProjectDetail();

    void showCodeMessage(int code, String message);

    String getProjectId();

    PopuAdInfoBean getPopupAd();

    void refreshAd();

    void resetState();

    void showRetry();

    void hideRetry();

    void showToast(String message);

    void handleIntent(Intent intent);

    void loadData();

    void reload();

    void showTip(String message);

    void showPayButton();

    void showEmpty();

    void showAd();

    void hideAd();

    ProjectLoveBean getLoveBean();

    void showShareDialog(String title, String description, String icon);

    void showStatus(String text);

    void setButtonEnabled(boolean visible);

    void refreshView();

    String getShareUrl();
}
