/*
 * Binds the activity's toolbar and swipe recycler view fields from the inflated layout, failing if
 * either id is missing or has the wrong type. unbind clears both fields again.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class BankCardListActivity_ViewBinding<T extends BankCardListActivity> implements Unbinder {
  protected T target;

  public BankCardListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mQscSwapRecyclerView = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'", QSCSwapRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mQscSwapRecyclerView = null;

    this.target = null;
  }
}
