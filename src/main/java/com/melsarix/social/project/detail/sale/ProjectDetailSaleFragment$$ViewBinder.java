/*
 * Finds the required recycler view by id, casts it and stores it in mQscSwapRecyclerView. unbind
 * sets it back to null, which onLoadComplete guards against.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class ProjectDetailSaleFragment$$ViewBinder<T extends ProjectDetailSaleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    target.mQscSwapRecyclerView = (QSCSwapRecyclerView) finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mQscSwapRecyclerView = null;
  }
}
