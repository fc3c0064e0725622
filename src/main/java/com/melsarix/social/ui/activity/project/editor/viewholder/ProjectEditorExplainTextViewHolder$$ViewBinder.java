/*
 * Finds the content field, counter, both dividers and explanation views by id and stores them in a
 * ProjectEditorExplainTextViewHolder's fields, then nulls them all on unbind.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorExplainTextViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorExplainTextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.content, "field 'edtContent'");
    // content is cast to EditText, so the layout's view with that id must be an EditText.
    target.edtContent = finder.castView(view, R.id.content, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.count, "field 'txtCount'");
    target.txtCount = finder.castView(view, R.id.count, "field 'txtCount'");
    view = finder.findRequiredView(source, R.id.divider1, "field 'divider1'");
    // Dividers are plain Views and are stored without a cast.
    target.divider1 = view;
    view = finder.findRequiredView(source, R.id.explain, "field 'txtExplain'");
    target.txtExplain = finder.castView(view, R.id.explain, "field 'txtExplain'");
    view = finder.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.divider2 = view;
  }

  @Override public void unbind(T target) {
    // Nulling every field releases the views after unbinding.
    target.edtContent = null;
    target.txtCount = null;
    target.divider1 = null;
    target.txtExplain = null;
    target.divider2 = null;
  }
}
