/*
 * Binds the banner holder's ddBanner field to the R.id.banner view found in the source, failing if
 * that view is missing or of another type; unbind clears it.
 */
package com.melsarix.social.ui.adapter.project.detail;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailSaleAdapter$VHBanner$$ViewBinder<T extends ProjectDetailSaleAdapter.VHBanner> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ddBanner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'ddBanner'"), R.id.banner, "field 'ddBanner'");
  }

  @Override
  public void unbind(T target) {
    target.ddBanner = null;
  }
}
