/*
 * Fills the holder's label, content and divider fields from views found by id in the inflated row,
 * and nulls them on unbind. Every lookup is required, so a missing or wrongly typed view makes the
 * constructor throw. Calling unbind a second time throws, since target has already been cleared.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorClickableLabelTextViewHolder_ViewBinding<T extends ProjectEditorClickableLabelTextViewHolder> implements Unbinder {
  protected T target;

  public ProjectEditorClickableLabelTextViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'txtLabel'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'txtContent'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
    target.txtContent = null;
    target.divider = null;
  }
}
