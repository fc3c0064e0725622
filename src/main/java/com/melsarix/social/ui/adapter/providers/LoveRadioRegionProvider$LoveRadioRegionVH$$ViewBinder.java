/*
 * ButterKnife binder for the region holder. bind finds tv_region in the source and casts it into
 * the holder's TextView field, and unbind clears that reference again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveRadioRegionProvider$LoveRadioRegionVH$$ViewBinder<T extends LoveRadioRegionProvider.LoveRadioRegionVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when tv_region is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
  }

  @Override
  public void unbind(T target) {
    target.tvRegion = null;
  }
}
