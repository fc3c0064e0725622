/*
 * ButterKnife view binder for the love template fragment. bind looks up the required recycler view
 * by its id in the source, casts it and stores it in the fragment's field; unbind clears the field
 * again.
 */
package com.melsarix.social.ui.fragment.project.main.template;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class ProjectTemplateLoveFragment$$ViewBinder<T extends ProjectTemplateLoveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the layout, ButterKnife fails here and names the field in the
    // quoted description.
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    target.mQscSwapRecyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mQscSwapRecyclerView = null;
  }
}
