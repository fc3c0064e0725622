/*
 * Binds and releases the seven views of the patient-details holder with Butter Knife. bind looks
 * up each view by id in the source and casts it to the field's type, and unbind clears the fields
 * again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectRecommendAccountProvider$ProjectRecommendAccountVH$$ViewBinder<T extends ProjectRecommendAccountProvider.ProjectRecommendAccountVH> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field if the layout lacks the id, so
   * every one of these seven ids must exist in the row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
    target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
    view = finder.findRequiredView(source, R.id.et_hospital_number, "field 'etHospitalNumber'");
    target.etHospitalNumber = finder.castView(view, R.id.et_hospital_number, "field 'etHospitalNumber'");
    view = finder.findRequiredView(source, R.id.et_hospital_office, "field 'etHospitalOffice'");
    target.etHospitalOffice = finder.castView(view, R.id.et_hospital_office, "field 'etHospitalOffice'");
    view = finder.findRequiredView(source, R.id.et_bed_number, "field 'etBedNumber'");
    target.etBedNumber = finder.castView(view, R.id.et_bed_number, "field 'etBedNumber'");
    view = finder.findRequiredView(source, R.id.et_floor_num, "field 'etFloorNum'");
    target.etFloorNum = finder.castView(view, R.id.et_floor_num, "field 'etFloorNum'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
  }

  /**
   * Setting the fields to null drops the holder's references to the views, so they must not be
   * used after unbind.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvHospital = null;
    target.etHospitalNumber = null;
    target.etHospitalOffice = null;
    target.etBedNumber = null;
    target.etFloorNum = null;
    target.etTel = null;
  }
}
