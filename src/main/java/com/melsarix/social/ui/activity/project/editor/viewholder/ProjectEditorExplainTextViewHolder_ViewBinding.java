/*
 * Finds the EditText, the counter, the two dividers and the explanation TextView in the row by id
 * and assigns them to the holder. Construction fails if any id is missing or has the wrong type.
 * unbind nulls all five fields and drops the target, so calling it again throws
 * IllegalStateException.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorExplainTextViewHolder_ViewBinding<T extends ProjectEditorExplainTextViewHolder> implements Unbinder {
  protected T target;

  public ProjectEditorExplainTextViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'edtContent'", EditText.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'txtCount'", TextView.class);
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.txtExplain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'txtExplain'", TextView.class);
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtContent = null;
    target.txtCount = null;
    target.divider1 = null;
    target.txtExplain = null;
    target.divider2 = null;

    this.target = null;
  }
}
