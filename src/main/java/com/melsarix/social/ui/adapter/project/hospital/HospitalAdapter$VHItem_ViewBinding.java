/*
 * Binds the tvHospital text view of a HospitalAdapter.VHItem from its item view and clears it on
 * unbind; calling unbind a second time throws.
 */
package com.melsarix.social.ui.adapter.project.hospital;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public final class HospitalAdapter$VHItem_ViewBinding implements Unbinder {
  private HospitalAdapter.VHItem target;

  public HospitalAdapter$VHItem_ViewBinding(HospitalAdapter.VHItem target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks tvHospital or that view is not a TextView.
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tvHospital, "field 'tvHospital'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalAdapter.VHItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHospital = null;
    this.target = null;
  }
}
