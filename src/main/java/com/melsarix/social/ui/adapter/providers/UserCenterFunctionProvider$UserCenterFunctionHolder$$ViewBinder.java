/*
 * Binds the rvGrid field of UserCenterFunctionHolder to the rv_grid RecyclerView, failing with the
 * field description when the layout lacks it. unbind nulls the field.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class UserCenterFunctionProvider$UserCenterFunctionHolder$$ViewBinder<T extends UserCenterFunctionProvider.UserCenterFunctionHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_grid, "field 'rvGrid'");
    target.rvGrid = finder.castView(view, R.id.rv_grid, "field 'rvGrid'");
  }

  @Override public void unbind(T target) {
    target.rvGrid = null;
  }
}
