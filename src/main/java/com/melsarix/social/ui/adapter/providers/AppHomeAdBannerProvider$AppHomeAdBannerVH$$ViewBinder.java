/*
 * Binds AppHomeAdBannerVH to its layout. bind finds the required ultra_viewpager view and casts it
 * into vPager, which the holder constructor uses immediately. unbind clears the field afterwards.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class AppHomeAdBannerProvider$AppHomeAdBannerVH$$ViewBinder<T extends AppHomeAdBannerProvider.AppHomeAdBannerVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ultra_viewpager, "field 'vPager'");
    target.vPager = finder.castView(view, R.id.ultra_viewpager, "field 'vPager'");
  }

  @Override
  public void unbind(T target) {
    target.vPager = null;
  }
}
