/*
 * Binds ActivitiesListVH.recyclerView to the view with id recyclerView when a holder is created
 * and sets it back to null on unbind.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ActivitiesListProvider$ActivitiesListVH$$ViewBinder<T extends ActivitiesListProvider.ActivitiesListVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text if the inflated layout lacks this id.
    // castView then casts the view to the field's RecyclerView type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference means the holder no longer keeps the view alive.
    target.recyclerView = null;
  }
}
