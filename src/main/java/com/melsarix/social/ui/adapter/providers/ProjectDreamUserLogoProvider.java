/*
 * Renders a logo card as a row with a round avatar and a nickname. onCreateViewHolder inflates the
 * row, and onBindViewHolder passes the card to the holder's bind. bind sets the text and starts a
 * Picasso load for the image. No click listener is set here, so row clicks depend only on
 * CommonVh.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.widget.lvmaomao.avatar.RoundImageView;
import com.melsarix.social.R;
import com.melsarix.social.project.dream.card.ProjectDreamUserLogoCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.squareup.picasso.Picasso;

public class ProjectDreamUserLogoProvider extends ItemViewProvider<ProjectDreamUserLogoCard, ProjectDreamUserLogoProvider.ProjectDreamUserLogoVH> {

    public ProjectDreamUserLogoProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @NonNull
    @Override
    public ProjectDreamUserLogoVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so its layout params apply.
        return new ProjectDreamUserLogoVH(inflater.inflate(R.layout.item_project_dream_logo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectDreamUserLogoVH holder, @NonNull ProjectDreamUserLogoCard item) {
        holder.bind(item);
    }

    public class ProjectDreamUserLogoVH extends CommonVh {
        @Bind(R.id.iv_img)
        RoundImageView ivImg;
        @Bind(R.id.tv_nickname)
        TextView tvNickname;

        public ProjectDreamUserLogoVH(View itemView) {
            // This is the path onCreateViewHolder uses, so the superclass gets a null listener.
            this(itemView, null);
        }

        public ProjectDreamUserLogoVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        /**
         * Empty image leaves the recycled holder's previous avatar showing, since that field is
         * not cleared; an empty nickname clears the text.
         */
        public void bind(final ProjectDreamUserLogoCard card) {

            // TextUtils.isEmpty treats null and "" alike, so both give an empty nickname.
            if (!TextUtils.isEmpty(card.nikeName)) {
                tvNickname.setText(card.nikeName);
            } else {
                tvNickname.setText("");
            }

            if (!TextUtils.isEmpty(card.image)) {
                // The default avatar is both the loading placeholder and the fallback when the
                // download fails.
                Picasso.with(itemView.getContext()).load(card.image).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(ivImg);
            }

        }
    }
}
