/*
 * Maps each of the eight views of the diagnosis view holder, including the SwitchCompat toggle,
 * from the item view into the holder's fields and releases them on unbind. The views are reachable
 * through the holder only between these two calls.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSickDiagnoseProvider$ProjectSickDiagnoseVH_ViewBinding<T extends ProjectSickDiagnoseProvider.ProjectSickDiagnoseVH> implements Unbinder {
  protected T target;

  public ProjectSickDiagnoseProvider$ProjectSickDiagnoseVH_ViewBinding(T target, View source) {
    this.target = target;

    // The service-code holder also binds the ids iv_project_edit_icon, tv_project_edit_label,
    // tv_project_edit_help and tv_project_edit_asy, so both layouts must define them; each lookup
    // here throws if its id is missing or the view is of another type.
    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.tvProjectEditHelp = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'", TextView.class);
    target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", SwitchCompat.class);
    target.tvSickName = Utils.findRequiredViewAsType(source, R.id.tv_sick_name, "field 'tvSickName'", TextView.class);
    target.tvHospitalAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospital_address, "field 'tvHospitalAddress'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because target is nulled only at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditHelp = null;
    target.tvProjectEditAsy = null;
    target.toggle = null;
    target.tvSickName = null;
    target.tvHospitalAddress = null;
    target.tvHospitalName = null;

    this.target = null;
  }
}
