/*
 * Connects the avatar row's views to an OrderAvatarProvider.OrderAvatarVh and later detaches them.
 * The constructor finds the name text and avatar image in the inflated row and stores them in the
 * holder's fields; unbind nulls those fields and drops the holder.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class OrderAvatarProvider$OrderAvatarVh_ViewBinding<T extends OrderAvatarProvider.OrderAvatarVh> implements Unbinder {
  protected T target;

  public OrderAvatarProvider$OrderAvatarVh_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.civAvatar = null;

    this.target = null;
  }
}
