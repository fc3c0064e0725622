/*
 * Butter Knife binder for the appraisal holder. bind resolves eight required views from the source
 * in a fixed order: the entry container, avatar, nickname, creation time, rating, content, the
 * more-comments button and the amount text. findRequiredView fails as soon as an id is missing, so
 * later fields stay unset. castView converts each view to its field's declared type:
 * CircleImageView, RatingView, Button, LinearLayout or TextView. unbind sets all eight fields back
 * to null so the holder releases every view it bound.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectDetailAppraiseProvider$ProjectAppraiseVH$$ViewBinder<T extends com.melsarix.social.ui.adapter.providers.ProjectDetailAppraiseProvider.ProjectAppraiseVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The container is bound first because onBindViewHolder relies on it to hide or show the whole
    // entry.
    view = finder.findRequiredView(source, R.id.project_detail_comment_item_ll, "field 'project_detail_comment_item_ll'");
    target.project_detail_comment_item_ll = finder.castView(view, R.id.project_detail_comment_item_ll, "field 'project_detail_comment_item_ll'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_created_at, "field 'tvCreatedAt'");
    target.tvCreatedAt = finder.castView(view, R.id.tv_created_at, "field 'tvCreatedAt'");
    view = finder.findRequiredView(source, R.id.rv_stars, "field 'rvStars'");
    target.rvStars = finder.castView(view, R.id.rv_stars, "field 'rvStars'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.sale_more_comment_bt, "field 'sale_more_comment_bt'");
    target.sale_more_comment_bt = finder.castView(view, R.id.sale_more_comment_bt, "field 'sale_more_comment_bt'");
    view = finder.findRequiredView(source, R.id.support_amount_tv, "field 'support_amount_tv'");
    target.support_amount_tv = finder.castView(view, R.id.support_amount_tv, "field 'support_amount_tv'");
  }

  /**
   * Every field assigned in bind is cleared here, keeping bind and unbind symmetric.
   */
  @Override public void unbind(T target) {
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
