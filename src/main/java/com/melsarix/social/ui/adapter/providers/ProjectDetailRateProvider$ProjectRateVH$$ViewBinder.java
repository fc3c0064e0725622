/*
 * Finds each of ProjectRateVH's view fields by id under the given source, casts it to the declared
 * type, and nulls every field in unbind. A missing id, or an id pointing at a view of the wrong
 * class, fails when the row is bound, and the failure message names the field.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

public class ProjectDetailRateProvider$ProjectRateVH$$ViewBinder<T extends com.melsarix.social.ui.adapter.providers.ProjectDetailRateProvider.ProjectRateVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The id is passed twice: once to locate the view, and once so that castView can name it if
    // the cast fails.
    target.ratingView = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.goodsRatingView, "field 'ratingView'"), com.melsarix.social.R.id.goodsRatingView, "field 'ratingView'");
    target.tvCommentScore = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.tv_comment_project_score, "field 'tvCommentScore'"), com.melsarix.social.R.id.tv_comment_project_score, "field 'tvCommentScore'");
    target.tvCommentNum = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.tv_comment_project_num, "field 'tvCommentNum'"), com.melsarix.social.R.id.tv_comment_project_num, "field 'tvCommentNum'");
    target.ivPointer = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.iv_pointer, "field 'ivPointer'"), com.melsarix.social.R.id.iv_pointer, "field 'ivPointer'");
    target.flowLayout = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.flowLayout, "field 'flowLayout'"), com.melsarix.social.R.id.flowLayout, "field 'flowLayout'");
    target.rateParent = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.rateParent, "field 'rateParent'"), com.melsarix.social.R.id.rateParent, "field 'rateParent'");
    // common_big_divider is declared as a plain View, so it is assigned without a cast.
    target.common_big_divider = finder.findRequiredView(source, com.melsarix.social.R.id.common_big_divider, "field 'common_big_divider'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is reset here. A field added to the holder needs an entry in both
    // methods.
    target.ratingView = null;
    target.tvCommentScore = null;
    target.tvCommentNum = null;
    target.ivPointer = null;
    target.flowLayout = null;
    target.rateParent = null;
    target.common_big_divider = null;
  }
}
