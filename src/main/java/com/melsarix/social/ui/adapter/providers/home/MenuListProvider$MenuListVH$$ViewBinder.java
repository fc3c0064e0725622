/*
 * Binds MenuListVH.recyclerView to the view with id recyclerView in the shared
 * common_only_recycler layout and clears it on unbind.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class MenuListProvider$MenuListVH$$ViewBinder<T extends MenuListProvider.MenuListVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field text if the id is missing. castView casts the view to
    // RecyclerView.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
