/*
 * Copies each view the draft card holder declares from the inflated layout into the holder's
 * fields, and clears them again. bind looks up every id with findRequiredView and casts it to the
 * field's type with castView. The quoted field name describes the failure when an id is missing or
 * the view has the wrong type. unbind sets the same fields back to null so the holder keeps no
 * references to the views. A field added to the holder with @Bind needs an entry in both methods.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * T is bounded by the holder type, so the binder can assign its package-private fields directly
 * from the same package.
 */
public class HomeDraftInfoProvider$VH$$ViewBinder<T extends HomeDraftInfoProvider.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One reused local holds each looked-up view only until it is cast into its field.
    View view;
    // Lookups run in declaration order, and the first missing id stops the bind, leaving later
    // fields unset.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_project_state, "field 'tvProjectState'");
    target.tvProjectState = finder.castView(view, R.id.tv_project_state, "field 'tvProjectState'");
    view = finder.findRequiredView(source, R.id.tv_total_amount_1, "field 'tvTotalAmount1'");
    target.tvTotalAmount1 = finder.castView(view, R.id.tv_total_amount_1, "field 'tvTotalAmount1'");
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = finder.castView(view, R.id.ll_money, "field 'llMoney'");
    view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    target.tvCurrentAmount = finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    view = finder.findRequiredView(source, R.id.tv_total_amount_2, "field 'tvTotalAmount2'");
    target.tvTotalAmount2 = finder.castView(view, R.id.tv_total_amount_2, "field 'tvTotalAmount2'");
    // The view is cast to the custom AngleProgressBar type, so a layout with a different view
    // class under this id fails here.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_review_description, "field 'tvReviewDescription'");
    target.tvReviewDescription = finder.castView(view, R.id.tv_review_description, "field 'tvReviewDescription'");
    view = finder.findRequiredView(source, R.id.ll_btn_group, "field 'llBtnGroup'");
    target.llBtnGroup = finder.castView(view, R.id.ll_btn_group, "field 'llBtnGroup'");
    view = finder.findRequiredView(source, R.id.tv_share_img, "field 'tvShareImg'");
    target.tvShareImg = finder.castView(view, R.id.tv_share_img, "field 'tvShareImg'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.tv_big_btn, "field 'tvBigBtn'");
    target.tvBigBtn = finder.castView(view, R.id.tv_big_btn, "field 'tvBigBtn'");
    view = finder.findRequiredView(source, R.id.tv_zx_prompt, "field 'tvZxPrompt'");
    target.tvZxPrompt = finder.castView(view, R.id.tv_zx_prompt, "field 'tvZxPrompt'");
  }

  /**
   * Nulls every field bound above in the same order. Any use of the holder's views then throws a
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.llRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvProjectState = null;
    target.tvTotalAmount1 = null;
    target.llMoney = null;
    target.tvCurrentAmount = null;
    target.tvTotalAmount2 = null;
    target.progressBar = null;
    target.tvReviewDescription = null;
    target.llBtnGroup = null;
    target.tvShareImg = null;
    target.tvShare = null;
    target.tvBigBtn = null;
    target.tvZxPrompt = null;
  }
}
