/*
 * Connects SupportSignProtocolTwoActivity to its layout: bind looks up six views by id from
 * source, casts each to the type of its matching field and stores it, and attaches the send-code
 * click handler; unbind clears the same six fields.
 */
package com.melsarix.social.ui.activity.project.support;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class SupportSignProtocolTwoActivity$$ViewBinder<T extends SupportSignProtocolTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_phone_number_input, "field 'etPhoneNumberInput'");
    target.etPhoneNumberInput = finder.castView(view, R.id.et_phone_number_input, "field 'etPhoneNumberInput'");
    view = finder.findRequiredView(source, R.id.et_safe_code_input, "field 'etSafeCodeInput'");
    target.etSafeCodeInput = finder.castView(view, R.id.et_safe_code_input, "field 'etSafeCodeInput'");
    // The send-code view is both a field and a click target, and DebouncingOnClickListener filters
    // rapid repeat taps before calling sendSafeCode.
    view = finder.findRequiredView(source, R.id.tv_safe_code_send, "field 'tvSafeCodeSend' and method 'sendSafeCode'");
    target.tvSafeCodeSend = finder.castView(view, R.id.tv_safe_code_send, "field 'tvSafeCodeSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSafeCode();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_not_received_code, "field 'tvNotReceviedCode'");
    target.tvNotReceviedCode = finder.castView(view, R.id.tv_not_received_code, "field 'tvNotReceviedCode'");
    // Only a field is bound for bt_commit; the activity sets its click handler itself in
    // bindCommitClick.
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit'");
    target.btCommit = finder.castView(view, R.id.bt_commit, "field 'btCommit'");
  }

  /**
   * Nulling the fields drops the activity's references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etPhoneNumberInput = null;
    target.etSafeCodeInput = null;
    target.tvSafeCodeSend = null;
    target.tvNotReceviedCode = null;
    target.btCommit = null;
  }
}
