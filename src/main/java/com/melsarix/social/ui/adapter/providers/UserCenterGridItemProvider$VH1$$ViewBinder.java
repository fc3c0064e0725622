/*
 * Fills VH1's four view fields from the inflated tile layout and clears them again on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class UserCenterGridItemProvider$VH1$$ViewBinder<T extends UserCenterGridItemProvider.VH1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup uses the required variant, so a layout missing one of these ids fails at bind
    // time with the quoted field name in the message. castView then checks that the view fits the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.iv_red_dot, "field 'ivRedDot'");
    target.ivRedDot = finder.castView(view, R.id.iv_red_dot, "field 'ivRedDot'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Nulling the fields drops the holder's references to the tile's views.
   */
  @Override public void unbind(T target) {
    target.llRoot = null;
    target.ivIcon = null;
    target.ivRedDot = null;
    target.tvTitle = null;
  }
}
