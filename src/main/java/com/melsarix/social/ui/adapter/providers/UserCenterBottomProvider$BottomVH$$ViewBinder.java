/*
 * Binds the tvTipContent field of BottomVH to tv_tip_content, failing with the field description
 * when the view is missing. unbind nulls the field so the holder drops the view.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class UserCenterBottomProvider$BottomVH$$ViewBinder<T extends UserCenterBottomProvider.BottomVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip_content, "field 'tvTipContent'");
    target.tvTipContent = finder.castView(view, R.id.tv_tip_content, "field 'tvTipContent'");
  }

  @Override public void unbind(T target) {
    target.tvTipContent = null;
  }
}
