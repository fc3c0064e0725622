/*
 * Assigns each view field of a ProjectTrendsVH by finding its id under the given source and
 * casting it to the field's declared type, and clears the fields again in unbind. findRequiredView
 * fails when an id is missing, using the quoted field name as the description. This means the row
 * layout must contain every id listed here. castView converts to the declared field type, so an id
 * that points at a view of another class fails at bind time rather than at first use. After
 * unbind, every field is null and must not be touched.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The bound type may be any subclass of ProjectTrendsVH, because only the fields it declares are
 * assigned.
 */
public class ProjectDetailPublicityProvider$ProjectTrendsVH$$ViewBinder<T extends com.melsarix.social.ui.adapter.providers.ProjectDetailPublicityProvider.ProjectTrendsVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line passes the same id twice: once to find the view, and once so that castView can
    // report which id failed to cast.
    target.ivAvatar = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.iv_avatar, "field 'ivAvatar'"), com.melsarix.social.R.id.iv_avatar, "field 'ivAvatar'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.tv_name, "field 'tvName'"), com.melsarix.social.R.id.tv_name, "field 'tvName'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.tv_title, "field 'tvTitle'"), com.melsarix.social.R.id.tv_title, "field 'tvTitle'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.tv_time, "field 'tvTime'"), com.melsarix.social.R.id.tv_time, "field 'tvTime'");
    target.ivComment = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.iv_comment, "field 'ivComment'"), com.melsarix.social.R.id.iv_comment, "field 'ivComment'");
    target.tvContent = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.tv_content, "field 'tvContent'"), com.melsarix.social.R.id.tv_content, "field 'tvContent'");
    target.rvTrendCover = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.rv_trend_cover, "field 'rvTrendCover'"), com.melsarix.social.R.id.rv_trend_cover, "field 'rvTrendCover'");
    target.rlProject = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.rl_project, "field 'rlProject'"), com.melsarix.social.R.id.rl_project, "field 'rlProject'");
    target.ivLiveCover = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.iv_live_cover, "field 'ivLiveCover'"), com.melsarix.social.R.id.iv_live_cover, "field 'ivLiveCover'");
    // flStream is declared as a plain View, so no cast is needed.
    target.flStream = finder.findRequiredView(source, com.melsarix.social.R.id.fl_stream, "field 'flStream'");
    target.ivCommentFlag = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.iv_comment_flag, "field 'ivCommentFlag'"), com.melsarix.social.R.id.iv_comment_flag, "field 'ivCommentFlag'");
    target.rvCommentList = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.rv_comment_list, "field 'rvCommentList'"), com.melsarix.social.R.id.rv_comment_list, "field 'rvCommentList'");
    target.tvShowMoreComment = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.tv_show_more_comment, "field 'tvShowMoreComment'"), com.melsarix.social.R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
    target.llCommentList = finder.castView((View) finder.findRequiredView(source, com.melsarix.social.R.id.ll_comment_list, "field 'llCommentList'"), com.melsarix.social.R.id.ll_comment_list, "field 'llCommentList'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is reset to null here. A field added to the holder needs an
    // entry in both methods.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivComment = null;
    target.tvContent = null;
    target.rvTrendCover = null;
    target.rlProject = null;
    target.ivLiveCover = null;
    target.flStream = null;
    target.ivCommentFlag = null;
    target.rvCommentList = null;
    target.tvShowMoreComment = null;
    target.llCommentList = null;
  }
}
