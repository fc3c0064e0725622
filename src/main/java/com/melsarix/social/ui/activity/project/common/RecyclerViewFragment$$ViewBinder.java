/*
 * Binds the toolbar view to barTool and the list view to list, and fails if either id is missing
 * from the inflated layout.
 */
package com.melsarix.social.ui.activity.project.common;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class RecyclerViewFragment$$ViewBinder<T extends com.melsarix.social.ui.activity.project.common.RecyclerViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'barTool'");
    target.barTool = finder.castView(view, R.id.toolbar, "field 'barTool'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  /**
   * Both references are cleared so the fragment keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.barTool = null;
    target.list = null;
  }
}
