/*
 * Binds the four view fields of ProjectDetailSaleHeaderAdapter.VHRate and attaches click handlers
 * that call two of its methods. unbind clears only the fields.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProjectDetailSaleHeaderAdapter$VHRate$$ViewBinder<T extends ProjectDetailSaleHeaderAdapter.VHRate> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goodsRatingView, "field 'ratingView'");
    target.ratingView = finder.castView(view, R.id.goodsRatingView, "field 'ratingView'");
    view = finder.findRequiredView(source, R.id.tv_comment_project_score, "field 'tvCommentScore'");
    target.tvCommentScore = finder.castView(view, R.id.tv_comment_project_score, "field 'tvCommentScore'");
    // The description names both the field and the handler because this one view is stored on
    // tvCommentNum and also gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_comment_project_num, "field 'tvCommentNum' and method 'intentToRateDetail'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_project_num, "field 'tvCommentNum'");
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // handled, so a quick double tap calls intentToRateDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intentToRateDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
    // iv_pointer has no field and is looked up only to attach the handler, which is why unbind
    // does not touch it.
    view = finder.findRequiredView(source, R.id.iv_pointer, "method 'intentToRateDetailAlso'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intentToRateDetailAlso();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ratingView = null;
    target.tvCommentScore = null;
    target.tvCommentNum = null;
    target.flowLayout = null;
  }
}
