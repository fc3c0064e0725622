/*
 * Binds the qsc_swap_recycler_view view from the source onto ProjectTagFragment's recycler field,
 * casting it on the way, and unbind sets that field back to null.
 */
package com.melsarix.social.ui.fragment.project.main.tag;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectTagFragment$$ViewBinder<T extends ProjectTagFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    target.mQscSwapRecyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mQscSwapRecyclerView = null;
  }
}
