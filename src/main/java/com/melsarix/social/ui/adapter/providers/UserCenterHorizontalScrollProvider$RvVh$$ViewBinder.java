/*
 * Binds RvVh's single RecyclerView field from the item layout, failing if R.id.rv is missing, and
 * clears it again on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class UserCenterHorizontalScrollProvider$RvVh$$ViewBinder<T extends UserCenterHorizontalScrollProvider.RvVh> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override public void unbind(T target) {
    target.rv = null;
  }
}
