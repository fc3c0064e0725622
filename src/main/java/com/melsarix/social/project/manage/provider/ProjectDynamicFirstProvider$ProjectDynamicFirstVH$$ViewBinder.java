/*
 * Binds the views of ProjectDynamicFirstVH for ButterKnife. bind looks up each view id in the
 * inflated row, casts it to the field's declared type and assigns it, and it also hooks the "look
 * all" text to the holder's onClickLookAll. unbind clears every view field again, so bind must
 * have run before the holder touches its views.
 */
package com.melsarix.social.project.manage.provider;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectDynamicFirstProvider$ProjectDynamicFirstVH$$ViewBinder<T extends ProjectDynamicFirstProvider.ProjectDynamicFirstVH> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView fails with a message naming the field when the id is missing from the
     * layout, so a layout without any of these ids cannot be bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.ivComment = finder.castView(finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'"), R.id.iv_comment, "field 'ivComment'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.rvTrendCover = finder.castView(finder.findRequiredView(source, R.id.rv_trend_cover, "field 'rvTrendCover'"), R.id.rv_trend_cover, "field 'rvTrendCover'");
        target.rlProject = finder.castView(finder.findRequiredView(source, R.id.rl_project, "field 'rlProject'"), R.id.rl_project, "field 'rlProject'");
        target.ivLiveCover = finder.castView(finder.findRequiredView(source, R.id.iv_live_cover, "field 'ivLiveCover'"), R.id.iv_live_cover, "field 'ivLiveCover'");
        // flStream is declared as a plain View, so no cast is needed.
        target.flStream = finder.findRequiredView(source, R.id.fl_stream, "field 'flStream'");
        target.ivCommentFlag = finder.castView(finder.findRequiredView(source, R.id.iv_comment_flag, "field 'ivCommentFlag'"), R.id.iv_comment_flag, "field 'ivCommentFlag'");
        target.rvCommentList = finder.castView(finder.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'"), R.id.rv_comment_list, "field 'rvCommentList'");
        target.ivVideoPlay = finder.castView(finder.findRequiredView(source, R.id.iv_video_play, "field 'ivVideoPlay'"), R.id.iv_video_play, "field 'ivVideoPlay'");
        target.rlCommentList = finder.castView(finder.findRequiredView(source, R.id.rl_comment_list, "field 'rlCommentList'"), R.id.rl_comment_list, "field 'rlCommentList'");
        target.ivMask = finder.castView(finder.findRequiredView(source, R.id.iv_mask, "field 'ivMask'"), R.id.iv_mask, "field 'ivMask'");
        View view;
        // The same view is looked up once and used both for the field and for the click hook; the
        // description names both so that a missing id reports the two uses.
        view = finder.findRequiredView(source, R.id.tv_look_all, "field 'tvLookAll' and method 'onClickLookAll'");
        target.tvLookAll = finder.castView(view, R.id.tv_look_all, "field 'tvLookAll'");
        // The debouncing listener drops a rapid repeat click, so onClickLookAll fires once per tap
        // burst instead of on every touch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLookAll();
            }
        });
    }

    /**
     * Only the fields are cleared; the click listener set on tv_look_all stays attached to the
     * view.
     */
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
        target.ivVideoPlay = null;
        target.rlCommentList = null;
        target.ivMask = null;
        target.tvLookAll = null;
    }
}
