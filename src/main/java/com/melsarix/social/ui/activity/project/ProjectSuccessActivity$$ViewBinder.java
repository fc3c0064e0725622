/*
 * Connects each annotated field of ProjectSuccessActivity to its view in the inflated layout, and
 * clears those fields again. bind runs inside ButterKnife.bind. It looks up each id with
 * findRequiredView and then narrows the result with castView to the field's declared type.
 */
package com.melsarix.social.ui.activity.project;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSuccessActivity$$ViewBinder<T extends ProjectSuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id makes findRequiredView fail with an error. The quoted
   * description names the field that could not be filled, and castView reports a type mismatch the
   * same way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it holds only the most recent view found.
    View view;
    view = finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    target.ivToolbarStep = finder.castView(view, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_share_wechat, "field 'ivShareWechat'");
    target.ivShareWechat = finder.castView(view, R.id.iv_share_wechat, "field 'ivShareWechat'");
    view = finder.findRequiredView(source, R.id.iv_share_wechat_moment, "field 'ivShareWechatMoment'");
    target.ivShareWechatMoment = finder.castView(view, R.id.iv_share_wechat_moment, "field 'ivShareWechatMoment'");
    view = finder.findRequiredView(source, R.id.iv_share_qq_zone, "field 'ivShareQQZone'");
    target.ivShareQQZone = finder.castView(view, R.id.iv_share_qq_zone, "field 'ivShareQQZone'");
    view = finder.findRequiredView(source, R.id.iv_share_weibo, "field 'ivShareWeibo'");
    target.ivShareWeibo = finder.castView(view, R.id.iv_share_weibo, "field 'ivShareWeibo'");
    view = finder.findRequiredView(source, R.id.btn_view_project, "field 'btnViewProject'");
    target.btnViewProject = finder.castView(view, R.id.btn_view_project, "field 'btnViewProject'");
    view = finder.findRequiredView(source, R.id.btn_apply_recommend, "field 'btnApplyRecommend'");
    target.btnApplyRecommend = finder.castView(view, R.id.btn_apply_recommend, "field 'btnApplyRecommend'");
    view = finder.findRequiredView(source, R.id.tv_project_check, "field 'tvProjectCheck'");
    target.tvProjectCheck = finder.castView(view, R.id.tv_project_check, "field 'tvProjectCheck'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'shareLayout'");
    target.shareLayout = finder.castView(view, R.id.ll_share, "field 'shareLayout'");
    view = finder.findRequiredView(source, R.id.ic_pic, "field 'icPic'");
    target.icPic = finder.castView(view, R.id.ic_pic, "field 'icPic'");
  }

  /**
   * Sets every bound field back to null so the target no longer holds references to the layout's
   * views. Any later access to a field before a new bind will throw NullPointerException.
   */
  @Override public void unbind(T target) {
    target.ivToolbarStep = null;
    target.toolbar = null;
    target.ivShareWechat = null;
    target.ivShareWechatMoment = null;
    target.ivShareQQZone = null;
    target.ivShareWeibo = null;
    target.btnViewProject = null;
    target.btnApplyRecommend = null;
    target.tvProjectCheck = null;
    target.tvText = null;
    target.shareLayout = null;
    target.icPic = null;
  }
}
