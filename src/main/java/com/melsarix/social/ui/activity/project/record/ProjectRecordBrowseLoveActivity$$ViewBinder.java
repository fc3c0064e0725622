/*
 * Fills the activity's toolbar and recycler view fields from a view source through the finder, and
 * clears them again on unbind. findRequiredView makes binding fail when either view is missing;
 * the toolbar is found by a numeric literal id.
 */
package com.melsarix.social.ui.activity.project.record;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class ProjectRecordBrowseLoveActivity$$ViewBinder<T extends ProjectRecordBrowseLoveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    target.mQscSwapRecyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
  }

  /**
   * Both references are set to null so the target keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mQscSwapRecyclerView = null;
  }
}
