/*
 * Binds the views of one first-dynamic row holder to its fields and wires the look-all click, then
 * clears them again on request. The constructor looks up each required view in the inflated row
 * and assigns it straight into the holder's fields. It keeps the look-all view so that unbind can
 * detach the listener it attached. unbind must be called at most once, because the second call
 * finds the target already cleared.
 */
package com.melsarix.social.project.manage.provider;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.VideoPlayImageView;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * Generic in the holder type so its fields can be written directly, without reflection.
 */
public class ProjectDynamicFirstProvider$ProjectDynamicFirstVH_ViewBinding<T extends ProjectDynamicFirstProvider.ProjectDynamicFirstVH> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the click listener. The holder's tvLookAll field is nulled
     * before that happens.
     */
    private View lookAllView;

    public ProjectDynamicFirstProvider$ProjectDynamicFirstVH_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the field when the id is missing from
        // the layout, so a layout without one of these ids breaks binding at inflation time.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EmojiconTextView.class);
        target.rvTrendCover = Utils.findRequiredViewAsType(source, R.id.rv_trend_cover, "field 'rvTrendCover'", RecyclerView.class);
        target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
        target.ivLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'ivLiveCover'", ImageView.class);
        target.flStream = Utils.findRequiredView(source, R.id.fl_stream, "field 'flStream'");
        target.ivCommentFlag = Utils.findRequiredViewAsType(source, R.id.iv_comment_flag, "field 'ivCommentFlag'", ImageView.class);
        target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
        target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", VideoPlayImageView.class);
        target.rlCommentList = Utils.findRequiredViewAsType(source, R.id.rl_comment_list, "field 'rlCommentList'", RelativeLayout.class);
        target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
        // The view is looked up once and used both as the tvLookAll field and as the click source.
        // That is why its description names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.tv_look_all, "field 'tvLookAll' and method 'onClickLookAll'");
        target.tvLookAll = Utils.castView(view, R.id.tv_look_all, "field 'tvLookAll'", TextView.class);
        lookAllView = view;
        // A debouncing listener drops repeated clicks that arrive before it resets, so a quick
        // double tap calls onClickLookAll only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLookAll();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of dereferencing a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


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

        // The listener is detached before the reference is dropped, so the view no longer holds
        // the anonymous listener and, through it, the holder.
        lookAllView.setOnClickListener(null);
        lookAllView = null;

        // Clearing target last marks this binding as spent for the check at the top of unbind.
        this.target = null;
    }
}
