/*
 * Lists the UI operations a project management detail screen offers its presenter. These cover
 * showing user, project, comment, card and advertisement data, lists, tasks and tabs, progress and
 * refresh state, tips, notices, dialogs and alerts, the bottom bar, share state and a countdown.
 */
package com.melsarix.social.project.manage;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.project.manager.bean.ProjectManageProjectBean;
import com.melsarix.social.project.manager.bean.TextCardBean;
import com.melsarix.social.project.manager.card.ManageNavigationCard;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;

import java.util.List;

public interface ProjectManageDetailView extends BaseView {

    void showUserInfo(UserBean userBean);

    void showTrendComment(TrendCommentBean trendCardBean);

    void showProject(ProjectManageProjectBean bean);

    void showTextCard(TextCardBean textCardBean);

    void showNavigationCard(ManageNavigationCard manageNavigationCard);

    void showPopuAd(PopuAdInfoBean popuAdInfoBean);

    void hidePopuAd(PopuAdInfoBean popuAdInfoBean);

    /**
     * Takes a raw List, so element types are not checked at compile time. showComments is the
     * typed counterpart for comment lists.
     */
    void showList(List list);

    void showComments(List<TrendCommentBean> list);

    void showTasks(List list);

    void showTabPosition(int position);

    void showProgress(int progress);

    void refreshCompleted();

    void setRefreshing(boolean isRefreshing);

    void showTips(String title, String tips);

    void showNotice(String title, String content);

    void showConfirmDialog(String title, String content, String confirmText);

    void showError(String msg);

    /**
     * The three booleans are separate parameters, so the implementation receives each of them
     * independently of the label text.
     */
    void updateBottomStatus(String text, boolean enable, boolean showShareBtn, boolean isSelected);

    void showAlert(String title, String alert);

    /**
     * sharePeopleNum is a long, so the count passed here is not limited to the int range.
     */
    void showShareState(boolean status, boolean canShare, long sharePeopleNum, String info, boolean showPop);

    void dismissProgress();

    void showCountDown(boolean show, long countDown);

    void showErrorAlert(String title, String alert);
}
