/*
 * Finds the required recycler view in the inflated layout by R.id.qsc_swap_recycler_view, casts it
 * and assigns it to recyclerView; unbind clears the field.
 */
package com.melsarix.social.ui.fragment.account.transaction;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TransactionRecordInFragment$$ViewBinder<T extends com.melsarix.social.ui.fragment.account.transaction.TransactionRecordInFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Cleared through ButterKnife.unbind, which the fragment calls in onDestroy.
    target.recyclerView = null;
  }
}
