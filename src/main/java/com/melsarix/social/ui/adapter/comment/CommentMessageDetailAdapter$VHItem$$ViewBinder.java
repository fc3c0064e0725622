/*
 * Connects a VHItem's view fields to the views inside its row layout and releases them again. bind
 * looks up each view by resource id with findRequiredView, which fails with the quoted field
 * description when the layout lacks that id. It then casts the view to the field's declared type.
 * unbind sets every field back to null. The ids here must match VHItem's @Bind fields and the row
 * layout one for one.
 */
package com.melsarix.social.ui.adapter.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * T is the holder whose fields are filled; source is the row view passed to ButterKnife.bind in
 * the VHItem constructor.
 */
public class CommentMessageDetailAdapter$VHItem$$ViewBinder<T extends CommentMessageDetailAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines finds a view and then uses castView to convert it to the field's
        // type, such as CircleImageView for ivAvatar.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.iv_avatar_flag, "field 'ivAvatarFlag'");
        target.ivAvatarFlag = finder.castView(view, R.id.iv_avatar_flag, "field 'ivAvatarFlag'");
        // divider, flStream and footerList are declared as plain View, so they are assigned
        // without a cast.
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view;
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
        view = finder.findRequiredView(source, R.id.iv_live_cover, "field 'ivLiveCover'");
        target.ivLiveCover = finder.castView(view, R.id.iv_live_cover, "field 'ivLiveCover'");
        view = finder.findRequiredView(source, R.id.fl_stream, "field 'flStream'");
        target.flStream = view;
        view = finder.findRequiredView(source, R.id.iv_comment_flag, "field 'ivCommentFlag'");
        target.ivCommentFlag = finder.castView(view, R.id.iv_comment_flag, "field 'ivCommentFlag'");
        view = finder.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'");
        target.rvCommentList = finder.castView(view, R.id.rv_comment_list, "field 'rvCommentList'");
        view = finder.findRequiredView(source, R.id.footer_list, "field 'footerList'");
        target.footerList = view;
    }

    /**
     * Clears all nineteen fields so the holder no longer refers to its views; any later use of a
     * field would meet null.
     */
    @Override public void unbind(T target) {
        target.ivAvatar = null;
        target.ivAvatarFlag = null;
        target.divider = null;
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
        target.ivLiveCover = null;
        target.flStream = null;
        target.ivCommentFlag = null;
        target.rvCommentList = null;
        target.footerList = null;
    }
}
