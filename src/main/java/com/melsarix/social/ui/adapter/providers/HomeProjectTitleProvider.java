/*
 * Shows a HomeProjectTitleCard as an icon, a title and a subtitle in the
 * item_card_home_project_title layout. onCreateViewHolder inflates the row and hands it the click
 * listener that was passed to the constructor. onBindViewHolder fills the holder's views each time
 * a card is shown, including on recycled holders. Image work goes through GlideApp and is skipped
 * while AppContext.isActivityFinishing reports the holder's context as finishing.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.home.card.HomeProjectTitleCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;

/**
 * 主页的Title
 */

public class HomeProjectTitleProvider
        extends ItemViewProvider<HomeProjectTitleCard, HomeProjectTitleProvider.ProjectTitleVH> {

    public HomeProjectTitleProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectTitleVH holder,
                                    HomeProjectTitleCard card) {
        // With no icon URL any pending load is cleared and the default image is shown, so a
        // recycled holder does not keep the previous card's image.
        if (!TextUtils.isEmpty(card.icon)) {
            // The URL load shows the default avatar both while loading and when the load fails, so
            // the view does not stay blank.
            if (!AppContext.isActivityFinishing(holder.ivIcon.getContext())) {
                GlideApp.with(holder.ivIcon.getContext()).load(card.icon)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default).into(holder.ivIcon);
            }
        } else {
            if (!AppContext.isActivityFinishing(holder.ivIcon.getContext())) {
                GlideApp.with(holder.ivIcon.getContext()).clear(holder.ivIcon);
            }
            // This runs even while the activity is finishing, so the view still moves off the old
            // image.
            holder.ivIcon.setImageResource(R.mipmap.ic_avatar_default);
        }
        // Title and subtitle are set on every bind, so a previous card's text does not survive
        // recycling.
        holder.tvTitle.setText(card.title);
        holder.tvContent.setText(card.subTitle);
    }

    @Override
    public ProjectTitleVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectTitleVH(
                inflater.inflate(R.layout.item_card_home_project_title, parent, false), mOnItemClickListener);
    }

    public static class ProjectTitleVH extends CommonVh {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ProjectTitleVH(View itemView) {
            super(itemView);
        }

        public ProjectTitleVH(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
        }
    }
}
