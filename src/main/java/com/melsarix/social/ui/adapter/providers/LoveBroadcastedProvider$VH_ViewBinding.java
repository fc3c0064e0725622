/*
 * Connects the eight view fields of a LoveBroadcastedProvider.VH to an inflated broadcast row and
 * clears them again. The constructor resolves each ID in source and stores the view on the target.
 * unbind nulls the same fields and then the target, so it works once per binding.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class LoveBroadcastedProvider$VH_ViewBinding<T extends LoveBroadcastedProvider.VH> implements Unbinder {
  protected T target;

  public LoveBroadcastedProvider$VH_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field text when the ID is absent or the view has
    // another class, so the row layout must supply all eight IDs.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvPraiseNumber = Utils.findRequiredViewAsType(source, R.id.tv_praise_number, "field 'tvPraiseNumber'", TextView.class);
    target.llBroadcast = Utils.findRequiredViewAsType(source, R.id.ll_broadcast, "field 'llBroadcast'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvRegion = null;
    target.tvTime = null;
    target.tvLookDetail = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvPraiseNumber = null;
    target.llBroadcast = null;

    this.target = null;
  }
}
