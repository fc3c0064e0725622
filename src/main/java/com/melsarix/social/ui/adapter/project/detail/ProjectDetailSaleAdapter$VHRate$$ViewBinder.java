/*
 * Binds the rating row's four view fields and wires two click targets to the holder's rate-detail
 * methods.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectDetailSaleAdapter$VHRate$$ViewBinder<T extends ProjectDetailSaleAdapter.VHRate> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.ratingView = finder.castView(finder.findRequiredView(source, R.id.goodsRatingView, "field 'ratingView'"), R.id.goodsRatingView, "field 'ratingView'");
    target.tvCommentScore = finder.castView(finder.findRequiredView(source, R.id.tv_comment_project_score, "field 'tvCommentScore'"), R.id.tv_comment_project_score, "field 'tvCommentScore'");
    // One lookup serves both the field and its click listener, so the description names both uses
    // and a missing view reports both.
    view = finder.findRequiredView(source, R.id.tv_comment_project_num, "field 'tvCommentNum' and method 'intentToRateDetail'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_project_num, "field 'tvCommentNum'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls intentToRateDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentToRateDetail();
      }
    });
    target.flowLayout = finder.castView(finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'"), R.id.flowLayout, "field 'flowLayout'");
    // iv_pointer has no field; only its click is bound, to intentToRateDetailAlso, which fires the
    // same listener callback.
    view = finder.findRequiredView(source, R.id.iv_pointer, "method 'intentToRateDetailAlso'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentToRateDetailAlso();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are cleared; the two click listeners stay on their views.
    target.ratingView = null;
    target.tvCommentScore = null;
    target.tvCommentNum = null;
    target.flowLayout = null;
  }
}
