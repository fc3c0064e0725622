/*
 * Copies the views of one TrendBrowseAdapter row into its holder's fields, and nulls them again on
 * unbind. ButterKnife.bind, called in the VHItem constructor, runs bind with the row's root view
 * as the source. Each field is looked up by resource id, which must exist in
 * item_project_trend_item. findRequiredView fails with the quoted field name in its message when
 * an id is absent, so a layout that drops any of these views breaks holder creation. The fields
 * must be filled before the constructor attaches its click listeners and nested adapter.
 */
package com.melsarix.social.ui.adapter.trend;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TrendBrowseAdapter$VHItem$$ViewBinder<T extends TrendBrowseAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines finds the view by id under the row root and casts it to the field's
     * declared type; the quoted name identifies the field in the error raised when the view is
     * missing or has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup.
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
        view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
        target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.rv_trend_cover, "field 'rvTrendCover'");
        target.rvTrendCover = finder.castView(view, R.id.rv_trend_cover, "field 'rvTrendCover'");
        view = finder.findRequiredView(source, R.id.iv_project_img, "field 'ivProjectImg'");
        target.ivProjectImg = finder.castView(view, R.id.iv_project_img, "field 'ivProjectImg'");
        view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
        target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
        view = finder.findRequiredView(source, R.id.tv_project_info, "field 'tvProjectInfo'");
        target.tvProjectInfo = finder.castView(view, R.id.tv_project_info, "field 'tvProjectInfo'");
        view = finder.findRequiredView(source, R.id.rl_project, "field 'rlProject'");
        target.rlProject = finder.castView(view, R.id.rl_project, "field 'rlProject'");
        view = finder.findRequiredView(source, R.id.iv_comment_flag, "field 'ivCommentFlag'");
        target.ivCommentFlag = finder.castView(view, R.id.iv_comment_flag, "field 'ivCommentFlag'");
        view = finder.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'");
        // rvCommentList must be bound before the constructor sets its layout manager and nested
        // adapter.
        target.rvCommentList = finder.castView(view, R.id.rv_comment_list, "field 'rvCommentList'");
        view = finder.findRequiredView(source, R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
        target.tvShowMoreComment = finder.castView(view, R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
        view = finder.findRequiredView(source, R.id.iv_video_play, "field 'ivVideoPlay'");
        target.ivVideoPlay = finder.castView(view, R.id.iv_video_play, "field 'ivVideoPlay'");
        view = finder.findRequiredView(source, R.id.iv_project_success_flag, "field 'ivProjectSuccessFlag'");
        target.ivProjectSuccessFlag = finder.castView(view, R.id.iv_project_success_flag, "field 'ivProjectSuccessFlag'");
        view = finder.findRequiredView(source, R.id.iv_inform, "field 'ivInform'");
        target.ivInform = finder.castView(view, R.id.iv_inform, "field 'ivInform'");
        view = finder.findRequiredView(source, R.id.ll_comment_list, "field 'llCommentList'");
        target.llCommentList = finder.castView(view, R.id.ll_comment_list, "field 'llCommentList'");
    }

    /**
     * Clears all nineteen fields set in bind, in the same order, so the holder keeps no view
     * references; a field added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.ivAvatar = null;
        target.tvName = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.ivComment = null;
        target.tvSubTitle = null;
        target.tvContent = null;
        target.rvTrendCover = null;
        target.ivProjectImg = null;
        target.tvProjectName = null;
        target.tvProjectInfo = null;
        target.rlProject = null;
        target.ivCommentFlag = null;
        target.rvCommentList = null;
        target.tvShowMoreComment = null;
        target.ivVideoPlay = null;
        target.ivProjectSuccessFlag = null;
        target.ivInform = null;
        target.llCommentList = null;
    }
}
