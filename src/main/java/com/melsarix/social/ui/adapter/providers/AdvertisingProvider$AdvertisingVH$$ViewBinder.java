/*
 * Binds AdvertisingVH's three views from the row layout. For each of ll_ad, tv_desc and iv_ic,
 * bind finds the required view in the source and casts it into the matching field. unbind sets all
 * three fields back to null so the holder drops its view references.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class AdvertisingProvider$AdvertisingVH$$ViewBinder<T extends AdvertisingProvider.AdvertisingVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_ad, "field 'llAd'");
    target.llAd = finder.castView(view, R.id.ll_ad, "field 'llAd'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.iv_ic, "field 'ivIc'");
    target.ivIc = finder.castView(view, R.id.iv_ic, "field 'ivIc'");
  }

  @Override
  public void unbind(T target) {
    target.llAd = null;
    target.tvDesc = null;
    target.ivIc = null;
  }
}
