/*
 * Butter Knife binding for QSCSwapRecyclerView. The constructor finds four required views by id,
 * including the RecyclerView under swipe_target, and assigns them to the target's fields, failing
 * if one is absent or of the wrong type. unbind nulls them once; a repeat call throws.
 */
package com.melsarix.social.ui.view.swap;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melsarix.social.R;

public class QSCSwapRecyclerView_ViewBinding<T extends QSCSwapRecyclerView> implements Unbinder {
  protected T target;

  public QSCSwapRecyclerView_ViewBinding(T target, View source) {
    // The target is kept so that unbind knows which object's fields to clear.
    this.target = target;

    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", QSCRefreshHeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", QSCLoadMoreFooterView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes unbind a one-shot operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;

    // Clearing target here is what the guard checks on the next call.
    this.target = null;
  }
}
