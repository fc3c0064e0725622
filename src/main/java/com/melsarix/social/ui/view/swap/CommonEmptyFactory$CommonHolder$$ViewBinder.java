/*
 * Fills CommonHolder's tvCatType from the tv_cat_type view and clears it on unbind.
 */
package com.melsarix.social.ui.view.swap;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonEmptyFactory$CommonHolder$$ViewBinder<T extends CommonEmptyFactory.CommonHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if tv_cat_type is absent, and castView fails on a view that is not
    // an ImageView.
    target.tvCatType = finder.castView((View) finder.findRequiredView(source, R.id.tv_cat_type, "field 'tvCatType'"), R.id.tv_cat_type, "field 'tvCatType'");
  }

  @Override
  public void unbind(T target) {
    target.tvCatType = null;
  }
}
