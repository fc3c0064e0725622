/*
 * Contract for the presenter behind ProjectDetailBaseActivity: the activity calls handleIntent,
 * then loadDetail and refreshState, forwards button clicks to the action methods, and asks
 * isDeleted, isManageable and isReportable before showing the share sheet or choosing a menu
 * action.
 */
package com.melsarix.social.project.detail.base;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface ProjectDetailPresenter extends Presenter {
  void closeProject();

  void checkStatus();

  void deleteProject();

  /**
   * 刷新详情
   */
  void loadDetail();

  void refreshHeader();

  void refreshState();

  void publishProject();

  void refreshData();

  void onClickReport();

  /**
   * 关注项目
   */
  void toggleFavorite();

  void openManager();

  void shareLink();

  /**
   * 支持
   */
  void support();

  void updateShareCount();

  /**
   * 打开IM界面
   */
  void openChat();

  /**
   * 分享
   */
  void shareProject(int type);

  String getProjectUuid();


  void handleIntent(Intent intent);

  /**
   * 判断删除的状态
   */
  boolean isDeleted();

  boolean isManageable();

  boolean isReportable();

  void showDeleteConfirm();

  void openKefu();
}
