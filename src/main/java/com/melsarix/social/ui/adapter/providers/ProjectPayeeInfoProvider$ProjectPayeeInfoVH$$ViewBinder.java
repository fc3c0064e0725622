/*
 * Connects the payee holder's five view fields to views in its inflated row and later releases
 * them. bind looks up each id under source, casts the view to the field's declared type and
 * assigns it. The quoted field name labels the failure when a required view is absent. unbind sets
 * the same fields to null so the holder stops referencing the views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectPayeeInfoProvider$ProjectPayeeInfoVH$$ViewBinder<T extends ProjectPayeeInfoProvider.ProjectPayeeInfoVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    target.ivProjectEditIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.et_payee_name, "field 'etPayeeName'");
    target.etPayeeName = finder.castView(view, R.id.et_payee_name, "field 'etPayeeName'");
    view = finder.findRequiredView(source, R.id.et_payee_id_card, "field 'etPayeeIdCard'");
    target.etPayeeIdCard = finder.castView(view, R.id.et_payee_id_card, "field 'etPayeeIdCard'");
    view = finder.findRequiredView(source, R.id.et_payee_phone, "field 'etPayeePhone'");
    target.etPayeePhone = finder.castView(view, R.id.et_payee_phone, "field 'etPayeePhone'");
  }

  /**
   * Clears every field that bind assigns; a new view field needs a line in both methods.
   */
  @Override public void unbind(T target) {
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.etPayeeName = null;
    target.etPayeeIdCard = null;
    target.etPayeePhone = null;
  }
}
