/*
 * Finds the label, content and divider views by id and stores them in a
 * ProjectEditorClickableLabelTextViewHolder's fields, then nulls them again on unbind.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorClickableLabelTextViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorClickableLabelTextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, when the layout lacks the id; castView converts
    // the view to the field's TextView type.
    view = finder.findRequiredView(source, R.id.label, "field 'txtLabel'");
    target.txtLabel = finder.castView(view, R.id.label, "field 'txtLabel'");
    view = finder.findRequiredView(source, R.id.content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is a plain View, so it is stored without a cast.
    target.divider = view;
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the references to the views.
    target.txtLabel = null;
    target.txtContent = null;
    target.divider = null;
  }
}
