/*
 * Connects an AppHomeAdBannerVH holder to its layout by finding the ultra_viewpager view by id and
 * storing it in vPager. unbind clears vPager and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class AppHomeAdBannerProvider$AppHomeAdBannerVH_ViewBinding<T extends AppHomeAdBannerProvider.AppHomeAdBannerVH> implements Unbinder {
  protected T target;

  public AppHomeAdBannerProvider$AppHomeAdBannerVH_ViewBinding(T target, View source) {
    this.target = target;

    target.vPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'vPager'", UltraViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vPager = null;

    this.target = null;
  }
}
