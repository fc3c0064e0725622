/*
 * Stores the holder's one list view in recyclerView when bound and clears it on unbind; a layout
 * without that id makes bind throw.
 */
package com.melsarix.social.home.index;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomeAdapter$HomeInsuranceCardViewHolder$$ViewBinder<T extends HomeAdapter.HomeInsuranceCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
