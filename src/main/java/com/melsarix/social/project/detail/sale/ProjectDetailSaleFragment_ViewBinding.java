/*
 * Connects ProjectDetailSaleFragment's recycler view field to the view with that id and clears it
 * again. The lookup fails if the view is missing or has another type, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.melsarix.social.project.detail.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class ProjectDetailSaleFragment_ViewBinding<T extends ProjectDetailSaleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectDetailSaleFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mQscSwapRecyclerView = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'", QSCSwapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the field makes finishLoading in the fragment return early from then on.
    target.mQscSwapRecyclerView = null;

    this.target = null;
  }
}
