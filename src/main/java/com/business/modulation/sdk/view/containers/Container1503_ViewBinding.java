/*
 * Wires Container1503's four view fields to views found by id under a source view, and releases
 * them on unbind.
 */
package com.business.modulation.sdk.view.containers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class Container1503_ViewBinding<T extends Container1503> implements Unbinder {
  protected T target;

  public Container1503_ViewBinding(T target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The ivIcon field is bound to id img_icon, not to an id that matches the field name; a layout
    // without that id throws here.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'ivIcon'", ImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRoot = null;
    target.ivIcon = null;
    target.tvDescribe = null;
    target.tvPhone = null;

    this.target = null;
  }
}
