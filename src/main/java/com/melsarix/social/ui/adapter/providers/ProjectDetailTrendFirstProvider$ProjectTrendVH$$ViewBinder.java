/*
 * Connects ProjectTrendVH's fields to the views of its inflated layout by id, and routes
 * tv_look_all taps to onClickLookAll. bind must run before any field is used; unbind then clears
 * the field references.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectDetailTrendFirstProvider$ProjectTrendVH$$ViewBinder<T extends ProjectDetailTrendFirstProvider.ProjectTrendVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, and
    // castView converts the view to the field's declared type, so a layout missing or retyping any
    // of these views fails at bind time.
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
    // flStream is declared as a plain View, so it is assigned without a cast.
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
    view = finder.findRequiredView(source, R.id.tv_look_all, "method 'onClickLookAll'");
    // ButterKnife's DebouncingOnClickListener drops taps that follow too closely, so a double tap
    // calls onClickLookAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLookAll();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the
    // tv_look_all view.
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
