/*
 * Assigns tvBtn and imgCat of VerifyEmptyVH by id from the item layout, and nulls both fields on
 * unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveVerifyEmptyProvider$VerifyEmptyVH$$ViewBinder<T extends ProjectDetailLoveVerifyEmptyProvider.VerifyEmptyVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvBtn = finder.castView(finder.<View>findRequiredView(source, R.id.tv_btn, "field 'tvBtn'"), R.id.tv_btn, "field 'tvBtn'");
    // castView fails here unless the view found under img_cat is a CatContentView, naming the
    // field in the error.
    target.imgCat = finder.castView(finder.<View>findRequiredView(source, R.id.img_cat, "field 'imgCat'"), R.id.img_cat, "field 'imgCat'");
  }

  @Override public void unbind(T target) {
    target.tvBtn = null;
    target.imgCat = null;
  }
}
