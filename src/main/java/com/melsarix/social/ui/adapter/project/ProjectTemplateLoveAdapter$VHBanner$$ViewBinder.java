/*
 * Fills VHBanner's ddBanner field from the required view R.id.banner when ButterKnife.bind runs in
 * its constructor, and sets the field back to null on unbind.
 */
package com.melsarix.social.ui.adapter.project;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.lorbebex.library.banner.DdBanner;

public class ProjectTemplateLoveAdapter$VHBanner$$ViewBinder<T extends ProjectTemplateLoveAdapter.VHBanner> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'ddBanner'");
    target.ddBanner = finder.castView(view, R.id.banner, "field 'ddBanner'");
  }

  @Override
  public void unbind(T target) {
    target.ddBanner = null;
  }
}
