/*
 * Connects a BannerVH to its layout by finding the view with id banner, checking it as a DdBanner
 * and storing it in ddBanner. unbind() clears that field and the target, and it throws if called a
 * second time.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.lorbebex.library.banner.DdBanner;

public class BannerProvider$BannerVH_ViewBinding<T extends BannerProvider.BannerVH> implements Unbinder {
  protected T target;

  public BannerProvider$BannerVH_ViewBinding(T target, View source) {
    this.target = target;

    target.ddBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ddBanner'", DdBanner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ddBanner = null;

    this.target = null;
  }
}
