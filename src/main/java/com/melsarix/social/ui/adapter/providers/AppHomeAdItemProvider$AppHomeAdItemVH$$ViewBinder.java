/*
 * Binds AppHomeAdItemVH's views from the row layout. For each of tv_title, tv_des and iv_cover,
 * bind finds the required view in the source and casts it into tvTitle, tvDes or ivCover. unbind
 * sets all three fields back to null so the holder drops its view references.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class AppHomeAdItemProvider$AppHomeAdItemVH$$ViewBinder<T extends AppHomeAdItemProvider.AppHomeAdItemVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvDes = null;
    target.ivCover = null;
  }
}
