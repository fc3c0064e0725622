/*
 * Connects the label, switch and divider fields of a toggle view holder to views found by id in
 * the inflated row, and clears those fields on unbind.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorToggleViewHolder_ViewBinding<T extends ProjectEditorToggleViewHolder> implements Unbinder {
  protected T target;

  public ProjectEditorToggleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the error names
    // the field.
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'txtLabel'", TextView.class);
    target.viewToggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'viewToggle'", SwitchCompat.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
    target.viewToggle = null;
    target.divider = null;
  }
}
