/*
 * Fills the holder's label, editable content, action and divider fields from views found by id in
 * the inflated row, and nulls them on unbind. Each lookup is required, and the content and action
 * views are cast to EditText and TextView, so a missing or wrongly typed view fails at
 * construction. Calling unbind twice throws.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorActionTextViewHolder_ViewBinding<T extends ProjectEditorActionTextViewHolder> implements Unbinder {
  protected T target;

  public ProjectEditorActionTextViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'txtLabel'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'edtContent'", EditText.class);
    target.txtAction = Utils.findRequiredViewAsType(source, R.id.action, "field 'txtAction'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
    target.edtContent = null;
    target.txtAction = null;
    target.divider = null;
  }
}
