/*
 * Attaches a LoveRadioTipVH to its row layout by finding the tip text and settings link views by
 * id, and unbind sets both back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class LoveRadioTipProvider$LoveRadioTipVH_ViewBinding<T extends LoveRadioTipProvider.LoveRadioTipVH> implements Unbinder {
  protected T target;

  public LoveRadioTipProvider$LoveRadioTipVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTipSetting = Utils.findRequiredViewAsType(source, R.id.tv_tip_setting, "field 'tvTipSetting'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The check makes unbind single-use: after the first call target is null, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTip = null;
    target.tvTipSetting = null;

    this.target = null;
  }
}
