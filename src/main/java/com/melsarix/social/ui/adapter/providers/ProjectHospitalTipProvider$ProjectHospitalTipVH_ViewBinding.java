/*
 * Connects a ProjectHospitalTipVH to the two text views in its item layout, and later disconnects
 * it. The constructor looks up each view by id under source and checks its type, and fails if a
 * view is missing. unbind clears both fields and the stored holder, so a second call throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectHospitalTipProvider$ProjectHospitalTipVH_ViewBinding<T extends ProjectHospitalTipProvider.ProjectHospitalTipVH> implements Unbinder {
  protected T target;

  public ProjectHospitalTipProvider$ProjectHospitalTipVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvHospitalAidedName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_aided_name, "field 'tvHospitalAidedName'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHospitalAidedName = null;
    target.tvHospitalName = null;

    this.target = null;
  }
}
