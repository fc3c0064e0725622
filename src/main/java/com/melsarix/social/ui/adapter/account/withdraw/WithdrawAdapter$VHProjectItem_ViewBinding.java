/*
 * Butterknife binder for a project row. The constructor resolves six required views from the row
 * (the logo, title, detail, check mark, verification label and project name) and stores them in
 * the VHProjectItem fields that WithdrawAdapter's bind and click code read. unbind nulls every one
 * of those fields and then the target.
 */
package com.melsarix.social.ui.adapter.account.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class WithdrawAdapter$VHProjectItem_ViewBinding<T extends WithdrawAdapter.VHProjectItem> implements Unbinder {
  protected T target;

  public WithdrawAdapter$VHProjectItem_ViewBinding(T target, View source) {
    this.target = target;

    target.ivProjectLogo = Utils.findRequiredViewAsType(source, R.id.iv_project_logo, "field 'ivProjectLogo'", ImageView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tvProjectDetail = Utils.findRequiredViewAsType(source, R.id.tv_project_detail, "field 'tvProjectDetail'", TextView.class);
    target.itemProjectChecked = Utils.findRequiredViewAsType(source, R.id.item_project_checked, "field 'itemProjectChecked'", ImageView.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A previous unbind leaves target null, which is how a repeated call is detected; that call
    // throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProjectLogo = null;
    target.tvProjectTitle = null;
    target.tvProjectDetail = null;
    target.itemProjectChecked = null;
    target.tvVerify = null;
    target.tvProjectName = null;

    this.target = null;
  }
}
