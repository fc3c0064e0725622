/*
 * Binder that ButterKnife.bind(activity) instantiates to wire the eleven @BindView fields of
 * ProjectSupportBaseActivity to views found under the given root. The constructor looks up each id
 * and writes the view straight into the target's protected fields, so those fields cannot be
 * private. unbind() reverses this by nulling every field and its own target reference, which means
 * a binder can be unbound only once.
 */
package com.melsarix.social.ui.activity.project.support;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSupportBaseActivity_ViewBinding<T extends ProjectSupportBaseActivity> implements Unbinder {
  protected T target;

  public ProjectSupportBaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has another type. Any layout returned by getLayoutResId must therefore
    // contain all of these ids.
    target.containerRoot = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'containerRoot'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.containerList = Utils.findRequiredViewAsType(source, R.id.list, "field 'containerList'", LinearLayout.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'txtTip'", TextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'edtAmount'", EditText.class);
    target.checkAnonymous = Utils.findRequiredViewAsType(source, R.id.anonymous, "field 'checkAnonymous'", CheckBox.class);
    target.containerPayChannel = Utils.findRequiredViewAsType(source, R.id.pay_channel_container, "field 'containerPayChannel'", LinearLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'edtComment'", EditText.class);
    // The field is typed View, so the lookup needs no type check and the untyped variant is used.
    target.viewPlaceholder = Utils.findRequiredView(source, R.id.placeholder, "field 'viewPlaceholder'");
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'txtTotal'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.containerRoot = null;
    target.toolbar = null;
    target.containerList = null;
    target.txtTip = null;
    target.edtAmount = null;
    target.checkAnonymous = null;
    target.containerPayChannel = null;
    target.edtComment = null;
    target.viewPlaceholder = null;
    target.txtTotal = null;
    target.btnSubmit = null;

    this.target = null;
  }
}
