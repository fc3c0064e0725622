/*
 * Connects an AppHomeProjectItemVH to its row. bind looks up each view by id, casts it into the
 * matching holder field and attaches click listeners that call the holder's handler methods;
 * unbind drops the field references. findRequiredView fails with an error quoting the field or
 * method when an id is missing, and castView fails when the view is not of the field's type, so
 * the layout and the holder fields must agree.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

/**
 * The type parameter lets one binder fill the holder or any subclass of it.
 */
public class AppHomeProjectItemProvider$AppHomeProjectItemVH$$ViewBinder<T extends AppHomeProjectItemProvider.AppHomeProjectItemVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener below is attached before the next lookup
    // reassigns it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_created_at, "field 'tvCreatedAt'");
    target.tvCreatedAt = finder.castView(view, R.id.tv_created_at, "field 'tvCreatedAt'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    target.tvCurrentAmount = finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    view = finder.findRequiredView(source, R.id.tv_support_count, "field 'tvSupportCount'");
    target.tvSupportCount = finder.castView(view, R.id.tv_support_count, "field 'tvSupportCount'");
    view = finder.findRequiredView(source, R.id.ll_funding, "field 'llFunding'");
    target.llFunding = finder.castView(view, R.id.ll_funding, "field 'llFunding'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'shareOnClick'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    // DebouncingOnClickListener drops a quick repeat tap, so one double tap does not post the card
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_img, "field 'tvShareImg' and method 'shareImgOnClick'");
    target.tvShareImg = finder.castView(view, R.id.tv_share_img, "field 'tvShareImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImgOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'withdrawOnClick'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_progress, "field 'tvWithdrawProgress' and method 'withdrawProgressOnClick'");
    target.tvWithdrawProgress = finder.castView(view, R.id.tv_withdraw_progress, "field 'tvWithdrawProgress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawProgressOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment_bar, "field 'llCommentBar' and method 'commentBarOnClick'");
    target.llCommentBar = finder.castView(view, R.id.ll_comment_bar, "field 'llCommentBar'");
    // Setting a listener also makes the bar clickable, so taps on it are consumed here rather than
    // reaching the row's own click listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentBarOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commentInfo, "field 'tvCommentInfo'");
    target.tvCommentInfo = finder.castView(view, R.id.tv_commentInfo, "field 'tvCommentInfo'");
  }

  /**
   * Only field references are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvTitle = null;
    target.tvCreatedAt = null;
    target.progressBar = null;
    target.tvTotalAmount = null;
    target.tvCurrentAmount = null;
    target.tvSupportCount = null;
    target.llFunding = null;
    target.tvShare = null;
    target.tvShareImg = null;
    target.tvWithdraw = null;
    target.tvWithdrawProgress = null;
    target.llCommentBar = null;
    target.tvCommentInfo = null;
  }
}
