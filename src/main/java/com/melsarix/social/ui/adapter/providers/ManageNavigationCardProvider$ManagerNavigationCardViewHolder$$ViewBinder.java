/*
 * Finds recycler_view under source, casts it to RecyclerView and stores it in the holder's field
 * during ButterKnife.bind. The lookup or cast fails outright if the id is missing or the view is
 * another type. unbind clears the field.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ManageNavigationCardProvider$ManagerNavigationCardViewHolder$$ViewBinder<T extends ManageNavigationCardProvider.ManagerNavigationCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
