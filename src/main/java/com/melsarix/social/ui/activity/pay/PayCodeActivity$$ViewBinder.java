/*
 * Looks up the send-code, phone and code-entry views in the source, casts each to its field type
 * and assigns it to the PayCodeActivity. Unbind nulls all three. Every lookup is required, so a
 * layout missing any of these ids fails at bind time with that field's description.
 */
package com.melsarix.social.ui.activity.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class PayCodeActivity$$ViewBinder<T extends PayCodeActivity>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    view = finder.findRequiredView(source, R.id.phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
  }

  @Override
  public void unbind(final T target) {
    target.tvSendCode = null;
    target.tvPhone = null;
    target.etCode = null;
  }
}
