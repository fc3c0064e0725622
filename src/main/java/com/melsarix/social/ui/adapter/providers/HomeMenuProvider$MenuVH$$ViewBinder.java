/*
 * Binds the root layout, icon and title views of MenuVH by id from its inflated layout, and nulls
 * them in unbind. Each lookup is required, so a missing or wrongly typed view fails with the
 * quoted field name.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomeMenuProvider$MenuVH$$ViewBinder<T extends HomeMenuProvider.MenuVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Clears all three references, including the public icon and title, so listeners must not use
   * them after this.
   */
  @Override public void unbind(T target) {
    target.llRoot = null;
    target.ivIcon = null;
    target.tvTitle = null;
  }
}
