/*
 * Looks up the holder's three views by id and casts each one into its field. A missing view fails
 * with the quoted field name.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveDescriptionProvider$LoveDescriptionVH$$ViewBinder<T extends ProjectDetailLoveDescriptionProvider.LoveDescriptionVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project_detail, "field 'tvProjectDetail'");
    target.tvProjectDetail = finder.castView(view, R.id.tv_project_detail, "field 'tvProjectDetail'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn'");
    target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
    view = finder.findRequiredView(source, R.id.iv_shade, "field 'ivShade'");
    target.ivShade = finder.castView(view, R.id.iv_shade, "field 'ivShade'");
  }

  /**
   * Clears each field that bind set, so the holder keeps no reference to the item's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tvProjectDetail = null;
    target.tvBtn = null;
    target.ivShade = null;
  }
}
