/*
 * Fills the holder's text and divider fields from views found by id in the inflated row, and
 * clears them on unbind. Both lookups are required, so a missing view makes the constructor throw.
 * A second unbind throws, because target is already null.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorCenterTextViewHolder_ViewBinding<T extends ProjectEditorCenterTextViewHolder> implements Unbinder {
  protected T target;

  public ProjectEditorCenterTextViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtText = Utils.findRequiredViewAsType(source, R.id.text, "field 'txtText'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtText = null;
    target.divider = null;
  }
}
