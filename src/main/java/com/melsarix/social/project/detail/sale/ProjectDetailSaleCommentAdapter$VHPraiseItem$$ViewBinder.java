/*
 * Connects a praise-entry holder to its layout. bind finds and casts each view into its field. For
 * the "more comments" button it also attaches a DebouncingOnClickListener that calls the holder's
 * onClickMoreComment, which reaches the adapter's listener. unbind nulls every field but does not
 * remove the click listener from the button.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectDetailSaleCommentAdapter$VHPraiseItem$$ViewBinder<T extends ProjectDetailSaleCommentAdapter.VHPraiseItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.project_detail_comment_item_ll = finder.castView((View) finder.findRequiredView(source, R.id.project_detail_comment_item_ll, "field 'project_detail_comment_item_ll'"), R.id.project_detail_comment_item_ll, "field 'project_detail_comment_item_ll'");
    target.ivAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
    target.tvNickname = finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
    target.tvCreatedAt = finder.castView((View) finder.findRequiredView(source, R.id.tv_created_at, "field 'tvCreatedAt'"), R.id.tv_created_at, "field 'tvCreatedAt'");
    target.rvStars = finder.castView((View) finder.findRequiredView(source, R.id.rv_stars, "field 'rvStars'"), R.id.rv_stars, "field 'rvStars'");
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    // The button's view is kept in a local variable because it is used twice: cast into the field
    // and given the click handler. Its description names both the field and the method.
    View view = finder.findRequiredView(source, R.id.sale_more_comment_bt, "field 'sale_more_comment_bt' and method 'onClickMoreComment'");
    target.sale_more_comment_bt = finder.castView(view, R.id.sale_more_comment_bt, "field 'sale_more_comment_bt'");
    // The debouncing listener drops quick repeated taps, so one burst of taps leads to a single
    // onClickMoreComment call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClickMoreComment();
      }
    });
    target.support_amount_tv = finder.castView((View) finder.findRequiredView(source, R.id.support_amount_tv, "field 'support_amount_tv'"), R.id.support_amount_tv, "field 'support_amount_tv'");
  }

  /**
   * Nulls the field references only; the click listener stays on the button view itself.
   */
  @Override
  public void unbind(T target) {
    target.project_detail_comment_item_ll = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvCreatedAt = null;
    target.rvStars = null;
    target.tvContent = null;
    target.sale_more_comment_bt = null;
    target.support_amount_tv = null;
  }
}
