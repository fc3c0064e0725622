/*
 * Connects a UserPropertyVH to its layout. The constructor finds the icon, value and title views
 * by id inside the given root and stores them in the holder's fields. unbind() nulls those fields
 * again, so the holder stops referencing the views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class UserPropertyProvider$UserPropertyVH_ViewBinding<T extends UserPropertyProvider.UserPropertyVH> implements Unbinder {
  protected T target;

  public UserPropertyProvider$UserPropertyVH_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvValue = null;
    target.tvTitle = null;

    this.target = null;
  }
}
