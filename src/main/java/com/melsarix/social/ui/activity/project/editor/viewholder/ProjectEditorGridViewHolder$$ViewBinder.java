/*
 * Connects the ProjectEditorGridViewHolder fields to the views in its inflated layout and later
 * clears them. bind looks up each id in source through the Finder and casts the view to the
 * field's declared type. If a view is missing, the Finder fails with the quoted field name. unbind
 * sets every field back to null so the holder no longer refers to the views.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorGridViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorGridViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label, "field 'txtLabel'");
    target.txtLabel = finder.castView(view, R.id.label, "field 'txtLabel'");
    view = finder.findRequiredView(source, R.id.action, "field 'txtAction'");
    target.txtAction = finder.castView(view, R.id.action, "field 'txtAction'");
    view = finder.findRequiredView(source, R.id.explain, "field 'txtExplain'");
    target.txtExplain = finder.castView(view, R.id.explain, "field 'txtExplain'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is declared as a plain View, so no cast is needed.
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.txtLabel = null;
    target.txtAction = null;
    target.txtExplain = null;
    target.container = null;
    target.divider = null;
  }
}
