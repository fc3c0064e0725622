/*
 * Connects ProjectDeliverGoodsActivity's annotated fields to views in its layout and routes the
 * scan button's clicks to barcodeScanClick. bind finds each view by id, casts it to the field's
 * type and stores it on the target. unbind clears those fields so the activity no longer holds the
 * views.
 */
package com.melsarix.social.ui.activity.project.record;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectDeliverGoodsActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.project.record.ProjectDeliverGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the layout,
    // so every bound view must exist in the layout the activity sets.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'llCompany'");
    target.llCompany = (LinearLayout) finder.castView(view, R.id.ll_company, "field 'llCompany'");
    view = finder.findRequiredView(source, R.id.logistic_switch, "field 'logisticSwitch'");
    target.logisticSwitch = (SwitchCompat) finder.castView(view, R.id.logistic_switch, "field 'logisticSwitch'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.et_logistic_no, "field 'etLogisticNo'");
    target.etLogisticNo = (EditText) finder.castView(view, R.id.et_logistic_no, "field 'etLogisticNo'");
    view = finder.findRequiredView(source, R.id.ll_logistic_no, "field 'llLogisticNo'");
    target.llLogisticNo = (LinearLayout) finder.castView(view, R.id.ll_logistic_no, "field 'llLogisticNo'");
    view = finder.findRequiredView(source, R.id.mBarcodScanBT, "field 'mBarcodScanBT' and method 'barcodeScanClick'");
    target.mBarcodScanBT = (ImageButton) finder.castView(view, R.id.mBarcodScanBT, "field 'mBarcodScanBT'");
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap opens
    // the scanner only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.barcodeScanClick();
      }
    });
  }

  /**
   * Only the fields are cleared here, and the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.llCompany = null;
    target.logisticSwitch = null;
    target.tvCompanyName = null;
    target.etLogisticNo = null;
    target.llLogisticNo = null;
    target.mBarcodScanBT = null;
  }
}
