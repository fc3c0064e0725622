/*
 * Binds and releases the eight views of the diagnosis holder with Butter Knife. These include the
 * toggle switch and the three text fields the holder fills and listens to.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSickDiagnoseProvider$ProjectSickDiagnoseVH$$ViewBinder<T extends ProjectSickDiagnoseProvider.ProjectSickDiagnoseVH> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView stops with an error naming the field when an id is missing, and castView does
   * the same when the widget type does not match. All eight ids must therefore be present in the
   * diagnosis layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    target.ivProjectEditIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
    target.tvProjectEditHelp = finder.castView(view, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    target.tvProjectEditAsy = finder.castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    view = finder.findRequiredView(source, R.id.toggle, "field 'toggle'");
    target.toggle = finder.castView(view, R.id.toggle, "field 'toggle'");
    view = finder.findRequiredView(source, R.id.tv_sick_name, "field 'tvSickName'");
    target.tvSickName = finder.castView(view, R.id.tv_sick_name, "field 'tvSickName'");
    // These two views receive click listeners in the holder's constructor, so they must already be
    // bound when that constructor body runs after super.
    view = finder.findRequiredView(source, R.id.tv_hospital_address, "field 'tvHospitalAddress'");
    target.tvHospitalAddress = finder.castView(view, R.id.tv_hospital_address, "field 'tvHospitalAddress'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
  }

  /**
   * Nulls every field so the holder drops its references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditHelp = null;
    target.tvProjectEditAsy = null;
    target.toggle = null;
    target.tvSickName = null;
    target.tvHospitalAddress = null;
    target.tvHospitalName = null;
  }
}
