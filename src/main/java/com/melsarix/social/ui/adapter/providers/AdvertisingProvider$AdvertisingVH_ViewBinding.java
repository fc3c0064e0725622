/*
 * Connects an AdvertisingProvider.AdvertisingVH holder to its card layout. The constructor finds
 * the ll_ad container, the tv_desc text and the iv_ic image by id and stores them in the holder's
 * fields. unbind sets those fields and the target to null, and a second call throws
 * IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class AdvertisingProvider$AdvertisingVH_ViewBinding<T extends AdvertisingProvider.AdvertisingVH> implements Unbinder {
  protected T target;

  public AdvertisingProvider$AdvertisingVH_ViewBinding(T target, View source) {
    this.target = target;

    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivIc = Utils.findRequiredViewAsType(source, R.id.iv_ic, "field 'ivIc'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llAd = null;
    target.tvDesc = null;
    target.ivIc = null;

    this.target = null;
  }
}
