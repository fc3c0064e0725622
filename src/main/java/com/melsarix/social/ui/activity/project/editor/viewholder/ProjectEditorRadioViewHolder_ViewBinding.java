/*
 * Generated ButterKnife binder for ProjectEditorRadioViewHolder. The constructor finds the label,
 * the radio group, both radio buttons and the divider in source by id and casts them to the field
 * types, throwing if one is missing or of another type. unbind clears those five fields and the
 * target.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorRadioViewHolder_ViewBinding<T extends ProjectEditorRadioViewHolder> implements Unbinder {
  protected T target;

  public ProjectEditorRadioViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'txtLabel'", TextView.class);
    target.containerRadio = Utils.findRequiredViewAsType(source, R.id.radio_container, "field 'containerRadio'", RadioGroup.class);
    target.btnRadio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'btnRadio0'", RadioButton.class);
    target.btnRadio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'btnRadio1'", RadioButton.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
    target.containerRadio = null;
    target.btnRadio0 = null;
    target.btnRadio1 = null;
    target.divider = null;
  }
}
