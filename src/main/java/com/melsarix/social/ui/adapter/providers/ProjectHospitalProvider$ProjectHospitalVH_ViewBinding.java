/*
 * Binds the header icon, the header label and the three hospital stay inputs into a
 * ProjectHospitalVH. unbind() clears the same five fields and then the holder reference, and a
 * second call throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectHospitalProvider$ProjectHospitalVH_ViewBinding<T extends ProjectHospitalProvider.ProjectHospitalVH> implements Unbinder {
  protected T target;

  /**
   * A layout that lacks any of these ids, or uses another view type for one, fails here with an
   * error naming the field.
   */
  public ProjectHospitalProvider$ProjectHospitalVH_ViewBinding(T target, View source) {
    this.target = target;

    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.etHospitalNumber = Utils.findRequiredViewAsType(source, R.id.et_hospital_number, "field 'etHospitalNumber'", EditText.class);
    target.etHospitalDepertment = Utils.findRequiredViewAsType(source, R.id.et_hospital_depertment, "field 'etHospitalDepertment'", EditText.class);
    target.etHospitalBedNo = Utils.findRequiredViewAsType(source, R.id.et_hospital_bed_no, "field 'etHospitalBedNo'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind(), so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.etHospitalNumber = null;
    target.etHospitalDepertment = null;
    target.etHospitalBedNo = null;

    this.target = null;
  }
}
