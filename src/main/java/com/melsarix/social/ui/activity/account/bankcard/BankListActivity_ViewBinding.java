/*
 * Looks up the required swipe recycler view by id and assigns it to the activity's field. unbind
 * sets that field and the target to null, and throws if called a second time.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class BankListActivity_ViewBinding<T extends BankListActivity> implements Unbinder {
  protected T target;

  public BankListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mQscSwapRecyclerView = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'", QSCSwapRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQscSwapRecyclerView = null;

    this.target = null;
  }
}
