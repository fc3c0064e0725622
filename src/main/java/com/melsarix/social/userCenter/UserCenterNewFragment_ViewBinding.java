/*
 * Looks up the required recycler view by id in the layout, throwing if it is missing, and stores
 * it in the fragment's field. unbind nulls both that field and the target, so calling it twice
 * throws IllegalStateException.
 */
package com.melsarix.social.userCenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class UserCenterNewFragment_ViewBinding<T extends UserCenterNewFragment> implements Unbinder {
  protected T target;

  public UserCenterNewFragment_ViewBinding(T target, View source) {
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
