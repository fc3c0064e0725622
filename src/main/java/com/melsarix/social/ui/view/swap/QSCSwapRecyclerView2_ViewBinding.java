/*
 * Butter Knife binding for QSCSwapRecyclerView2. The constructor looks up five required child
 * views by id in source and stores them on the target's fields, failing at once if one is missing
 * or has the wrong type. unbind clears those fields and can run only once.
 */
package com.melsarix.social.ui.view.swap;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melsarix.social.R;

public class QSCSwapRecyclerView2_ViewBinding<T extends QSCSwapRecyclerView2> implements Unbinder {
  protected T target;

  public QSCSwapRecyclerView2_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", QSCRefreshHeaderView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", QSCLoadMoreFooterView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView applies no type cast, so emptyLay stays a plain View.
    target.emptyLay = Utils.findRequiredView(source, R.id.emptyLay, "field 'emptyLay'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshHeader = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
    target.recyclerView = null;
    target.emptyLay = null;

    // Dropping the target is what makes any later unbind fail.
    this.target = null;
  }
}
