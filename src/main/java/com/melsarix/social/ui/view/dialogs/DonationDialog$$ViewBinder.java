/*
 * ButterKnife binder for DonationDialog: bind resolves every @Bind id in the dialog's content,
 * casts each view to its field type and assigns it, and unbind sets all twelve fields back to
 * null. Unlike the AnimationLayout binder, it attaches no click listeners.
 */
package com.melsarix.social.ui.view.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class DonationDialog$$ViewBinder<T extends DonationDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids fails binding instead of leaving
   * a null field; the description string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view = finder.findRequiredView(source, R.id.rl_timer, "field 'rlTimer'");
    // rlTimer and tvTime must be bound before the first onCountDown tick, since formatTime writes
    // to both.
    target.rlTimer = finder.castView(view, R.id.rl_timer, "field 'rlTimer'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_title_prompt, "field 'tvTitlePrompt'");
    target.tvTitlePrompt = finder.castView(view, R.id.tv_title_prompt, "field 'tvTitlePrompt'");
    view = finder.findRequiredView(source, R.id.tv_content_top, "field 'tvContentTop'");
    target.tvContentTop = finder.castView(view, R.id.tv_content_top, "field 'tvContentTop'");
    view = finder.findRequiredView(source, R.id.tv_content_bottom, "field 'tvContentBottom'");
    target.tvContentBottom = finder.castView(view, R.id.tv_content_bottom, "field 'tvContentBottom'");
    view = finder.findRequiredView(source, R.id.tv_wx_share, "field 'tvWxShare'");
    target.tvWxShare = finder.castView(view, R.id.tv_wx_share, "field 'tvWxShare'");
    // The two WeChat containers are bound as fields; their ids are the ones DonationDialog.onClick
    // switches on.
    view = finder.findRequiredView(source, R.id.wechatView, "field 'wechatView'");
    target.wechatView = finder.castView(view, R.id.wechatView, "field 'wechatView'");
    view = finder.findRequiredView(source, R.id.tv_wxcircle_share, "field 'tvWxcircleShare'");
    target.tvWxcircleShare = finder.castView(view, R.id.tv_wxcircle_share, "field 'tvWxcircleShare'");
    view = finder.findRequiredView(source, R.id.wechatMomentView, "field 'wechatMomentView'");
    target.wechatMomentView = finder.castView(view, R.id.wechatMomentView, "field 'wechatMomentView'");
  }

  /**
   * Clears all view references; formatTime and refreshViews read these fields, so they need the
   * views bound when they run.
   */
  @Override public void unbind(T target) {
    target.imgClose = null;
    target.rlTimer = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvUnit = null;
    target.tvTitlePrompt = null;
    target.tvContentTop = null;
    target.tvContentBottom = null;
    target.tvWxShare = null;
    target.wechatView = null;
    target.tvWxcircleShare = null;
    target.wechatMomentView = null;
  }
}
