/*
 * ButterKnife binder that fills the activity's annotated view fields and clears them again. bind
 * looks up each id in the source once per ButterKnife.bind call, and unbind resets every field, so
 * the activity stops holding the views.
 */
package com.melsarix.social.project.love.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectIndexRecommendStateActivity$$ViewBinder<T extends com.melsarix.social.project.love.ui.ProjectIndexRecommendStateActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the field's description when the layout lacks that id,
   * and castView converts the result to the field's declared type. The layout must therefore
   * contain all thirteen views.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_commit_info, "field 'tvCommitInfo'");
    target.tvCommitInfo = finder.castView(view, R.id.tv_commit_info, "field 'tvCommitInfo'");
    view = finder.findRequiredView(source, R.id.ll_show_detail, "field 'llShowDetail'");
    target.llShowDetail = finder.castView(view, R.id.ll_show_detail, "field 'llShowDetail'");
    view = finder.findRequiredView(source, R.id.tv_show_detail_money, "field 'tvShowDetailMoney'");
    target.tvShowDetailMoney = finder.castView(view, R.id.tv_show_detail_money, "field 'tvShowDetailMoney'");
    view = finder.findRequiredView(source, R.id.tv_show_detail_time, "field 'tvShowDetailTime'");
    target.tvShowDetailTime = finder.castView(view, R.id.tv_show_detail_time, "field 'tvShowDetailTime'");
    view = finder.findRequiredView(source, R.id.tv_show_detail_award_time, "field 'tvShowDetailAwardTime'");
    target.tvShowDetailAwardTime = finder.castView(view, R.id.tv_show_detail_award_time, "field 'tvShowDetailAwardTime'");
    view = finder.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
    // vLine1 is declared as a plain View, so it is assigned without a cast.
    target.vLine1 = view;
    view = finder.findRequiredView(source, R.id.tv_invite_btn, "field 'tvInviteBtn'");
    target.tvInviteBtn = finder.castView(view, R.id.tv_invite_btn, "field 'tvInviteBtn'");
    view = finder.findRequiredView(source, R.id.tv_back_project, "field 'tvBackProject'");
    target.tvBackProject = finder.castView(view, R.id.tv_back_project, "field 'tvBackProject'");
    view = finder.findRequiredView(source, R.id.ll_del_home_project, "field 'llDelHomeProject'");
    target.llDelHomeProject = finder.castView(view, R.id.ll_del_home_project, "field 'llDelHomeProject'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
  }

  /**
   * Sets exactly the fields that bind assigned back to null; a field added to bind must also be
   * cleared here.
   */
  @Override public void unbind(T target) {
    target.llTitle = null;
    target.ivTitle = null;
    target.tvState = null;
    target.tvCommitInfo = null;
    target.llShowDetail = null;
    target.tvShowDetailMoney = null;
    target.tvShowDetailTime = null;
    target.tvShowDetailAwardTime = null;
    target.vLine1 = null;
    target.tvInviteBtn = null;
    target.tvBackProject = null;
    target.llDelHomeProject = null;
    target.tvPhone = null;
  }
}
