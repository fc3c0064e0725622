/*
 * Binds the five views of SaleCompanyInfoProvider.ProjectPayeeInfoVH: bind looks up each id in the
 * source view, casts it to the field's widget type and assigns it. A missing id or a wrong widget
 * type makes the finder fail, with the field name given as the description. The holder's
 * constructor uses these fields right after its super call returns, so they must be bound by then.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class SaleCompanyInfoProvider$ProjectPayeeInfoVH$$ViewBinder<T extends SaleCompanyInfoProvider.ProjectPayeeInfoVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    target.ivProjectEditIcon = (ImageView) finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = (TextView) finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.et_payee_name, "field 'etPayeeName'");
    target.etPayeeName = (EditText) finder.castView(view, R.id.et_payee_name, "field 'etPayeeName'");
    view = finder.findRequiredView(source, R.id.et_payee_id_card, "field 'etPayeeIdCard'");
    target.etPayeeIdCard = (EditText) finder.castView(view, R.id.et_payee_id_card, "field 'etPayeeIdCard'");
    view = finder.findRequiredView(source, R.id.et_payee_phone, "field 'etPayeePhone'");
    target.etPayeePhone = (EditText) finder.castView(view, R.id.et_payee_phone, "field 'etPayeePhone'");
  }

  /**
   * Clears every reference so the holder no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.etPayeeName = null;
    target.etPayeeIdCard = null;
    target.etPayeePhone = null;
  }
}
