/*
 * Fills Container1502's four view fields from views looked up by id under a source view, and nulls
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

public class Container1502_ViewBinding<T extends Container1502> implements Unbinder {
  protected T target;

  public Container1502_ViewBinding(T target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view is not the stated class, so a
    // layout mismatch shows up at bind time.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRoot = null;
    target.ivIcon = null;
    target.ivRedDot = null;
    target.tvTitle = null;

    this.target = null;
  }
}
