/*
 * Generated ButterKnife binder for ProjectEditorLabelTextViewHolder. The constructor finds the
 * label, content and divider views in source by id and stores them in the holder's fields,
 * throwing if one is missing or of the wrong type; unbind nulls those fields and its own target.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorLabelTextViewHolder_ViewBinding<T extends ProjectEditorLabelTextViewHolder> implements Unbinder {
  protected T target;

  public ProjectEditorLabelTextViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'txtLabel'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'edtContent'", EditText.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
    target.edtContent = null;
    target.divider = null;
  }
}
