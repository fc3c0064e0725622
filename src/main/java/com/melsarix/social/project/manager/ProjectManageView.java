/*
 * Display contract for the project manage screen. It also receives card item clicks, because it
 * extends CardAdapter.OnItemClickListener. Most of its methods take an int type to select which
 * section or card they affect.
 */
package com.melsarix.social.project.manager;

import com.melsarix.social.project.manage.ResultStatus;
import com.melsarix.social.project.manage.card.ProjectDynamicCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public interface ProjectManageView extends CardAdapter.OnItemClickListener {

    void showDynamicCard(int type, ProjectDynamicCard card);

    void showManageCard(int type, ResultStatus resultStatus);

    void showCount(String title, int type);

    void showStatus(String title, String detail, int status);

    void showToggle(String title, boolean enable);

    /**
     * Receives the progress bar's max and current value as separate ints.
     */
    void showProgress(String template, String uuid, String leftDay, int max, int progress);

    void hideLoading();

    void showTips(int type);

    void showCountdown(int status);

    void showVerifyState(int itemType);

    void showEmpty();

    void refreshView();

    void scrollToPosition(int type);

    void loadMore();
}
