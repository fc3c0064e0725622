/*
 * Binds the toolbar by id from the given source and attaches debouncing click listeners to the
 * four share icons, each calling the matching handler on the target. Every lookup is required, so
 * a missing id fails with the quoted member name.
 */
package com.melsarix.social.ui.activity.insurance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class InsuranceSuccessActivity$$ViewBinder<T extends InsuranceSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The view variable is reused for each icon, but each listener calls its own handler on the
    // target rather than reading the variable.
    view = finder.findRequiredView(source, R.id.iv_share_wechat, "method 'onClickShareWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShareWechat();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_wechat_moment, "method 'onClickShareWechatMoment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShareWechatMoment();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_qq_zone, "method 'onClickShareQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShareQq();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_weibo, "method 'onClickShareWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShareWeibo();
      }
    });
  }

  /**
   * Only the toolbar is nulled; the four share icons keep listeners that call back into the
   * target.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
