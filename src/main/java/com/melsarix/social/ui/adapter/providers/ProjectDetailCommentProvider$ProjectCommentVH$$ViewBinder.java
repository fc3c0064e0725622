/*
 * Connects each @Bind field of ProjectCommentVH to its view in the row. bind looks up every id
 * with findRequiredView, which fails with the quoted field description when the id is absent, and
 * then casts the view to the field's type through castView. unbind sets every field back to null.
 * The list of ids and fields must stay in step with the annotations on ProjectCommentVH and with
 * the ids in the inflated layout.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailCommentProvider$ProjectCommentVH$$ViewBinder<T extends ProjectDetailCommentProvider.ProjectCommentVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local variable is reused for every lookup; each view is assigned to its field before the
    // next lookup overwrites it.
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
    // tvAreaId is required like the rest even though binding often hides it, so every layout used
    // with this holder must contain it.
    view = finder.findRequiredView(source, R.id.tv_area_id, "field 'tvAreaId'");
    target.tvAreaId = finder.castView(view, R.id.tv_area_id, "field 'tvAreaId'");
  }

  /**
   * Clearing the references lets the holder drop its views; after unbind, any click handler
   * touching these fields would see null.
   */
  @Override public void unbind(T target) {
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
  }
}
