/*
 * Shows a project notification card as a list row. onCreateViewHolder inflates the row layout and
 * hands the adapter's click listener to the holder. onBindViewHolder passes each card to the
 * holder's bind, which fills in the avatar, title, relative time, content and optional comment.
 * The holder's view fields are the ones the matching ViewBinding class assigns by id.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.home.card.AppProjectNotificationCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.progress.TimeFormatter;

public class AppProjectNotificationProvider extends ItemViewProvider<AppProjectNotificationCard, AppProjectNotificationProvider.AppProjectNotificationVH> {

    public AppProjectNotificationProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(AppProjectNotificationVH viewHolder, AppProjectNotificationCard card) {
        viewHolder.bind(card);
    }

    @Override
    public AppProjectNotificationVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new AppProjectNotificationVH(inflater.inflate(R.layout.item_app_project_notification_item, parent, false), mOnItemClickListener);
    }

    public static class AppProjectNotificationVH extends CommonVh<AppProjectNotificationCard> {

        @BindView(R.id.iv_avatar)
        public ImageView ivAvatar;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_ago)
        public TextView tvAgo;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_comment)
        public TextView tvComment;

        public AppProjectNotificationVH(View itemView) {
            super(itemView);
        }

        public AppProjectNotificationVH(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }

        @Override
        public void bind(AppProjectNotificationCard card) {
            // Both branches set the title, so a recycled row never keeps the previous card's
            // nickname. Without a user, the default_nickname string and the default avatar are
            // shown.
            if (card.user != null) {
                tvTitle.setText(card.user.nickname);
                // Glide loads are skipped while AppContext reports the hosting activity as
                // finishing, and in that case the avatar keeps whatever image it already had.
                if (!AppContext.isActivityFinishing(itemView.getContext())) {
                    GlideRequest<Drawable> drawableGlideRequest = GlideApp.with(itemView.getContext()).load(card.user.getAvatar());
                    // The default avatar stands in both while loading and when the load fails.
                    drawableGlideRequest.placeholder(R.mipmap.ic_avatar_default);
                    drawableGlideRequest.error(R.mipmap.ic_avatar_default);
                    drawableGlideRequest.into(ivAvatar);
                }
            } else {
                if (!AppContext.isActivityFinishing(itemView.getContext())) {
                    GlideApp.with(itemView.getContext()).load(R.mipmap.ic_avatar_default).into(ivAvatar);
                }
                tvTitle.setText(itemView.getContext().getString(R.string.default_nickname));
            }

            // Read cards mark the row as selected and unread ones clear it, so each bind resets
            // the state a recycled row carried.
            itemView.setSelected(card.hasRead);
            tvContent.setText(card.content);
            tvAgo.setText(TimeFormatter.formatRelativeTime(card.timestamp));

            // Cards whose support() is true show the comment only when it is non-empty, and use
            // dark grey content text. Other cards hide the comment and use red content text. Both
            // branches set visibility and colour, so a recycled holder never keeps the previous
            // card's styling.
            if (card.support()) {
                tvComment.setVisibility(!TextUtils.isEmpty(card.comment) ? View.VISIBLE : View.GONE);
                tvComment.setText(card.comment);
                tvContent.setTextColor(0xFF333333);
            } else {
                tvComment.setVisibility(View.GONE);
                tvContent.setTextColor(0xFFEC5055);
            }
        }
    }
}
