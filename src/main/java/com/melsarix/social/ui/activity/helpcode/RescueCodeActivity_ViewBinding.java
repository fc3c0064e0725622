/*
 * Attaches the toolbar and swipe list of a RescueCodeActivity to the views with matching ids under
 * the given root. Each lookup fails if the view is missing or has another type, and unbind
 * releases the views again.
 */
package com.melsarix.social.ui.activity.helpcode;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class RescueCodeActivity_ViewBinding<T extends RescueCodeActivity> implements Unbinder {
  protected T target;

  public RescueCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.qscSwapRecyclerView = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'qscSwapRecyclerView'", QSCSwapRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears the target reference after nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.qscSwapRecyclerView = null;

    this.target = null;
  }
}
