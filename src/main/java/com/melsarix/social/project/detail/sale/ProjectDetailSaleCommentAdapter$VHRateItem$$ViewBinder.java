/*
 * Connects a rate-summary holder to its layout. bind finds each view by id and stores it in its
 * field, and unbind nulls them all. The holder's constructor installs a TagAdapter on flowLayout,
 * so this binding must run before that line.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProjectDetailSaleCommentAdapter$VHRateItem$$ViewBinder<T extends ProjectDetailSaleCommentAdapter.VHRateItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // The layout id goodsRatingView is stored in the field named ratingView. The id and the field
    // name differ, so the description names the field.
    target.ratingView = finder.castView((View) finder.findRequiredView(source, R.id.goodsRatingView, "field 'ratingView'"), R.id.goodsRatingView, "field 'ratingView'");
    target.tvCommentScore = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_project_score, "field 'tvCommentScore'"), R.id.tv_comment_project_score, "field 'tvCommentScore'");
    target.tvCommentNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_project_num, "field 'tvCommentNum'"), R.id.tv_comment_project_num, "field 'tvCommentNum'");
    target.ivPointer = finder.castView((View) finder.findRequiredView(source, R.id.iv_pointer, "field 'ivPointer'"), R.id.iv_pointer, "field 'ivPointer'");
    target.flowLayout = finder.castView((View) finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'"), R.id.flowLayout, "field 'flowLayout'");
    target.rateParent = finder.castView((View) finder.findRequiredView(source, R.id.rateParent, "field 'rateParent'"), R.id.rateParent, "field 'rateParent'");
    // The field's type is plain View, so no cast is needed and the result of findRequiredView is
    // stored directly.
    target.common_big_divider = (View) finder.findRequiredView(source, R.id.common_big_divider, "field 'common_big_divider'");
  }

  @Override
  public void unbind(T target) {
    target.ratingView = null;
    target.tvCommentScore = null;
    target.tvCommentNum = null;
    target.ivPointer = null;
    target.flowLayout = null;
    target.rateParent = null;
    target.common_big_divider = null;
  }
}
