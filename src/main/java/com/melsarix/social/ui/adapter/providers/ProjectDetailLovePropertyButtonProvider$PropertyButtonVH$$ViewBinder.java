/*
 * Binds the ll_button and tv_button views of a PropertyButtonVH for ButterKnife, and clears them
 * again on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLovePropertyButtonProvider$PropertyButtonVH$$ViewBinder<T extends ProjectDetailLovePropertyButtonProvider.PropertyButtonVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no ll_button, so both views must exist in the
    // inflated row.
    view = finder.findRequiredView(source, R.id.ll_button, "field 'llDutton'");
    target.llDutton = finder.castView(view, R.id.ll_button, "field 'llDutton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the views after unbinding.
    target.llDutton = null;
    target.tvButton = null;
  }
}
