/*
 * Wires the three support rows of ProjectDetailSaleKehuDialogFragment to its click methods and
 * removes them again. The constructor finds each view by id and installs a
 * DebouncingOnClickListener that calls the matching method on target; the views are kept in fields
 * so unbind can remove those listeners. unbind then drops the views and the target, and a second
 * call throws IllegalStateException.
 */
package com.melsarix.social.project.detail.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailSaleKehuDialogFragment_ViewBinding<T extends ProjectDetailSaleKehuDialogFragment> implements Unbinder {
  protected T target;

  private View viewBottomSupport;

  private View viewBottomCall;

  private View viewBottomCancelSupport;

  @UiThread
  public ProjectDetailSaleKehuDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bottomSupport, "method 'onClickOnline'");
    viewBottomSupport = view;
    // DebouncingOnClickListener ignores a rapid repeated click, so one tap does not dismiss and
    // notify the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomCall, "method 'onClickCall'");
    viewBottomCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomCancelSupport, "method 'onClickCancel'");
    viewBottomCancelSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners stops the views from holding the fragment after unbind.
    viewBottomSupport.setOnClickListener(null);
    viewBottomSupport = null;
    viewBottomCall.setOnClickListener(null);
    viewBottomCall = null;
    viewBottomCancelSupport.setOnClickListener(null);
    viewBottomCancelSupport = null;

    this.target = null;
  }
}
