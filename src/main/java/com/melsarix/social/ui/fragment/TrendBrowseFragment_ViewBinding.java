/*
 * Connects a TrendBrowseFragment to its layout. The constructor looks up the toolbar and the swipe
 * recycler view in source and stores them in the fragment's fields, failing if either is missing
 * or of another type. unbind clears both fields and the target, so a second unbind throws.
 */
package com.melsarix.social.ui.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class TrendBrowseFragment_ViewBinding<T extends TrendBrowseFragment> implements Unbinder {
  protected T target;

  public TrendBrowseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mQscSwapRecyclerView = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'", QSCSwapRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mQscSwapRecyclerView = null;

    this.target = null;
  }
}
