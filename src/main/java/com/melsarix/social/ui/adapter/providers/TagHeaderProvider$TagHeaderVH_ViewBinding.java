/*
 * Routes taps on the action_change view of a TagHeaderVH to its onActionChange method through a
 * debouncing listener. On unbind it removes that listener and drops the view and the target. No
 * view field of the holder is assigned; only the click is bound.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class TagHeaderProvider$TagHeaderVH_ViewBinding<T extends TagHeaderProvider.TagHeaderVH> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener; the holder has no field for this view.
   */
  private View actionChangeView;

  public TagHeaderProvider$TagHeaderVH_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_change, "method 'onActionChange'");
    actionChangeView = view;
    // The debouncing listener ignores clicks that arrive before the current one is handled, so a
    // fast double tap runs onActionChange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionChange();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    actionChangeView.setOnClickListener(null);
    actionChangeView = null;

    this.target = null;
  }
}
