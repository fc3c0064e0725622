/*
 * Connects a CapitalPublicVH's fields to the views of its row layout. bind looks up each view id
 * under source through the ButterKnife Finder and assigns the view to the matching field, and
 * unbind clears every field. bind must finish before the holder touches its fields, since the
 * holder's constructor and onBindViewHolder use them directly. findRequiredView fails with the
 * given field description if the id is missing from the layout. castView fails if the view is not
 * of the field's type.
 */
package com.melsarix.social.project.manage.provider;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * T may be CapitalPublicVH or any subclass, so this binder fills any holder derived from it.
 */
public class ProjectCapitalPublicProvider$CapitalPublicVH$$ViewBinder<T extends ProjectCapitalPublicProvider.CapitalPublicVH> implements ButterKnife.ViewBinder<T> {
    public ProjectCapitalPublicProvider$CapitalPublicVH$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each line pairs one id with one field. Adding a @Bind field to the holder needs a
        // matching line here and another in unbind.
        target.ivAvatar = (CircleImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_avatar, "field \'ivAvatar\'"), R.id.iv_avatar, "field \'ivAvatar\'");
        target.tvName = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'"), R.id.tv_name, "field \'tvName\'");
        target.tvTitle = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'");
        target.tvTime = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field \'tvTime\'"), R.id.tv_time, "field \'tvTime\'");
        target.ivComment = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_comment, "field \'ivComment\'"), R.id.iv_comment, "field \'ivComment\'");
        target.tvContent = (EmojiconTextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_content, "field \'tvContent\'"), R.id.tv_content, "field \'tvContent\'");
        target.rvTrendCover = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.rv_trend_cover, "field \'rvTrendCover\'"), R.id.rv_trend_cover, "field \'rvTrendCover\'");
        target.rlProject = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.rl_project, "field \'rlProject\'"), R.id.rl_project, "field \'rlProject\'");
        target.ivLiveCover = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_live_cover, "field \'ivLiveCover\'"), R.id.iv_live_cover, "field \'ivLiveCover\'");
        // flStream is declared as a plain View, so no type cast is checked for it.
        target.flStream = (View) finder.findRequiredView(source, R.id.fl_stream, "field \'flStream\'");
        target.ivCommentFlag = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_comment_flag, "field \'ivCommentFlag\'"), R.id.iv_comment_flag, "field \'ivCommentFlag\'");
        target.rvCommentList = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.rv_comment_list, "field \'rvCommentList\'"), R.id.rv_comment_list, "field \'rvCommentList\'");
        target.tvShowMoreComment = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_show_more_comment, "field \'tvShowMoreComment\'"), R.id.tv_show_more_comment, "field \'tvShowMoreComment\'");
        target.llCommentList = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_comment_list, "field \'llCommentList\'"), R.id.ll_comment_list, "field \'llCommentList\'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the holder's references to the row's views. Any field used
        // after unbind would then be null until bound again.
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
        target.llCommentList = null;
    }
}
