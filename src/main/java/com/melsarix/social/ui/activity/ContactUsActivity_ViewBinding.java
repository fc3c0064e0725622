/*
 * ButterKnife binding for ContactUsActivity. The constructor looks up three clickable views in
 * source and attaches debouncing listeners that call the activity's callTel, callTelPartner and
 * copyWXNo methods. unbind detaches those listeners and drops the view and target references, and
 * it can run only once.
 */
package com.melsarix.social.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ContactUsActivity_ViewBinding<T extends ContactUsActivity> implements Unbinder {
  protected T target;

  private View llOneView;

  private View llTwoView;

  private View btCopyView;

  public ContactUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.ll_one, "method 'callTel'");
    llOneView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // triggers one dial or copy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callTel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'callTelPartner'");
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callTelPartner();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_copy, "method 'copyWXNo'");
    btCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyWXNo();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws instead of touching views that
    // are already cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    btCopyView.setOnClickListener(null);
    btCopyView = null;

    this.target = null;
  }
}
