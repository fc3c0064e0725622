/*
 * Binds ProjectTrendsVH's only field, tvTrendsText, to its view by id and clears it again in
 * unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailTrendsEmptyProvider$ProjectTrendsVH$$ViewBinder<T extends ProjectDetailTrendsEmptyProvider.ProjectTrendsVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the description when tv_trends_text is missing.
    view = finder.findRequiredView(source, R.id.tv_trends_text, "field 'tvTrendsText'");
    target.tvTrendsText = finder.castView(view, R.id.tv_trends_text, "field 'tvTrendsText'");
  }

  @Override
  public void unbind(T target) {
    target.tvTrendsText = null;
  }
}
