/*
 * Looks up each view of a recommend-account view holder by its id in the source view and stores it
 * in the holder's matching field, then clears those fields on unbind. The constructor must have
 * run before unbind, and each binding can be unbound only once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectRecommendAccountProvider$ProjectRecommendAccountVH_ViewBinding<T extends ProjectRecommendAccountProvider.ProjectRecommendAccountVH> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given class; the
   * quoted field name only appears in that error message.
   */
  public ProjectRecommendAccountProvider$ProjectRecommendAccountVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.etHospitalNumber = Utils.findRequiredViewAsType(source, R.id.et_hospital_number, "field 'etHospitalNumber'", EditText.class);
    target.etHospitalOffice = Utils.findRequiredViewAsType(source, R.id.et_hospital_office, "field 'etHospitalOffice'", EditText.class);
    target.etBedNumber = Utils.findRequiredViewAsType(source, R.id.et_bed_number, "field 'etBedNumber'", EditText.class);
    target.etFloorNum = Utils.findRequiredViewAsType(source, R.id.et_floor_num, "field 'etFloorNum'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvHospital = null;
    target.etHospitalNumber = null;
    target.etHospitalOffice = null;
    target.etBedNumber = null;
    target.etFloorNum = null;
    target.etTel = null;

    this.target = null;
  }
}
