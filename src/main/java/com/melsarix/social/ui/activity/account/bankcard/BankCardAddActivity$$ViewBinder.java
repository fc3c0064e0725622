/*
 * Binds BankCardAddActivity's annotated views by id into its fields and connects four clickable
 * views to onTab1, onTab2, selectBank and onConfirm. Each view is looked up with findRequiredView,
 * so a missing id fails at bind time, and the description string names the field or method in that
 * failure. Clicks go through DebouncingOnClickListener, which drops rapid repeat taps, so a double
 * tap on confirm produces a single onConfirm call. unbind only nulls the view fields; the click
 * listeners stay on the views.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class BankCardAddActivity$$ViewBinder<T extends BankCardAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar is located by a literal id instead of an R.id constant; the cast below uses the
    // same id.
    view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_tab_1, "field 'tvTab1'");
    target.tvTab1 = finder.castView(view, R.id.tv_tab_1, "field 'tvTab1'");
    view = finder.findRequiredView(source, R.id.tv_tab_2, "field 'tvTab2'");
    target.tvTab2 = finder.castView(view, R.id.tv_tab_2, "field 'tvTab2'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_realName, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.et_realName, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.et_id_no, "field 'etIdNo'");
    target.etIdNo = finder.castView(view, R.id.et_id_no, "field 'etIdNo'");
    // Only the tab containers are clickable here; the tab labels are bound above just so the
    // activity can switch their enabled state.
    view = finder.findRequiredView(source, R.id.v_tab1, "method 'onTab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab1();
      }
    });
    view = finder.findRequiredView(source, R.id.v_tab2, "method 'onTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab2();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bank_name, "method 'selectBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBank();
      }
    });
    // The confirm view is never stored in a field, because the activity only needs its click.
    view = finder.findRequiredView(source, R.id.confirm, "method 'onConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The same seven fields that bind assigned are cleared here, so the activity drops its view
    // references.
    target.toolbar = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvBankName = null;
    target.tvName = null;
    target.etRealName = null;
    target.etIdNo = null;
  }
}
