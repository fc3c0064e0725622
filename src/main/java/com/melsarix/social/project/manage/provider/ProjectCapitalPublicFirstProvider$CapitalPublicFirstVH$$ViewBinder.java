/*
 * Connects each CapitalPublicFirstVH field to its view in the row layout by id, and detaches them
 * again. bind looks up each id with findRequiredView, casts the view to the field's type with
 * castView and assigns it. The tv_look_all view also gets a click listener that calls
 * onClickLookAll. unbind clears every field in the same order so the holder no longer holds the
 * views.
 */
package com.melsarix.social.project.manage.provider;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.VideoPlayImageView;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public class ProjectCapitalPublicFirstProvider$CapitalPublicFirstVH$$ViewBinder <T extends ProjectCapitalPublicFirstProvider.CapitalPublicFirstVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is found and then cast in two steps. A layout whose view at an id does not
        // match the field's declared type fails at the cast, not later during binding.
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
        // flStream is declared as a plain View, so it is assigned without a cast.
        view = finder.findRequiredView(source, R.id.fl_stream, "field 'flStream'");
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
        // The description names both the field and the method because this one view backs the
        // tvLookAll field and the onClickLookAll handler.
        view = finder.findRequiredView(source, R.id.tv_look_all, "field 'tvLookAll' and method 'onClickLookAll'");
        target.tvLookAll = finder.castView(view, R.id.tv_look_all, "field 'tvLookAll'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so a fast double tap
        // calls onClickLookAll only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLookAll();
            }
        });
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
        target.ivVideoPlay = null;
        target.rlCommentList = null;
        target.ivMask = null;
        target.tvLookAll = null;
    }
}
