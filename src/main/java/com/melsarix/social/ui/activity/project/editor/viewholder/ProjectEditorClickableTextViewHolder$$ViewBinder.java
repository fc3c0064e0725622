/*
 * Finds the content and divider views by id and stores them in a
 * ProjectEditorClickableTextViewHolder's fields, then nulls them again on unbind.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorClickableTextViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorClickableTextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'txtContent'");
    // castView makes content a TextView; findRequiredView fails, naming the field, if the id is
    // missing.
    target.txtContent = finder.castView(view, R.id.content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    // Nulling releases the views after unbinding.
    target.txtContent = null;
    target.divider = null;
  }
}
