/*
 * Declares, as an extension of Presenter, what one object offers for a project love card screen.
 * This covers loading, empty and error states, dialogs, toasts and tips, share and ad controls,
 * refresh control, and accessors for the project id, user id, loaded beans and ad info. Only
 * signatures are given; the order of initView, handleIntent and loadData is left to the
 * implementer.
 */
package com.melsarix.social.project.detail.love.card;

import android.content.Intent;

import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.bean.project.ProjectTaskHolder;
import com.melsarix.social.interaction.Presenter;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;

public interface ProjectLoveCardView extends Presenter {

    void showLoading();

    void hideLoading();

    void showEmptyView();

    void showError();

    boolean isFavorite();

    void updateTitle(String state);

    void handleIntent(Intent intent);

    void showToast(String msg);

    void showShareInfo(String token, String durationStr, String url);

    void setShareEnabled(boolean b);

    void showAdInfo();

    void dismissDialog();

    /**
     * The final on state_msg has no effect in an interface method declaration.
     */
    void showPromptDialog(final String state_msg, String note);

    void showDialog(String msg_title, String msg, final String url);

    ProjectTaskHolder getProjectBean();

    void showCardStatus(int state,String info);

    void showMessage(String info);

    void setRefreshing(boolean state);

    void refreshCards();

    void dismissPopup();

    void showTip(String msg);

    boolean isDonated();

    void refreshHeader();

    void initView();

    String getProjectId();
    void setProjectId(String projectId);

    void loadData();
    ProjectLoveBean getProjectLove();

    void onClickReport();
    String getUserId();
    boolean isSelf();
    void finishRefresh();

    void setCover(String projectCptCoverInfo);

    boolean isShared();
    PopuAdInfoBean getAdInfo();
    void hideAdPopup();
}
