/*
 * Wires the six view fields of a UserCenterItemVH to views found by resource id in a row, and
 * later clears them. The constructor does every lookup and unbind undoes them, so unbind can
 * succeed only once per binding.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class UserCenterItemProvider$UserCenterItemVH_ViewBinding<T extends UserCenterItemProvider.UserCenterItemVH> implements Unbinder {
  protected T target;

  public UserCenterItemProvider$UserCenterItemVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the quoted field if the id is absent or
    // the view is not of the requested class, so a layout change surfaces at holder creation.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // vBottom is looked up without a type because its field is a plain View.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.ivArrow = null;
    target.llItem = null;
    target.vBottom = null;

    // Dropping the reference is what marks this binding as cleared for the check above.
    this.target = null;
  }
}
