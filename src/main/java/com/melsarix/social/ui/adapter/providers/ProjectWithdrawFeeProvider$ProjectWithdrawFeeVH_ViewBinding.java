/*
 * Finds the key and value text views of a withdrawal-fee row and stores them in the holder; unbind
 * clears both and the target.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectWithdrawFeeProvider$ProjectWithdrawFeeVH_ViewBinding<T extends ProjectWithdrawFeeProvider.ProjectWithdrawFeeVH> implements Unbinder {
  protected T target;

  public ProjectWithdrawFeeProvider$ProjectWithdrawFeeVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws since the target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvKey = null;
    target.tvValue = null;

    this.target = null;
  }
}
