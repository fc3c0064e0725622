/*
 * Fills each view field of ProjectPatientNameS3Provider.Holder from the layout by id, and clears
 * the fields again on unbind.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectPatientNameS3Provider$Holder$$ViewBinder<T extends ProjectPatientNameS3Provider.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required and is followed by a cast to the field's type. The field name in the
   * message identifies which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvLabelTitle'");
    target.tvLabelTitle = finder.castView(view, R.id.tv_project_edit_label, "field 'tvLabelTitle'");
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    view = finder.findRequiredView(source, R.id.tv_edit_name, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_edit_name, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
  }

  /**
   * Nulls the four view fields so the holder no longer references its views.
   */
  @Override public void unbind(T target) {
    target.tvLabelTitle = null;
    target.llEdit = null;
    target.tvTitle = null;
    target.etContent = null;
  }
}
