/*
 * Looks up the toolbar and recycler view with findRequiredView, which makes binding fail if either
 * is missing, and casts each to its field type. unbind nulls both fields. The toolbar is found by
 * a numeric literal id.
 */
package com.melsarix.social.ui.activity.project.record;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class ProjectRecordBrowseOtherActivity$$ViewBinder<T extends ProjectRecordBrowseOtherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    target.mQscSwapRecyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
  }

  @Override public void unbind(T target) {
    // Clearing both fields leaves the target holding no views after unbind.
    target.toolbar = null;
    target.mQscSwapRecyclerView = null;
  }
}
