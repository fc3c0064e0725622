/*
 * Binds the head holder's tvNumber and tvTip to views by id under the row, and nulls both on
 * unbind. unbind can run only once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class LoveRadioHeadProvider$LoveRadioHeadVH_ViewBinding<T extends LoveRadioHeadProvider.LoveRadioHeadVH> implements Unbinder {
  protected T target;

  public LoveRadioHeadProvider$LoveRadioHeadVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvTip = null;

    this.target = null;
  }
}
