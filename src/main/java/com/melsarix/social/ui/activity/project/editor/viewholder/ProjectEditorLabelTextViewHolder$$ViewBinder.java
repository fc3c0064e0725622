/*
 * Binds ProjectEditorLabelTextViewHolder's label, content and divider fields to views found by id
 * in source. The first two are cast to their declared types, and all three are set to null on
 * unbind. A missing id makes findRequiredView fail with a message naming the field.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorLabelTextViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorLabelTextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label, "field 'txtLabel'");
    target.txtLabel = finder.castView(view, R.id.label, "field 'txtLabel'");
    view = finder.findRequiredView(source, R.id.content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.content, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.txtLabel = null;
    target.edtContent = null;
    target.divider = null;
  }
}
