/*
 * Butterknife binding that fills the activity's list and toolbar fields from the inflated layout
 * and clears them on unbind. The lookups are required ones, so a missing view id or a view of the
 * wrong type throws at bind time.
 */
package com.melsarix.social.trade.order.list.love;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class OrderListLoveActivity_ViewBinding<T extends OrderListLoveActivity> implements Unbinder {
  protected T target;

  public OrderListLoveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'mRv'", QSCSwapRecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRv = null;
    target.mToolbar = null;

    this.target = null;
  }
}
