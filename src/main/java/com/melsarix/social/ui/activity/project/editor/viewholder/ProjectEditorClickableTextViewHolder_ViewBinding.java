/*
 * Looks up the content TextView and the divider in the row by id and assigns them to the holder's
 * fields, failing if either is missing or has the wrong type. unbind clears both fields and the
 * target, so a second call throws IllegalStateException.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorClickableTextViewHolder_ViewBinding<T extends ProjectEditorClickableTextViewHolder> implements Unbinder {
  protected T target;

  public ProjectEditorClickableTextViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'txtContent'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtContent = null;
    target.divider = null;

    this.target = null;
  }
}
