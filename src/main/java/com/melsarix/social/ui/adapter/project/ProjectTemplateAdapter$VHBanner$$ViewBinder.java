/*
 * Binds the VHBanner holder's ddBanner field to the view with id banner. It fails with a message
 * naming the field if that view is missing or of the wrong type, and unbind clears the field.
 */
package com.melsarix.social.ui.adapter.project;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.lorbebex.library.banner.DdBanner;

public class ProjectTemplateAdapter$VHBanner$$ViewBinder<T extends ProjectTemplateAdapter.VHBanner> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'ddBanner'");
    target.ddBanner = (DdBanner) finder.castView(view, R.id.banner, "field 'ddBanner'");
  }

  @Override
  public void unbind(T target) {
    target.ddBanner = null;
  }
}
