/*
 * Connects the activity's annotated fields and click handlers to the views of a layout. The
 * constructor looks up each id in source and fails when a required view is missing or has the
 * wrong type. Each view found is assigned to the target's field, and clicks on five views are
 * routed to the matching handler through a debouncing listener that filters rapid repeat clicks.
 * Those five views are kept so unbind can remove their listeners, and unbind nulls both the
 * target's fields and its own references.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class BankCardAddActivity_ViewBinding<T extends BankCardAddActivity> implements Unbinder {
  protected T target;

  private View viewBankAddCamera;

  private View viewTab1;

  private View viewTab2;

  private View viewBankName;

  private View viewConfirm;

  public BankCardAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
    target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
    // The camera icon is both a field and a click source, so it is found once as a plain view,
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_bank_add_camera, "field 'camera' and method 'onBankAddCamera'");
    target.camera = Utils.castView(view, R.id.iv_bank_add_camera, "field 'camera'", ImageView.class);
    viewBankAddCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankAddCamera();
      }
    });
    target.cameraTips = Utils.findRequiredViewAsType(source, R.id.iv_bank_add_camera_tips, "field 'cameraTips'", ImageView.class);
    // These views have no field on the activity; they are looked up only to attach click handlers.
    view = Utils.findRequiredView(source, R.id.v_tab1, "method 'onTab1'");
    viewTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_tab2, "method 'onTab2'");
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTab2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_name, "method 'selectBank'");
    viewBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvBankName = null;
    target.tvName = null;
    target.etRealName = null;
    target.etIdNo = null;
    target.camera = null;
    target.cameraTips = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that call back into the activity.
    viewBankAddCamera.setOnClickListener(null);
    viewBankAddCamera = null;
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewBankName.setOnClickListener(null);
    viewBankName = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
