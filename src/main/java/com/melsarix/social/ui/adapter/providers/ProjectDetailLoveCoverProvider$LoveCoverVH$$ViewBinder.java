/*
 * Binds LoveCoverVH's single recyclerView field to the view with id recycler_view, failing through
 * findRequiredView if the layout lacks it, and clears the field again in unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveCoverProvider$LoveCoverVH$$ViewBinder<T extends ProjectDetailLoveCoverProvider.LoveCoverVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
