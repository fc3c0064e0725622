/*
 * Binds the fragment's recycler view by looking up the required view by id in the inflated layout,
 * throwing if it is absent. unbind clears that field and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.melsarix.social.userCenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> implements Unbinder {
  protected T target;

  public UserCenterFragment_ViewBinding(T target, View source) {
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
