/*
 * Binds and clears the single nested RecyclerView of a recycler row holder. The constructor finds
 * recycler_view under source and stores it in the target; unbind nulls it and the target, so a
 * repeat call throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.account.transaction;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class TransactionDetailAdapter$VHRecyclerItem_ViewBinding<T extends TransactionDetailAdapter.VHRecyclerItem> implements Unbinder {
  protected T target;

  public TransactionDetailAdapter$VHRecyclerItem_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
