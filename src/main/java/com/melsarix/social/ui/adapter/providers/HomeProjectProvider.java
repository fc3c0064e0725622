/*
 * Binds a HomeProject3Card to a project row showing author, title, raised and target amounts, a
 * progress bar, tags and a front cover picture. The two-argument ProjectVH constructor binds the
 * views and installs a HomeAdapter on the tag list. onBindViewHolder reuses that adapter and sets
 * each view for the new card. A tap on the card container does not go through the item click
 * listener passed to the provider. Instead it opens the project detail page directly through
 * PageRouter, using a URI built from the card's uuid.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.home.card.HomeProject3Card;
import com.melsarix.social.home.index.HomeAdapter;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.CardItemAnimator;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.ui.view.HomeProjectProgress;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;

public class HomeProjectProvider extends ItemViewProvider<HomeProject3Card, HomeProjectProvider.ProjectVH> {

    public HomeProjectProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectVH holder, final HomeProject3Card itemCard) {
        // This context is captured by the click listener below and used for the image loads and
        // for PageRouter.
        Context mContext = holder.tvCurrentAmount.getContext();
        // The amounts go between fixed literal prefix and suffix text by plain string
        // concatenation, with no number formatting.
        holder.tvCurrentAmount.setText("已筹" + itemCard.currentAmount + "元");
        holder.tvTotalAmount.setText("目标" + itemCard.totalAmount + "元");
        // If Float.valueOf throws, setProgress is not called and the exception is only printed, so
        // the bar is not updated for this card.
        try {
            holder.hpProgress.setProgress(Float.valueOf(itemCard.progress));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvProjectTitle.setText(itemCard.title);
        if (itemCard.user != null) {
            holder.tvName.setText(itemCard.user.nickname);
        } else {
            holder.tvName.setText("");
        }

        // With no user or no avatarThumb, the default avatar is set directly, so a recycled row
        // shows no earlier user's picture. While the activity is finishing, the load is skipped
        // and the view keeps its current image.
        if (itemCard.user != null && !TextUtils.isEmpty(itemCard.user.avatarThumb)) {
            holder.tvName.setText(itemCard.user.nickname);
            if (!AppContext.isActivityFinishing(mContext)) {
                GlideApp.with(mContext)
                        .load(itemCard.user.avatarThumb)
                        .error(R.mipmap.ic_avatar_default)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .into(holder.cvAvatar);
            }
        } else {
            holder.cvAvatar.setImageResource(R.mipmap.ic_avatar_default);
        }
        // The tags are copied into a new list. With none, the tag row is hidden rather than left
        // showing the old tags, because setCards ignores an empty list.
        if (itemCard.attrTags != null && !itemCard.attrTags.isEmpty()) {
            holder.recyclerViewTags.setVisibility(View.VISIBLE);
            // This cast needs the HomeAdapter installed by the two-argument ProjectVH constructor.
            HomeAdapter infoAdapter = (HomeAdapter) holder.recyclerViewTags.getAdapter();
            infoAdapter.setCards(new ArrayList(itemCard.attrTags));
        } else {
            holder.recyclerViewTags.setVisibility(View.GONE);
        }

        // When frontCover is empty, ivPic is reset to the default banner, so a recycled row does
        // not keep the previous picture.
        if (!TextUtils.isEmpty(itemCard.frontCover)) {
            if (!AppContext.isActivityFinishing(mContext)) {
                GlideApp.with(mContext)
                        .load(itemCard.frontCover)
                        .placeholder(R.mipmap.bg_banner_default)
                        .error(R.mipmap.bg_banner_default)
                        .into(holder.ivPic);
            }
        } else {
            if (!AppContext.isActivityFinishing(mContext)) {
                GlideApp.with(mContext).clear(holder.ivPic);
            }
            holder.ivPic.setImageResource(R.mipmap.bg_banner_default);
        }

        // Each bind replaces the previous listener, so a tap always uses the uuid of the card
        // bound to the row at that moment.
        holder.llProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // appendPath encodes the uuid and adds it as one path segment under the
                // PROJECT_DETAIL URI.
                Uri uri = ApiUrls.Uris.PROJECT_DETAIL.buildUpon().appendPath(itemCard.uuid).build();
                PageRouter.openUri(mContext, uri);
            }
        });

    }

    @Override
    public ProjectVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_card_home_project, parent, false);
        return new ProjectVH(view, mOnItemClickListener);
    }

    public static class ProjectVH extends CommonVh {

        @BindView(R.id.cv_avatar)
        ImageView cvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.rv_tags)
        RecyclerView recyclerViewTags;
        @BindView(R.id.tv_project_title)
        TextView tvProjectTitle;
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;
        @BindView(R.id.tv_current_amount)
        TextView tvCurrentAmount;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.ll_project_card)
        LinearLayout llProjectCard;
        @BindView(R.id.hp_progress)
        HomeProjectProgress hpProgress;

        /**
         * This constructor installs no HomeAdapter on recyclerViewTags. onBindViewHolder needs
         * one, and the other constructor, which onCreateViewHolder uses, provides it.
         */
        public ProjectVH(View itemView) {
            super(itemView);
        }

        public ProjectVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);

            // The fields must be bound before the tag list is configured below, since
            // recyclerViewTags is used right away.
            ButterKnife.bind(this, itemView);

            HomeAdapter infoAdapter = new HomeAdapter(recyclerViewTags.getContext());
            recyclerViewTags.setHasFixedSize(true);
            recyclerViewTags.setLayoutManager(new LinearLayoutManager(recyclerViewTags.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerViewTags.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(recyclerViewTags.getContext(), 4), 5));
            recyclerViewTags.setItemAnimator(new CardItemAnimator());
            recyclerViewTags.setAdapter(infoAdapter);
        }

    }
}
