/*
 * Connects each view field of a VHItem to the view with the matching id inside the given source,
 * and disconnects them again. ButterKnife.bind in the VHItem constructor runs this before the
 * click listeners and the comment adapter are attached, and those calls need the fields to be
 * filled. unbind undoes every assignment.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailSaleTrendAdapter$VHItem$$ViewBinder<T extends ProjectDetailSaleTrendAdapter.VHItem>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each step looks up a required view by id and casts it to the field's declared type. An
     * absent id or a wrong type fails with a message naming the field, so the
     * item_project_trend_item layout inflated for VHItem must contain all fifteen ids.
     */
    @Override
    public void bind(
            final ButterKnife.Finder finder,
            T target,
            Object source) {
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
        // flStream is declared as a plain View, so the found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.fl_stream, "field 'flStream'");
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
     * Nulls every field so the holder no longer keeps references to the views of the layout it was
     * bound to.
     */
    @Override
    public void unbind(
            T target) {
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
