/*
 * Fills the three text fields of the cross holder from its layout. bind looks up the amount,
 * source and hospital text views by id in source, casts each one to its field's type and stores it
 * on target, while unbind nulls all three.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveAdapter$VHCross$$ViewBinder<T extends ProjectDetailLoveAdapter.VHCross> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id stops binding at that line, which leaves the fields after it unset.
    view = finder.findRequiredView(source, R.id.tv_amount_content, "field 'tvAmountContent'");
    target.tvAmountContent = finder.castView(view, R.id.tv_amount_content, "field 'tvAmountContent'");
    view = finder.findRequiredView(source, R.id.tv_source_content, "field 'tvSourceContent'");
    target.tvSourceContent = finder.castView(view, R.id.tv_source_content, "field 'tvSourceContent'");
    view = finder.findRequiredView(source, R.id.tv_hospital_content, "field 'tvHospitalContent'");
    target.tvHospitalContent = finder.castView(view, R.id.tv_hospital_content, "field 'tvHospitalContent'");
  }

  @Override public void unbind(T target) {
    target.tvAmountContent = null;
    target.tvSourceContent = null;
    target.tvHospitalContent = null;
  }
}
