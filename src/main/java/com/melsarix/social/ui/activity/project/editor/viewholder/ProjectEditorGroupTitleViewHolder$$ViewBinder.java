/*
 * Wires ProjectEditorGroupTitleViewHolder's three fields to views found by id in source, and
 * clears them on unbind. findRequiredView fails, naming the field, if the layout lacks an id.
 * castView converts each view to the field's declared type.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import com.melsarix.social.R;
import android.view.View;

import butterknife.ButterKnife;

public class ProjectEditorGroupTitleViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorGroupTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title is found by the support library's title id, matching the annotation on txtTitle.
    view = finder.findRequiredView(source, android.support.v4.R.id.title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, android.support.v4.R.id.title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.action, "field 'txtAction'");
    target.txtAction = finder.castView(view, R.id.action, "field 'txtAction'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.txtAction = null;
    target.divider = null;
  }
}
