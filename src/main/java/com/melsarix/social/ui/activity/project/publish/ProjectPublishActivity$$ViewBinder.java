/*
 * Binds the toolbar and list of the project publish screen to their layout views, and clears them
 * on unbind.
 */
package com.melsarix.social.ui.activity.project.publish;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectPublishActivity$$ViewBinder<T extends ProjectPublishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required. A missing id or wrong type fails, naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Drops both view references held by the target.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
  }
}
