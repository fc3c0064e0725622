/*
 * Binds one share entry of a project's relation chain: the sharer's avatar and nickname, plus a
 * relative time from the share's created value. Recycled holders are reset on every path, so a
 * card without shareItem or without user never shows the previous entry's image or name.
 * onCreateViewHolder inflates the item, and the holder also keeps the listener as a
 * CardActionListener when it implements that interface.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.project.ProjectRelationChainItemCard;
import com.melsarix.social.bean.project.ProjectRelationChainBean;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectDetailRelationChainItemProvider extends ItemViewProvider<ProjectRelationChainItemCard, ProjectDetailRelationChainItemProvider.ProjectRelationChainItemVH> {

    public ProjectDetailRelationChainItemProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(ProjectRelationChainItemVH holder, ProjectRelationChainItemCard card) {
        ProjectRelationChainBean.ShareList item = card.shareItem;
        // A card without shareItem clears the recycled view's old content and returns at once.
        if (item == null) {
            holder.ivAvatar.setImageResource(R.drawable.ic_banner_default);
            holder.tvName.setText(null);
            holder.tvTime.setText(null);
            return;
        }
        // A null user falls through to the default image and a cleared name, but the time is still
        // shown from shareItem.
        if (item.user != null) {
            // An empty thumbnail URL skips the load and shows the placeholder instead.
            if (!TextUtils.isEmpty(item.user.avatarThumb) && !AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                // Placeholder and error use the same default image as the fallback branches, so a
                // loading or failed avatar looks the same as a missing one. A finishing activity
                // also gets the default image instead of a Glide load.
                GlideRequest<Drawable> request = GlideApp.with(holder.ivAvatar.getContext()).load(card.shareItem.user.avatarThumb);
                request.placeholder(R.drawable.ic_banner_default);
                request.error(R.drawable.ic_banner_default);
                request.into(holder.ivAvatar);
            } else {
                holder.ivAvatar.setImageResource(R.drawable.ic_banner_default);
            }
            holder.tvName.setText(card.shareItem.user.nickname);
        } else {
            holder.ivAvatar.setImageResource(R.drawable.ic_banner_default);
            holder.tvName.setText(null);
        }
        // The time is shown for every card that has a shareItem, whether or not it has a user.
        holder.tvTime.setText(DateUtils.formatRelativeSeconds(card.shareItem.created));
    }

    @Override
    public ProjectRelationChainItemVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_project_relation_chain_item, parent, false);
        return new ProjectRelationChainItemVH(v, mOnItemClickListener);
    }

    public static class ProjectRelationChainItemVH extends CommonVh {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        /**
         * Stays null unless the constructor's listener also implements CardActionListener.
         */
        ProjectDetailLoveNewActivity.CardActionListener listener;

        public ProjectRelationChainItemVH(View itemView) {
            // This constructor passes no listener, so listener stays null.
            super(itemView);
        }

        public ProjectRelationChainItemVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            if (listener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                this.listener = (ProjectDetailLoveNewActivity.CardActionListener) listener;
            }
        }
    }
}
