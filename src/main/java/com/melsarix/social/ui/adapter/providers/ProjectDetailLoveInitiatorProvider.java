/*
 * Fills an initiator row with the user's avatar and nickname from a ProjectLoveInitiatorCard.
 * onCreateViewHolder inflates the row and passes the provider's listener to a LoveInitiator
 * holder. Every bind resets both views: either it loads the avatar with Glide and sets the name,
 * or it restores the default image through resetAvatar, clearing the name when there is no user.
 * No reused holder keeps an earlier card's image or name.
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
import com.melsarix.social.bean.card.project.ProjectLoveInitiatorCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectDetailLoveInitiatorProvider extends ItemViewProvider<ProjectLoveInitiatorCard, ProjectDetailLoveInitiatorProvider.LoveInitiator> {

    public ProjectDetailLoveInitiatorProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(LoveInitiator holder, ProjectLoveInitiatorCard card) {
        // With no user the name is cleared and the avatar is reset.
        // An empty avatar URL, or an activity that is finishing, resets the image instead of
        // loading it but still sets the name.
        if (card.user != null) {
            if (!TextUtils.isEmpty(card.user.avatarThumb) && !AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                GlideRequest<Drawable> glideRequest = GlideApp.with(holder.ivAvatar.getContext()).load(card.user.avatarThumb);
                glideRequest.placeholder(R.drawable.ic_banner_default);
                glideRequest.error(R.drawable.ic_banner_default);
                glideRequest.into(holder.ivAvatar);
            } else {
                resetAvatar(holder);
            }
            holder.tvUserName.setText(card.user.nickname);
        } else {
            resetAvatar(holder);
            holder.tvUserName.setText(null);
        }
    }

    /**
     * Cancels any pending Glide load for the avatar unless the activity is finishing, then shows
     * the default image. A late request from an earlier bind therefore cannot replace it.
     */
    private static void resetAvatar(LoveInitiator holder) {
        if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
            GlideApp.with(holder.ivAvatar.getContext()).clear(holder.ivAvatar);
        }
        holder.ivAvatar.setImageResource(R.drawable.ic_banner_default);
    }

    @Override
    public LoveInitiator onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the list attaches the row view itself.
        View view = inflater.inflate(R.layout.item_project_detail_initiator, parent, false);
        return new LoveInitiator(view, mOnItemClickListener);
    }

    /**
     * Holds the avatar and name views, which are filled by this holder's ViewBinding class.
     */
    public static class LoveInitiator extends CommonVh {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;

        public LoveInitiator(View itemView) {
            super(itemView);
        }

        public LoveInitiator(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }
    }
}
