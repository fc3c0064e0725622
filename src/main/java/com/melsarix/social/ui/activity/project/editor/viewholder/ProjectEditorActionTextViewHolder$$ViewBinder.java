/*
 * Finds the label, content, action and divider views by id and stores them in a
 * ProjectEditorActionTextViewHolder's fields, then nulls them again on unbind.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorActionTextViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorActionTextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, when the id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.label, "field 'txtLabel'");
    target.txtLabel = finder.castView(view, R.id.label, "field 'txtLabel'");
    view = finder.findRequiredView(source, R.id.content, "field 'edtContent'");
    // content is cast to EditText here, so the view with that id in the layout must be an
    // EditText.
    target.edtContent = finder.castView(view, R.id.content, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.action, "field 'txtAction'");
    target.txtAction = finder.castView(view, R.id.action, "field 'txtAction'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider stays a plain View and needs no cast.
    target.divider = view;
  }

  @Override public void unbind(T target) {
    // Clearing the fields releases the view references after unbinding.
    target.txtLabel = null;
    target.edtContent = null;
    target.txtAction = null;
    target.divider = null;
  }
}
