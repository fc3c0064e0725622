/*
 * Binds the reviewer's avatar, nickname, support text, star rating and reply icon for a project
 * appraisal item, and wires the reply icon to the holder's sellerReply. The avatar field is a
 * CircleImageView, so the iv_avatar view in the layout must be of that type or castView fails.
 * Unbind clears all five fields.
 */
package com.melsarix.social.trade.appraise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.R;

public class CommonAppraiseAdapter$ProjectAppraiseDetailItemCardViewHolder$$ViewBinder<T extends CommonAppraiseAdapter.ProjectAppraiseDetailItemCardViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivAvatar = (CircleImageView) finder.castView((View) finder.findRequiredView(
                source, R.id.iv_avatar, "field 'ivAvatar'"),
                R.id.iv_avatar, "field 'ivAvatar'");
        target.tvNickname = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_nickname, "field 'tvNickname'"),
                R.id.tv_nickname, "field 'tvNickname'");
        target.tvSupport = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_support, "field 'tvSupport'"),
                R.id.tv_support, "field 'tvSupport'");
        target.rvStars = (RatingView) finder.castView((View) finder.findRequiredView(
                source, R.id.rv_stars, "field 'rvStars'"),
                R.id.rv_stars, "field 'rvStars'");
        View view;
        // One lookup backs both the ivReply field and the click listener, and its description
        // names both, so a missing id reports either use.
        view = (View) finder.findRequiredView(source, R.id.iv_reply,
                "field 'ivReply' and method 'sellerReply'");
        target.ivReply = (ImageView) finder.castView(view, R.id.iv_reply, "field 'ivReply'");
        // Clicks are debounced: repeat taps before the main thread re-enables clicks are dropped,
        // so a quick double tap asks for a single seller reply.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sellerReply();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvSupport = null;
        target.rvStars = null;
        target.ivReply = null;
    }
}
