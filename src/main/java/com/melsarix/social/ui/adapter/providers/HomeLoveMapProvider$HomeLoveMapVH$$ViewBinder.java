/*
 * Assigns the rank image, amount and name views of HomeLoveMapVH from its layout by id, and nulls
 * all three in unbind. Each lookup is required and fails with the quoted field name when a view is
 * missing or has another type.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HomeLoveMapProvider$HomeLoveMapVH$$ViewBinder<T extends HomeLoveMapProvider.HomeLoveMapVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_rank, "field 'ivRank'");
    target.ivRank = finder.castView(view, R.id.iv_rank, "field 'ivRank'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  /**
   * After this, the holder holds no view references and must be bound again before use.
   */
  @Override public void unbind(T target) {
    target.ivRank = null;
    target.tvAmount = null;
    target.tvName = null;
  }
}
