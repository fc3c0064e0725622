/*
 * Connects ProjectSupplementVH's fields to views in its item layout through ButterKnife. bind
 * looks up each view by resource id and assigns it, cast to the field's type, and unbind sets
 * every one of those fields back to null. bind has to run before any holder code touches the
 * fields, because the holder's constructor uses them right after its superclass constructor
 * returns. Each @Bind field in the holder has a matching lookup here and a matching reset in
 * unbind, so the two methods must cover the same set of fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSupplementProvider$ProjectSupplementVH$$ViewBinder<T extends ProjectSupplementProvider.ProjectSupplementVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One temporary reference, reused for each lookup before its cast.
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted description
    // names the field in that failure. castView uses the same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    target.ivProjectEditIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    target.tvProjectEditAsy = finder.castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_income_content, "field 'tvProjectEditIncomeContent'");
    target.tvProjectEditIncomeContent = finder.castView(view, R.id.tv_project_edit_income_content, "field 'tvProjectEditIncomeContent'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_house_content, "field 'tvProjectEditHouseContent'");
    target.tvProjectEditHouseContent = finder.castView(view, R.id.tv_project_edit_house_content, "field 'tvProjectEditHouseContent'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_car_content, "field 'tvProjectEditCarContent'");
    target.tvProjectEditCarContent = finder.castView(view, R.id.tv_project_edit_car_content, "field 'tvProjectEditCarContent'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_ins_content, "field 'tvProjectEditInsContent'");
    target.tvProjectEditInsContent = finder.castView(view, R.id.tv_project_edit_ins_content, "field 'tvProjectEditInsContent'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
    target.tvProjectEditHelp = finder.castView(view, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
    // The view with this id must be a SwitchCompat, since castView assigns it to a field of that
    // type.
    view = finder.findRequiredView(source, R.id.toggle, "field 'toggle'");
    target.toggle = finder.castView(view, R.id.toggle, "field 'toggle'");
    view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome'");
    target.llIncome = finder.castView(view, R.id.ll_income, "field 'llIncome'");
    view = finder.findRequiredView(source, R.id.ll_house, "field 'llHouse'");
    target.llHouse = finder.castView(view, R.id.ll_house, "field 'llHouse'");
    view = finder.findRequiredView(source, R.id.ll_car, "field 'llCar'");
    target.llCar = finder.castView(view, R.id.ll_car, "field 'llCar'");
    view = finder.findRequiredView(source, R.id.ll_ins, "field 'llIns'");
    target.llIns = finder.castView(view, R.id.ll_ins, "field 'llIns'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
  }

  @Override
  public void unbind(T target) {
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.tvProjectEditIncomeContent = null;
    target.tvProjectEditHouseContent = null;
    target.tvProjectEditCarContent = null;
    target.tvProjectEditInsContent = null;
    target.tvProjectEditHelp = null;
    target.toggle = null;
    target.llIncome = null;
    target.llHouse = null;
    target.llCar = null;
    target.llIns = null;
    target.tvTip = null;
  }
}
