/*
 * Assigns the two tab text views of LoveTitleVH by id from the item layout, and nulls them on
 * unbind. The holder's constructor sets click listeners, colors and selected states on both views
 * immediately, so they must be assigned before that code runs.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveTitleProvider$LoveTitleVH$$ViewBinder<T extends ProjectDetailLoveTitleProvider.LoveTitleVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTrendsTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_trends_title, "field 'tvTrendsTitle'"), R.id.tv_trends_title, "field 'tvTrendsTitle'");
    target.tvPublicityTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_publicity_title, "field 'tvPublicityTitle'"), R.id.tv_publicity_title, "field 'tvPublicityTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTrendsTitle = null;
    target.tvPublicityTitle = null;
  }
}
