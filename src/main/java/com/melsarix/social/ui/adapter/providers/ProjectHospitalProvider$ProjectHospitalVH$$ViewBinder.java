/*
 * Binds the icon, label and three text inputs of ProjectHospitalVH by resource id and clears them
 * on unbind. The holder's constructor uses ivProjectEditIcon and tvProjectEditLabel right after
 * super returns, so this bind must have run by then.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectHospitalProvider$ProjectHospitalVH$$ViewBinder<T extends ProjectHospitalProvider.ProjectHospitalVH> implements ButterKnife.ViewBinder<T> {
  /**
   * An id missing from the layout, or a view of the wrong type, throws here with the field name in
   * the message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    target.ivProjectEditIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.et_hospital_number, "field 'etHospitalNumber'");
    target.etHospitalNumber = finder.castView(view, R.id.et_hospital_number, "field 'etHospitalNumber'");
    view = finder.findRequiredView(source, R.id.et_hospital_depertment, "field 'etHospitalDepertment'");
    target.etHospitalDepertment = finder.castView(view, R.id.et_hospital_depertment, "field 'etHospitalDepertment'");
    view = finder.findRequiredView(source, R.id.et_hospital_bed_no, "field 'etHospitalBedNo'");
    target.etHospitalBedNo = finder.castView(view, R.id.et_hospital_bed_no, "field 'etHospitalBedNo'");
  }

  /**
   * Nulls all five fields so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.etHospitalNumber = null;
    target.etHospitalDepertment = null;
    target.etHospitalBedNo = null;
  }
}
