/*
 * Copies each @Bind-annotated view of a ProjectCommentVH out of a row layout and clears them
 * again, following ButterKnife's ViewBinder contract. bind looks up every ID with
 * findRequiredView, which throws when the layout lacks it, then castView casts the view to the
 * field's declared type. The quoted field descriptions appear only in those failure messages.
 * unbind nulls the same eighteen fields so a released holder drops its views. Adding or renaming a
 * field in the holder needs a matching pair of lines in bind and one line in unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * Generic over T so a subclass of the holder can use the same binder.
 */
public class ProjectManageCommentProvider$ProjectCommentVH$$ViewBinder<T extends ProjectManageCommentProvider.ProjectCommentVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for each lookup; each pair of lines finds the view, then casts it
    // into its field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'ivFlag'");
    target.ivFlag = finder.castView(view, R.id.iv_flag, "field 'ivFlag'");
    view = finder.findRequiredView(source, R.id.iv_common, "field 'ivCommon'");
    target.ivCommon = finder.castView(view, R.id.iv_common, "field 'ivCommon'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_market, "field 'ivMarket'");
    target.ivMarket = finder.castView(view, R.id.iv_market, "field 'ivMarket'");
    // rvCommentList must be set here before the holder's constructor body runs, because that body
    // configures it right after super.
    view = finder.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'");
    target.rvCommentList = finder.castView(view, R.id.rv_comment_list, "field 'rvCommentList'");
    view = finder.findRequiredView(source, R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
    target.tvShowMoreComment = finder.castView(view, R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
    view = finder.findRequiredView(source, R.id.ll_comment_list, "field 'llCommentList'");
    target.llCommentList = finder.castView(view, R.id.ll_comment_list, "field 'llCommentList'");
    view = finder.findRequiredView(source, R.id.ll_love_value, "field 'llLoveValue'");
    target.llLoveValue = finder.castView(view, R.id.ll_love_value, "field 'llLoveValue'");
    view = finder.findRequiredView(source, R.id.tv_value_title, "field 'tvValueTitle'");
    target.tvValueTitle = finder.castView(view, R.id.tv_value_title, "field 'tvValueTitle'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.tv_value_point, "field 'tvValuePoint'");
    target.tvValuePoint = finder.castView(view, R.id.tv_value_point, "field 'tvValuePoint'");
    view = finder.findRequiredView(source, R.id.rl_love_value, "field 'rlLoveValue'");
    target.rlLoveValue = finder.castView(view, R.id.rl_love_value, "field 'rlLoveValue'");
    view = finder.findRequiredView(source, R.id.tv_area_id, "field 'tvAreaId'");
    target.tvAreaId = finder.castView(view, R.id.tv_area_id, "field 'tvAreaId'");
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'llReply'");
    target.llReply = finder.castView(view, R.id.ll_reply, "field 'llReply'");
  }

  /**
   * Only the fields are cleared; click listeners on the views and the nested comment adapter are
   * not touched.
   */
  @Override
  public void unbind(T target) {
    target.ivFlag = null;
    target.ivCommon = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivMarket = null;
    target.rvCommentList = null;
    target.tvShowMoreComment = null;
    target.llCommentList = null;
    target.llLoveValue = null;
    target.tvValueTitle = null;
    target.tvValue = null;
    target.tvValuePoint = null;
    target.rlLoveValue = null;
    target.tvAreaId = null;
    target.llReply = null;
  }
}
