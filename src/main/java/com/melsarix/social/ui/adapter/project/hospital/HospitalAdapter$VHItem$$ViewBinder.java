/*
 * Fills VHItem's tvHospital from the view with id tvHospital, throwing through findRequiredView if
 * it is absent, and nulls the field again on unbind.
 */
package com.melsarix.social.ui.adapter.project.hospital;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HospitalAdapter$VHItem$$ViewBinder<T extends HospitalAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvHospital = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHospital, "field 'tvHospital'"), R.id.tvHospital, "field 'tvHospital'");
  }

  @Override
  public void unbind(T target) {
    target.tvHospital = null;
  }
}
