/*
 * Binds the reward row's avatar, amount, title and places views to the holder by their camel-case
 * ids, and nulls all four in unbind. onBindViewHolder writes into every one of them, so a missing
 * id or wrong view type fails here with an exception naming the field instead of surfacing later
 * as a null field.
 */
package com.melsarix.social.ui.adapter.project.detail;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailSaleAdapter$VHRewardItem$$ViewBinder<T extends ProjectDetailSaleAdapter.VHRewardItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'"), R.id.ivAvatar, "field 'ivAvatar'");
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'"), R.id.tvAmount, "field 'tvAmount'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvPlaces = finder.castView(finder.findRequiredView(source, R.id.tvPlaces, "field 'tvPlaces'"), R.id.tvPlaces, "field 'tvPlaces'");
  }

  @Override
  public void unbind(T target) {
    target.ivAvatar = null;
    target.tvAmount = null;
    target.tvTitle = null;
    target.tvPlaces = null;
  }
}
