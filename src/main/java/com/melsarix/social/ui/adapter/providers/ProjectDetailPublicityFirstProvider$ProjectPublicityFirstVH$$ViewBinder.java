/*
 * Connects the holder's view fields to the views found by id in a row, and routes clicks on the
 * look-all view to onClickLookAll. bind must run before the provider touches any field. unbind
 * clears the fields again so the holder no longer holds the views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

/**
 * The type parameter lets the same binder fill any subclass of the publicity holder.
 */
public class ProjectDetailPublicityFirstProvider$ProjectPublicityFirstVH$$ViewBinder<T extends ProjectDetailPublicityFirstProvider.ProjectPublicityFirstVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the row.
    // castView then converts the view to the field's declared type.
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
    // flStream is declared as a plain View, so it is stored without a cast.
    target.flStream = view;
    view = finder.findRequiredView(source, R.id.iv_comment_flag, "field 'ivCommentFlag'");
    target.ivCommentFlag = finder.castView(view, R.id.iv_comment_flag, "field 'ivCommentFlag'");
    view = finder.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'");
    target.rvCommentList = finder.castView(view, R.id.rv_comment_list, "field 'rvCommentList'");
    view = finder.findRequiredView(source, R.id.iv_video_play, "field 'ivVideoPlay'");
    target.ivVideoPlay = finder.castView(view, R.id.iv_video_play, "field 'ivVideoPlay'");
    view = finder.findRequiredView(source, R.id.rl_comment_list, "field 'rlCommentList'");
    target.rlCommentList = finder.castView(view, R.id.rl_comment_list, "field 'rlCommentList'");
    view = finder.findRequiredView(source, R.id.iv_mask, "field 'ivMask'");
    target.ivMask = finder.castView(view, R.id.iv_mask, "field 'ivMask'");
    // tv_look_all has no field; it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.tv_look_all, "method 'onClickLookAll'");
    // The debouncing listener ignores taps that come in quick succession, so a double tap calls
    // onClickLookAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLookAll();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, but the click listener attached to tv_look_all stays
    // on that view.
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
    target.ivVideoPlay = null;
    target.rlCommentList = null;
    target.ivMask = null;
  }
}
