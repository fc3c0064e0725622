/*
 * Resolves the holder's image and text views by id with findRequiredView, which raises an error
 * naming the field if either view is missing. It casts them with castView and nulls both fields on
 * unbind, after which the holder must not be bound again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TagImageProvider$TagImageVH$$ViewBinder<T extends TagImageProvider.TagImageVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_recommend_img, "field 'mIvRecommendImg'");
    target.mIvRecommendImg = finder.castView(view, R.id.iv_recommend_img, "field 'mIvRecommendImg'");
    view = finder.findRequiredView(source, R.id.tv_recommend_txt, "field 'mTvRecommendTxt'");
    target.mTvRecommendTxt = finder.castView(view, R.id.tv_recommend_txt, "field 'mTvRecommendTxt'");
  }

  @Override
  public void unbind(T target) {
    target.mIvRecommendImg = null;
    target.mTvRecommendTxt = null;
  }
}
