/*
 * Looks up the required recycler view by R.id.qsc_swap_recycler_view, casts it and stores it in
 * recyclerView; unbind sets the field back to null.
 */
package com.melsarix.social.ui.fragment.account.transaction;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TransactionRecordOutFragment$$ViewBinder<T extends com.melsarix.social.ui.fragment.account.transaction.TransactionRecordOutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Cleared when the fragment calls ButterKnife.unbind in onDestroy.
    target.recyclerView = null;
  }
}
