/*
 * Connects ProjectPropertyBottomDialog's fields to views in the inflated layout: iv_close goes
 * into ivClose and its debounced click calls onViewClicked, and list goes into list, both views
 * being required. unbind clears those fields and the click listener and may run only once.
 */
package com.melsarix.social.project.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectPropertyBottomDialog_ViewBinding<T extends ProjectPropertyBottomDialog> implements Unbinder {
  protected T target;

  private View ivCloseView;

  public ProjectPropertyBottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_close view; the description names the field and method for
    // the error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so unbind can remove the click listener.
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.list = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
