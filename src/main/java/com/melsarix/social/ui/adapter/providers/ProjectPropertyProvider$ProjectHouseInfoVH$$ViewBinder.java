/*
 * Connects the property holder's sixteen view fields to views in its inflated row and later
 * releases them. bind looks up each id under source and casts the view to the field's declared
 * type, MarkSeekBar and SwitchCompat included. The quoted field name labels the failure when a
 * required view is absent. unbind nulls the same fields again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectPropertyProvider$ProjectHouseInfoVH$$ViewBinder<T extends ProjectPropertyProvider.ProjectHouseInfoVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so the row layout must contain all sixteen, or binding fails at the
   * first one missing.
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
    // toggle, seekBar, tvProjectPrice and the two radio groups are the fields the holder's input
    // listeners touch, so they must be assigned before any input arrives.
    view = finder.findRequiredView(source, R.id.toggle, "field 'toggle'");
    target.toggle = finder.castView(view, R.id.toggle, "field 'toggle'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3'");
    target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
    view = finder.findRequiredView(source, R.id.btn4, "field 'btn4'");
    target.btn4 = finder.castView(view, R.id.btn4, "field 'btn4'");
    view = finder.findRequiredView(source, R.id.btn_status1, "field 'btnStatus1'");
    target.btnStatus1 = finder.castView(view, R.id.btn_status1, "field 'btnStatus1'");
    view = finder.findRequiredView(source, R.id.btn_status2, "field 'btnStatus2'");
    target.btnStatus2 = finder.castView(view, R.id.btn_status2, "field 'btnStatus2'");
    view = finder.findRequiredView(source, R.id.btn_status3, "field 'btnStatus3'");
    target.btnStatus3 = finder.castView(view, R.id.btn_status3, "field 'btnStatus3'");
    // tvProjectPrice is the label that collect reads back as the worth.
    view = finder.findRequiredView(source, R.id.tv_project_price, "field 'tvProjectPrice'");
    target.tvProjectPrice = finder.castView(view, R.id.tv_project_price, "field 'tvProjectPrice'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    // rgBtn and rgBtnStatus are the groups whose children the holder enables and disables one by
    // one.
    view = finder.findRequiredView(source, R.id.rg_btn, "field 'rgBtn'");
    target.rgBtn = finder.castView(view, R.id.rg_btn, "field 'rgBtn'");
    view = finder.findRequiredView(source, R.id.rg_btn_status, "field 'rgBtnStatus'");
    target.rgBtnStatus = finder.castView(view, R.id.rg_btn_status, "field 'rgBtnStatus'");
  }

  /**
   * Nulls every field assigned in bind, while listeners set by the holder stay on the views. A new
   * view field needs a line in both methods.
   */
  @Override public void unbind(T target) {
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditHelp = null;
    target.tvProjectEditAsy = null;
    target.toggle = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btnStatus1 = null;
    target.btnStatus2 = null;
    target.btnStatus3 = null;
    target.tvProjectPrice = null;
    target.seekBar = null;
    target.rgBtn = null;
    target.rgBtnStatus = null;
  }
}
