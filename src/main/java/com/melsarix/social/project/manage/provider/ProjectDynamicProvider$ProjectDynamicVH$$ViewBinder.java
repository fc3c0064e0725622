/*
 * Uses ButterKnife to fill the ProjectDynamicVH view fields from the item layout by resource id,
 * and to clear them again. The bind method looks up each id with findRequiredView, which fails
 * when the layout lacks that id. It then casts the view to the field's type with castView, and the
 * string names the field in any error. The unbind method sets every field back to null so the
 * holder no longer references its views.
 */
package com.melsarix.social.project.manage.provider;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDynamicProvider$ProjectDynamicVH$$ViewBinder<T extends ProjectDynamicProvider.ProjectDynamicVH>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.ivComment = finder.castView(finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'"), R.id.iv_comment, "field 'ivComment'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.rvTrendCover = finder.castView(finder.findRequiredView(source, R.id.rv_trend_cover, "field 'rvTrendCover'"), R.id.rv_trend_cover, "field 'rvTrendCover'");
        target.rlProject = finder.castView(finder.findRequiredView(source, R.id.rl_project, "field 'rlProject'"), R.id.rl_project, "field 'rlProject'");
        target.ivLiveCover = finder.castView(finder.findRequiredView(source, R.id.iv_live_cover, "field 'ivLiveCover'"), R.id.iv_live_cover, "field 'ivLiveCover'");
        // The field is typed as plain View, so no cast is needed.
        target.flStream = finder.findRequiredView(source, R.id.fl_stream, "field 'flStream'");
        target.ivCommentFlag = finder.castView(finder.findRequiredView(source, R.id.iv_comment_flag, "field 'ivCommentFlag'"), R.id.iv_comment_flag, "field 'ivCommentFlag'");
        // This field must be filled before the ProjectDynamicVH constructor body sets up the
        // comment list.
        target.rvCommentList = finder.castView(finder.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'"), R.id.rv_comment_list, "field 'rvCommentList'");
        target.tvShowMoreComment = finder.castView(finder.findRequiredView(source, R.id.tv_show_more_comment, "field 'tvShowMoreComment'"), R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
        target.ivVideoPlay = finder.castView(finder.findRequiredView(source, R.id.iv_video_play, "field 'ivVideoPlay'"), R.id.iv_video_play, "field 'ivVideoPlay'");
        target.llCommentList = finder.castView(finder.findRequiredView(source, R.id.ll_comment_list, "field 'llCommentList'"), R.id.ll_comment_list, "field 'llCommentList'");
    }

    @Override
    public void unbind(T target) {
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
