/*
 * Attaches the send-code label, phone label and code field of a PayCodeActivity to the views with
 * matching ids under the given root. Each lookup fails if the view is missing or has another type.
 */
package com.melsarix.social.ui.activity.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class PayCodeActivity_ViewBinding<T extends PayCodeActivity> implements Unbinder {
  protected T target;

  public PayCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears the target reference after nulling the
    // three fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSendCode = null;
    target.tvPhone = null;
    target.etCode = null;

    this.target = null;
  }
}
