/*
 * Connects a ProjectInsuranceInfoVH to the ten views of the insurance item: the icon, four text
 * labels, the on/off switch and the five check boxes btn1 to btn5. The constructor looks up each
 * view by id under source and checks its type, and fails when one is missing or of another class.
 * unbind sets every field and the stored holder back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectInsuranceInfoProvider$ProjectInsuranceInfoVH_ViewBinding<T extends ProjectInsuranceInfoProvider.ProjectInsuranceInfoVH> implements Unbinder {
  protected T target;

  public ProjectInsuranceInfoProvider$ProjectInsuranceInfoVH_ViewBinding(T target, View source) {
    this.target = target;

    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.tvProjectEditHelp = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'", TextView.class);
    target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", SwitchCompat.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", CheckBox.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", CheckBox.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", CheckBox.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", CheckBox.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and stops here with an exception, without touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditHelp = null;
    target.tvProjectEditAsy = null;
    target.toggle = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;

    // Clearing target is what makes the check above fire on a repeated unbind.
    this.target = null;
  }
}
