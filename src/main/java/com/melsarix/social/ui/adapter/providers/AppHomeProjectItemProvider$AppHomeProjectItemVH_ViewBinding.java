/*
 * Wires an AppHomeProjectItemVH to its inflated item view. The constructor looks up each child by
 * resource id and stores it in the holder's public fields. It also attaches click listeners that
 * forward taps to the holder's handler methods. The five clickable views are kept in private
 * fields so unbind can detach their listeners later. Construction comes first; unbind clears the
 * holder's fields, the listeners and the target reference, and it may run only once per binding.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;

public class AppHomeProjectItemProvider$AppHomeProjectItemVH_ViewBinding<T extends AppHomeProjectItemProvider.AppHomeProjectItemVH> implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the four view fields below do the
   * same for the share, withdraw, withdraw-progress and comment-bar views.
   */
  private View view2131298440;

  private View view2131298439;

  private View view2131298588;

  private View view2131298589;

  private View view2131297157;

  public AppHomeProjectItemProvider$AppHomeProjectItemVH_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view has the wrong type. A layout lacking any of these ids therefore fails here
    // rather than leaving a null field for later.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", AngleProgressBar.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);
    target.tvSupportCount = Utils.findRequiredViewAsType(source, R.id.tv_support_count, "field 'tvSupportCount'", TextView.class);
    target.llFunding = Utils.findRequiredViewAsType(source, R.id.ll_funding, "field 'llFunding'", LinearLayout.class);
    // Clickable views are found untyped first so the same View can be cast into the field and also
    // given the listener; the description text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'shareOnClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131298439 = view;
    // The debouncing listener ignores further taps until the main thread has handled the previous
    // one, so a quick double tap calls shareOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_img, "field 'tvShareImg' and method 'shareImgOnClick'");
    target.tvShareImg = Utils.castView(view, R.id.tv_share_img, "field 'tvShareImg'", TextView.class);
    view2131298440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImgOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'withdrawOnClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view2131298588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_progress, "field 'tvWithdrawProgress' and method 'withdrawProgressOnClick'");
    target.tvWithdrawProgress = Utils.castView(view, R.id.tv_withdraw_progress, "field 'tvWithdrawProgress'", TextView.class);
    view2131298589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawProgressOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_bar, "field 'llCommentBar' and method 'commentBarOnClick'");
    target.llCommentBar = Utils.castView(view, R.id.ll_comment_bar, "field 'llCommentBar'", LinearLayout.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentBarOnClick();
      }
    });
    // The text switcher has no click handler, so it is bound like the plain fields above.
    target.tvCommentInfo = Utils.findRequiredViewAsType(source, R.id.tv_commentInfo, "field 'tvCommentInfo'", TextSwitcher.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails fast here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Removing each listener stops the view from calling into the holder; nulling the field then
    // drops the binding's reference to the view.
    view2131298439.setOnClickListener(null);
    view2131298439 = null;
    view2131298440.setOnClickListener(null);
    view2131298440 = null;
    view2131298588.setOnClickListener(null);
    view2131298588 = null;
    view2131298589.setOnClickListener(null);
    view2131298589 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;

    // Clearing target is what makes a repeated unbind throw at the check above.
    this.target = null;
  }
}
