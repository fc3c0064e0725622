/*
 * Renders one step row of the one-step publish management screen: an avatar, a step label, a text,
 * and two images whose visibility depends on card.state. onCreateViewHolder inflates
 * layout_project_pulish_one_item and gives the holder the provider's click listener.
 * onBindViewHolder loads the avatar through GlideApp, or falls back to the default avatar
 * resource, and then sets the texts and the visibility of the two images.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.project.love.card.ProjectPublishManageOneItemCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectPublishManageOneItemProvider extends ItemViewProvider<ProjectPublishManageOneItemCard, ProjectPublishManageOneItemProvider.PublishManageOneItemVH> {
    public ProjectPublishManageOneItemProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public PublishManageOneItemVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PublishManageOneItemVH(inflater.inflate(R.layout.layout_project_pulish_one_item, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(PublishManageOneItemVH holder, ProjectPublishManageOneItemCard card) {
        // The avatar view's context decides whether the hosting activity is finishing.
        Context context = holder.avatar.getContext();
        // With no icon URL or a finishing activity, the default avatar is shown instead.
        if (TextUtils.isEmpty(card.icon) || AppContext.isActivityFinishing(context)) {
            // Clearing drops any earlier Glide request on this recycled view, so a late load
            // cannot overwrite the default avatar. The clear is skipped while the activity is
            // finishing, just like the load below.
            if (!AppContext.isActivityFinishing(context)) {
                GlideApp.with(context).clear(holder.avatar);
            }
            holder.avatar.setImageResource(R.mipmap.ic_avatar_default);
        } else {
            // While the image loads, and also if it fails, the default avatar is shown.
            GlideApp.with(context).load(card.icon)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default).into(holder.avatar);
        }

        holder.tvStep.setText(card.step);
        holder.tvText.setText(card.text);
        // Each state sets both images (ivFk, ivJt): 0 hides both, 1 shows only ivFk, 2 shows both,
        // 3 shows only ivJt. Any other value changes neither image, so both keep the visibility
        // from the previous bind.
        switch (card.state) {
            case 0:
                holder.ivFk.setVisibility(View.GONE);
                holder.ivJt.setVisibility(View.GONE);
                break;
            case 1:
                holder.ivJt.setVisibility(View.GONE);
                holder.ivFk.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.ivFk.setVisibility(View.VISIBLE);
                holder.ivJt.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.ivFk.setVisibility(View.GONE);
                holder.ivJt.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The holder is static and only declares the bound views; all filling is done in
     * onBindViewHolder.
     */
    public static class PublishManageOneItemVH extends CommonVh {
        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.tv_step)
        TextView tvStep;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.iv_fk)
        ImageView ivFk;
        @BindView(R.id.iv_jt)
        ImageView ivJt;

        public PublishManageOneItemVH(View itemView) {
            super(itemView);
        }

        public PublishManageOneItemVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

    }
}
