/*
 * Fills the view fields of a comment item row from the source view tree in bind, and clears those
 * fields in unbind. The finder looks up each field by id and fails when the id is absent. Most
 * views are then cast to the field's declared type, while divider, flStream and footerList stay
 * plain View. The two methods mirror each other field for field, so a field added to or removed
 * from one must be changed in the other.
 */
package com.melsarix.social.ui.adapter.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * T is bounded by VHItem so this binder can assign that holder's fields directly. Those fields
 * must therefore stay visible from this class and not be private.
 */
public class CommentMessageContextAdapter$VHItem$$ViewBinder<T extends CommentMessageContextAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A single local is reused for every lookup and only carries each found view into the
        // assignment that follows it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = (View) finder.findRequiredView(source, R.id.iv_avatar_flag, "field 'ivAvatarFlag'");
        target.ivAvatarFlag = finder.castView(view, R.id.iv_avatar_flag, "field 'ivAvatarFlag'");
        // The divider is assigned without castView, so its field only has to accept a View. The
        // flStream and footerList fields below follow the same pattern.
        view = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view;
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
        target.ivComment = finder.castView(view, R.id.iv_comment, "field 'ivComment'");
        view = (View) finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
        target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        // rvTrendCover and rvCommentList are cast to whatever type the holder declares, so a
        // layout element of a different type fails here with the quoted field name.
        view = (View) finder.findRequiredView(source, R.id.rv_trend_cover, "field 'rvTrendCover'");
        target.rvTrendCover = finder.castView(view, R.id.rv_trend_cover, "field 'rvTrendCover'");
        view = (View) finder.findRequiredView(source, R.id.iv_project_img, "field 'ivProjectImg'");
        target.ivProjectImg = finder.castView(view, R.id.iv_project_img, "field 'ivProjectImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
        target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
        view = (View) finder.findRequiredView(source, R.id.tv_project_info, "field 'tvProjectInfo'");
        target.tvProjectInfo = finder.castView(view, R.id.tv_project_info, "field 'tvProjectInfo'");
        view = (View) finder.findRequiredView(source, R.id.rl_project, "field 'rlProject'");
        target.rlProject = finder.castView(view, R.id.rl_project, "field 'rlProject'");
        view = (View) finder.findRequiredView(source, R.id.iv_live_cover, "field 'ivLiveCover'");
        target.ivLiveCover = finder.castView(view, R.id.iv_live_cover, "field 'ivLiveCover'");
        view = (View) finder.findRequiredView(source, R.id.fl_stream, "field 'flStream'");
        target.flStream = view;
        view = (View) finder.findRequiredView(source, R.id.iv_comment_flag, "field 'ivCommentFlag'");
        target.ivCommentFlag = finder.castView(view, R.id.iv_comment_flag, "field 'ivCommentFlag'");
        view = (View) finder.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'");
        target.rvCommentList = finder.castView(view, R.id.rv_comment_list, "field 'rvCommentList'");
        view = (View) finder.findRequiredView(source, R.id.footer_list, "field 'footerList'");
        target.footerList = view;
        view = (View) finder.findRequiredView(source, R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
        target.tvShowMoreComment = finder.castView(view, R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
        view = (View) finder.findRequiredView(source, R.id.ll_comment_list, "field 'llCommentList'");
        target.llCommentList = finder.castView(view, R.id.ll_comment_list, "field 'llCommentList'");
    }

    /**
     * Nulls every reference set in bind, in the same order, so the holder no longer keeps these
     * row views reachable. The fields must not be read again until bind runs.
     */
    @Override
    public void unbind(T target) {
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
        target.tvShowMoreComment = null;
        target.llCommentList = null;
    }
}
