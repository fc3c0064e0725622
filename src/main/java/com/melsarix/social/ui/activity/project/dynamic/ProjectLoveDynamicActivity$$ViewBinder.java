/*
 * Binds the dynamic screen's toolbar and fragment container to their fields. findRequiredView
 * makes the bind fail when either view is absent. Unbind clears both references so the activity no
 * longer holds them.
 */
package com.melsarix.social.ui.activity.project.dynamic;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectLoveDynamicActivity$$ViewBinder<T extends ProjectLoveDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
  }

  /**
   * Nulls the fields only; the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.fragmentContainer = null;
  }
}
