/*
 * Assigns Container1501's six bound view fields from views found by id in a source view, and
 * clears them on unbind.
 */
package com.business.modulation.sdk.view.containers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class Container1501_ViewBinding<T extends Container1501> implements Unbinder {
  protected T target;

  public Container1501_ViewBinding(T target, View source) {
    this.target = target;

    // Typed lookups throw if a view is missing or is of the wrong class; vBottom and vLine use the
    // untyped lookup because their fields are plain View.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so any later call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.llItem = null;
    target.vBottom = null;
    target.vLine = null;

    this.target = null;
  }
}
