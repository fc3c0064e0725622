/*
 * Binds the six views of a project row: the logo, title, detail line, checked mark, verify label
 * and project name. Every lookup is required, so a row layout lacking any of these ids fails
 * during binding, with a message naming the field.
 */
package com.melsarix.social.ui.adapter.account.withdraw;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class WithdrawAdapter$VHProjectItem$$ViewBinder<T extends WithdrawAdapter.VHProjectItem> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair finds the view by id in the source, casts it to the target field's declared type
     * and assigns it; the fields are then used directly by onBindViewHolder.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.iv_project_logo, "field 'ivProjectLogo'");
      target.ivProjectLogo = finder.castView(view, R.id.iv_project_logo, "field 'ivProjectLogo'");
      view = finder.findRequiredView(source, R.id.tv_project_title, "field 'tvProjectTitle'");
      target.tvProjectTitle = finder.castView(view, R.id.tv_project_title, "field 'tvProjectTitle'");
      view = finder.findRequiredView(source, R.id.tv_project_detail, "field 'tvProjectDetail'");
      target.tvProjectDetail = finder.castView(view, R.id.tv_project_detail, "field 'tvProjectDetail'");
      view = finder.findRequiredView(source, R.id.item_project_checked, "field 'itemProjectChecked'");
      target.itemProjectChecked = finder.castView(view, R.id.item_project_checked, "field 'itemProjectChecked'");
      view = finder.findRequiredView(source, R.id.tv_verify, "field 'tvVerify'");
      target.tvVerify = finder.castView(view, R.id.tv_verify, "field 'tvVerify'");
      view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
      target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    }

    /**
     * Resets all six fields to null so the holder no longer refers to its views.
     */
    @Override public void unbind(T target) {
      target.ivProjectLogo = null;
      target.tvProjectTitle = null;
      target.tvProjectDetail = null;
      target.itemProjectChecked = null;
      target.tvVerify = null;
      target.tvProjectName = null;
    }
  }
