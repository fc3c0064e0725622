/*
 * Connects the trend row holder's fields to views in its layout. bind looks up each id under the
 * source with findRequiredView, which fails when the view is absent, and castView converts the
 * view to the field's declared type. flStream is assigned directly because its field is a plain
 * View. unbind clears the same fields, so the holder no longer points at the views. Every id used
 * here must exist in the layout inflated for the row, or binding fails when the holder is created.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import com.melsarix.social.R;

public class ProjectDetailTrendsProvider$ProjectTrendsVH$$ViewBinder<T extends ProjectDetailTrendsProvider.ProjectTrendsVH> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair fetches one required view and assigns it; a missing or wrongly typed view stops
   * binding at that field, with a message that names the field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
    target.ivComment = finder.castView(view, R.id.iv_comment, "field 'ivComment'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rv_trend_cover, "field 'rvTrendCover'");
    target.rvTrendCover = finder.castView(view, R.id.rv_trend_cover, "field 'rvTrendCover'");
    view = finder.findRequiredView(source, R.id.rl_project, "field 'rlProject'");
    target.rlProject = finder.castView(view, R.id.rl_project, "field 'rlProject'");
    view = finder.findRequiredView(source, R.id.iv_live_cover, "field 'ivLiveCover'");
    target.ivLiveCover = finder.castView(view, R.id.iv_live_cover, "field 'ivLiveCover'");
    view = finder.findRequiredView(source, R.id.fl_stream, "field 'flStream'");
    // No cast is needed because flStream is declared as View.
    target.flStream = view;
    view = finder.findRequiredView(source, R.id.iv_comment_flag, "field 'ivCommentFlag'");
    target.ivCommentFlag = finder.castView(view, R.id.iv_comment_flag, "field 'ivCommentFlag'");
    view = finder.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'");
    target.rvCommentList = finder.castView(view, R.id.rv_comment_list, "field 'rvCommentList'");
    view = finder.findRequiredView(source, R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
    target.tvShowMoreComment = finder.castView(view, R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
    view = finder.findRequiredView(source, R.id.iv_video_play, "field 'ivVideoPlay'");
    target.ivVideoPlay = finder.castView(view, R.id.iv_video_play, "field 'ivVideoPlay'");
    view = finder.findRequiredView(source, R.id.ll_comment_list, "field 'llCommentList'");
    target.llCommentList = finder.castView(view, R.id.ll_comment_list, "field 'llCommentList'");
  }

  /**
   * Must null every field that bind sets; a field added to bind but not here would keep its view
   * after unbinding.
   */
  @Override public void unbind(T target) {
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
    target.ivVideoPlay = null;
    target.llCommentList = null;
  }
}
