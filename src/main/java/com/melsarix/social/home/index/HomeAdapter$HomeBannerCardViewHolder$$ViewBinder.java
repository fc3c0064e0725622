/*
 * Looks up the banner view and stores it as the holder's ddBanner field; unbind sets it back to
 * null.
 */
package com.melsarix.social.home.index;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomeAdapter$HomeBannerCardViewHolder$$ViewBinder<T extends HomeAdapter.HomeBannerCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id is banner while the field is ddBanner, so renaming one side alone breaks this lookup.
    view = finder.findRequiredView(source, R.id.banner, "field 'ddBanner'");
    target.ddBanner = finder.castView(view, R.id.banner, "field 'ddBanner'");
  }

  @Override public void unbind(T target) {
    target.ddBanner = null;
  }
}
