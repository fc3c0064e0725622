/*
 * Binds tvHospitalAidedName and tvHospitalName of ProjectHospitalTipVH by resource id, throwing if
 * either view is missing or has the wrong type. unbind nulls both fields so the holder drops its
 * views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectHospitalTipProvider$ProjectHospitalTipVH$$ViewBinder<T extends ProjectHospitalTipProvider.ProjectHospitalTipVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hospital_aided_name, "field 'tvHospitalAidedName'");
    target.tvHospitalAidedName = finder.castView(view, R.id.tv_hospital_aided_name, "field 'tvHospitalAidedName'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
  }

  @Override public void unbind(T target) {
    target.tvHospitalAidedName = null;
    target.tvHospitalName = null;
  }
}
