/*
 * Connects a MenuVH to its layout. The icon and title views are found by id inside the given root,
 * checked against their classes and stored in the holder. unbind() nulls both fields and the
 * target.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class MenuProvider$MenuVH_ViewBinding<T extends MenuProvider.MenuVH> implements Unbinder {
  protected T target;

  public MenuProvider$MenuVH_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;

    this.target = null;
  }
}
