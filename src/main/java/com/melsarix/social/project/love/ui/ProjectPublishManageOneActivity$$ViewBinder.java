/*
 * Binds ProjectPublishManageOneActivity's toolbar and recycler fields and routes taps on tv_start
 * to tvStart through a debouncing listener; unbind clears the two fields.
 */
package com.melsarix.social.project.love.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectPublishManageOneActivity$$ViewBinder<T extends com.melsarix.social.project.love.ui.ProjectPublishManageOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    target.mQscSwapRecyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    // tv_start has no field, only a click method, so its view is looked up but not stored. The
    // required lookup still fails if the layout lacks that id.
    view = finder.findRequiredView(source, R.id.tv_start, "method 'tvStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvStart();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mQscSwapRecyclerView = null;
  }
}
