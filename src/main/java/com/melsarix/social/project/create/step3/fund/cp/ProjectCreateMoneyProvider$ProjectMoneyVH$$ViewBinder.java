/*
 * Wires ProjectMoneyVH's view fields to their views by id: bind looks up each required view in
 * source and casts it into the matching field, and unbind clears those fields again.
 * findRequiredView throws an exception naming the field when an id is missing from the layout, so
 * every listed id must exist in the inflated row. bind has to run before the holder touches any of
 * these fields.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectCreateMoneyProvider$ProjectMoneyVH$$ViewBinder<T extends com.melsarix.social.project.create.step3.fund.cp.ProjectCreateMoneyProvider.ProjectMoneyVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.tv_border, "field 'tvBorder'");
    target.tvBorder = finder.castView(view, R.id.tv_border, "field 'tvBorder'");
    view = finder.findRequiredView(source, R.id.tv_smart, "field 'tvSmart'");
    target.tvSmart = finder.castView(view, R.id.tv_smart, "field 'tvSmart'");
  }

  /**
   * Nulls every bound field so the holder no longer references the views; using them afterwards
   * throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.llEdit = null;
    target.etProjectEditMoneyContent = null;
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.tvBorder = null;
    target.tvSmart = null;
  }
}
