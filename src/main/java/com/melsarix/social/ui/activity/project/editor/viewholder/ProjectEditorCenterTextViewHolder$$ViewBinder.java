/*
 * Finds the text and divider views by id and stores them in a ProjectEditorCenterTextViewHolder's
 * fields, then nulls them on unbind.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorCenterTextViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorCenterTextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'txtText'");
    // findRequiredView fails, naming the field, if the id is absent; castView gives the TextView
    // type.
    target.txtText = finder.castView(view, R.id.text, "field 'txtText'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    // Nulling releases the views after unbinding.
    target.txtText = null;
    target.divider = null;
  }
}
