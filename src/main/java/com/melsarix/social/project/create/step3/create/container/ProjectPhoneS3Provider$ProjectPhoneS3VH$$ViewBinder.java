/*
 * Connects the views of the phone row layout to the @Bind fields of ProjectPhoneS3VH: bind finds
 * each id in the source view and casts it to the field's type, and unbind clears the same five
 * fields.
 */
package com.melsarix.social.project.create.step3.create.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectPhoneS3Provider$ProjectPhoneS3VH$$ViewBinder<T extends ProjectPhoneS3Provider.ProjectPhoneS3VH> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the layout, and the quoted field text names
   * the field in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    view = finder.findRequiredView(source, R.id.et_project_edit_money_content, "field 'etProjectEditMoneyContent'");
    target.etProjectEditMoneyContent = finder.castView(view, R.id.et_project_edit_money_content, "field 'etProjectEditMoneyContent'");
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    target.ivProjectEditIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    target.tvProjectEditAsy = finder.castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
  }

  /**
   * Nulling the fields releases the holder's references to its views once the binding ends.
   */
  @Override public void unbind(T target) {
    target.llEdit = null;
    target.etProjectEditMoneyContent = null;
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
  }
}
