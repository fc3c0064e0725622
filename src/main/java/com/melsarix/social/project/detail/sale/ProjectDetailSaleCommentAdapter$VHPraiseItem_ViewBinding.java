/*
 * Wires a VHPraiseItem to its row views and turns the more-comments button into a click that calls
 * the holder's onClickMoreComment. The button view is kept in moreCommentView so that unbind can
 * remove the listener it installed, as well as nulling the eight holder fields. Construction must
 * come before any data binding, and unbind may run only once.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectDetailSaleCommentAdapter$VHPraiseItem_ViewBinding<T extends ProjectDetailSaleCommentAdapter.VHPraiseItem> implements Unbinder {
  protected T target;

  /**
   * Holds the button that received the click listener; it is needed only so unbind can detach that
   * listener.
   */
  private View moreCommentView;

  public ProjectDetailSaleCommentAdapter$VHPraiseItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.project_detail_comment_item_ll = Utils.findRequiredViewAsType(source, R.id.project_detail_comment_item_ll, "field 'project_detail_comment_item_ll'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
    target.rvStars = Utils.findRequiredViewAsType(source, R.id.rv_stars, "field 'rvStars'", RatingView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The button is first found as a plain View because it serves both as a field, after the cast,
    // and as the click target.
    view = Utils.findRequiredView(source, R.id.sale_more_comment_bt, "field 'sale_more_comment_bt' and method 'onClickMoreComment'");
    target.sale_more_comment_bt = Utils.castView(view, R.id.sale_more_comment_bt, "field 'sale_more_comment_bt'", Button.class);
    moreCommentView = view;
    // DebouncingOnClickListener ignores a click that follows another one before the main thread
    // posts its reset, so a rapid double tap calls onClickMoreComment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMoreComment();
      }
    });
    target.support_amount_tv = Utils.findRequiredViewAsType(source, R.id.support_amount_tv, "field 'support_amount_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.project_detail_comment_item_ll = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvCreatedAt = null;
    target.rvStars = null;
    target.tvContent = null;
    target.sale_more_comment_bt = null;
    target.support_amount_tv = null;

    // Removing the listener cuts the link from the button back to the holder through the anonymous
    // class, which captured target.
    moreCommentView.setOnClickListener(null);
    moreCommentView = null;

    this.target = null;
  }
}
