/*
 * Fills the four view fields of a UserCenterGridItemProvider.VH1 from the inflated grid item by
 * id, throwing if any view is missing or of another type. unbind nulls them and then the target,
 * so a second call throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class UserCenterGridItemProvider$VH1_ViewBinding<T extends UserCenterGridItemProvider.VH1>
    implements Unbinder {
  /**
   * Null once unbind has run, which the guard in unbind checks.
   */
  protected T target;

  public UserCenterGridItemProvider$VH1_ViewBinding(T target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRoot = null;
    target.ivIcon = null;
    target.ivRedDot = null;
    target.tvTitle = null;

    // Cleared after the fields so a repeat call is caught by the guard above.
    this.target = null;
  }
}
