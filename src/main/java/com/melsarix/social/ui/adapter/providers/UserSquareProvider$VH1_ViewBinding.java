/*
 * Connects a VH1 holder to its layout. It finds the root LinearLayout, the icon, the red-dot image
 * and the title by id inside the given view, checks each against its expected class and stores it
 * in the holder. unbind() clears the same four fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class UserSquareProvider$VH1_ViewBinding<T extends UserSquareProvider.VH1> implements Unbinder {
  protected T target;

  public UserSquareProvider$VH1_ViewBinding(T target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRoot = null;
    target.ivIcon = null;
    target.ivRedDot = null;
    target.tvTitle = null;

    this.target = null;
  }
}
