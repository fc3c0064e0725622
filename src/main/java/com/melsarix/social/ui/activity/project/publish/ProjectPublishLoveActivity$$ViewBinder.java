/*
 * Binds the toolbar and list of the charity publish screen, and wires the two bottom buttons to
 * clickLeft and clickRight.
 */
package com.melsarix.social.ui.activity.project.publish;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectPublishLoveActivity$$ViewBinder<T extends ProjectPublishLoveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The fields and both clickable views are required, so a missing id fails during bind.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // Clicks on dd_left go through ButterKnife's debouncing listener, which filters rapid repeat
    // clicks before it calls the target.
    view = finder.findRequiredView(source, R.id.dd_left, "method 'clickLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLeft();
      }
    });
    // dd_right is wired the same way, calling clickRight.
    view = finder.findRequiredView(source, R.id.dd_right, "method 'clickRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRight();
      }
    });
  }

  /**
   * Only the two fields are cleared. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
  }
}
