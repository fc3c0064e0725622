/*
 * Fills BannerVH.ddBanner from the view with id banner, casting it to DdBanner, and sets it back
 * to null on unbind.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.lorbebex.library.banner.DdBanner;

public class BannerProvider$BannerVH$$ViewBinder<T extends BannerProvider.BannerVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field text names ddBanner even though the layout id is banner. Both appear in the error
    // if the view is missing.
    view = finder.findRequiredView(source, R.id.banner, "field 'ddBanner'");
    target.ddBanner = finder.castView(view, R.id.banner, "field 'ddBanner'");
  }

  @Override
  public void unbind(T target) {
    target.ddBanner = null;
  }
}
