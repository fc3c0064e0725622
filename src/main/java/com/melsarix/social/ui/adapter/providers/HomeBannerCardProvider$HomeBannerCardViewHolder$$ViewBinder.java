/*
 * Binds the banner holder's ddBanner field to the view with id banner, and clears it again on
 * unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomeBannerCardProvider$HomeBannerCardViewHolder$$ViewBinder<T extends HomeBannerCardProvider.HomeBannerCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the inflated layout has no view with id banner.
    view = finder.findRequiredView(source, R.id.banner, "field 'ddBanner'");
    target.ddBanner = finder.castView(view, R.id.banner, "field 'ddBanner'");
  }

  @Override
  public void unbind(T target) {
    target.ddBanner = null;
  }
}
