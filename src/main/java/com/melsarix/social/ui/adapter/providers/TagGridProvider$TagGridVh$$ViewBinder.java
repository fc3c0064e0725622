/*
 * Binds TagGridVh.rv to the RecyclerView with id rv, failing through findRequiredView if the
 * layout lacks it, and clears the field on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TagGridProvider$TagGridVh$$ViewBinder<T extends TagGridProvider.TagGridVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override
  public void unbind(T target) {
    target.rv = null;
  }
}
