/*
 * Finds the action button and the divider by id in source, casting the first to Button, and clears
 * both fields on unbind. If either id is missing, findRequiredView fails and names the field.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorOneButtonViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorOneButtonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action, "field 'btnAction'");
    target.btnAction = finder.castView(view, R.id.action, "field 'btnAction'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.btnAction = null;
    target.divider = null;
  }
}
