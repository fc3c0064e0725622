/*
 * Builds and fills one project-activity item in a card list: onCreateViewHolder inflates the item
 * layout, and the ProjectDynamicVH constructor gives its comment list one TrendCommentAdapter that
 * lasts as long as the holder. onBindViewHolder then writes a card's avatar, name, time, title,
 * text, image grid, comments and video cover into the holder. It sets each section's visibility in
 * both branches, so a recycled holder shows nothing left over from its previous card. Clicks on
 * the comment icon, a comment reply, "show more" and the video are passed to the holder's
 * ProjectManageView listener only when the adapter's click listener is one.
 */
package com.melsarix.social.project.manage.provider;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.card.project.CommonCoverCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.project.manage.card.ProjectDynamicCard;
import com.melsarix.social.project.manager.ProjectManageView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.adapter.trend.TrendCommentAdapter;
import com.melsarix.social.ui.view.VideoPlayImageView;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Provider for ProjectDynamicCard items; the click listener given here is handed to every holder
 * it creates.
 */
public class ProjectDynamicProvider extends ItemViewProvider<ProjectDynamicCard, ProjectDynamicProvider.ProjectDynamicVH> {
    public ProjectDynamicProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * Holder whose views are filled by the binding class; the comment RecyclerView is set up once
     * here and reused on every bind.
     */
    public class ProjectDynamicVH extends CommonVh {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.tv_content)
        EmojiconTextView tvContent;
        @BindView(R.id.rv_trend_cover)
        RecyclerView rvTrendCover;
        @BindView(R.id.rl_project)
        RelativeLayout rlProject;
        @BindView(R.id.iv_live_cover)
        ImageView ivLiveCover;
        @BindView(R.id.fl_stream)
        View flStream;
        @BindView(R.id.iv_comment_flag)
        ImageView ivCommentFlag;
        @BindView(R.id.rv_comment_list)
        RecyclerView rvCommentList;
        @BindView(R.id.tv_show_more_comment)
        TextView tvShowMoreComment;
        @BindView(R.id.iv_video_play)
        VideoPlayImageView ivVideoPlay;
        @BindView(R.id.ll_comment_list)
        LinearLayout llCommentList;

        /**
         * Stays null unless the adapter's click listener is also a ProjectManageView; every click
         * handler in onBindViewHolder checks it before use.
         */
        ProjectManageView listener;

        public ProjectDynamicVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            if (listener instanceof ProjectManageView) {
                this.listener = (ProjectManageView) listener;
            }
            // onBindViewHolder casts rvCommentList.getAdapter() to TrendCommentAdapter, so this
            // must stay the adapter installed here.
            TrendCommentAdapter trendCommentAdapter = new TrendCommentAdapter();
            // With nested scrolling off, the comment list does not scroll on its own inside the
            // outer list and passes scrolling to it.
            rvCommentList.setNestedScrollingEnabled(false);
            rvCommentList.setLayoutManager(new LinearLayoutManager(rvCommentList.getContext()));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(trendCommentAdapter);
        }
    }

    /**
     * Wraps each of the card's images in a CommonCoverCard, keeping their order; a card with three
     * images gives three cover cards. A null card or a null or empty image list gives an empty
     * list, never null.
     */
    public List<CommonCoverCard> covertCover(ProjectDynamicCard projectCard) {
        List<CommonCoverCard> coverCardList = new ArrayList<>();
        if (projectCard != null) {
            coverCardList = new ArrayList<>();
            List<CommonCoverBean> coverBeanList = projectCard.images;
            if (coverBeanList != null && !coverBeanList.isEmpty()) {
                for (CommonCoverBean coverBean : projectCard.images) {
                    CommonCoverCard coverCard = new CommonCoverCard(coverBean);
                    coverCardList.add(coverCard);
                }
            }
        }
        return coverCardList;
    }

    @Override
    public void onBindViewHolder(final ProjectDynamicVH holder, final ProjectDynamicCard card) {
        // With no user, the avatar is reset to the default and the name is cleared, so a recycled
        // holder does not keep an earlier card's values.
        if (card.user != null) {
            // Loads the avatar only when AppContext.isActivityFinishing reports false for the
            // view's context; the error and placeholder both fall back to the default avatar.
            if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                GlideApp.with(holder.ivAvatar.getContext()).load(card.user.avatar)
                        .error(R.mipmap.ic_avatar_default)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .into(holder.ivAvatar);
            }
            holder.tvName.setText(card.user.nickname);
        } else {
            if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                GlideApp.with(holder.ivAvatar.getContext()).clear(holder.ivAvatar);
            }
            holder.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
            holder.tvName.setText("");
        }
        // The types official_add, withdraw and project_verify hide the comment icon, and so does
        // an empty or null type; any other type, say "comment", shows it.
        if (!TextUtils.isEmpty(card.type)) {
            switch (card.type) {
                case "official_add":
                case "withdraw":
                case "project_verify":
                    holder.ivComment.setVisibility(View.GONE);
                    break;
                default:
                    holder.ivComment.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            holder.ivComment.setVisibility(View.GONE);
        }
        // The listener is set again on each bind so that it captures the card now shown, not the
        // one the holder had before.
        holder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the reply and video handlers, this one checks listener for null, since the
                // holder only has one when it got a ProjectManageView.
                if (holder.listener == null) {
                    return;
                }
                holder.listener.showStatus(card.entity, card.id, holder.getAdapterPosition());
            }
        });
        // A created value of 0 counts as no time, so the time view is hidden instead of showing a
        // relative time for 0.
        if (card.created != 0) {
            holder.tvTime.setVisibility(View.VISIBLE);
            String time = DateUtils.formatRelativeTime(card.created);
            holder.tvTime.setText(time);
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(card.title)) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(card.title);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }
        // content is checked by length and then turned into a String, and the two-character
        // sequence backslash-n becomes a real line break; "a\\nb" shows as "a" and "b" on two
        // lines.
        if (card.content != null && card.content.length() > 0) {
            holder.tvContent.setVisibility(View.VISIBLE);
            String content = card.content.toString();
            holder.tvContent.setText(content.replace("\\n", "\n"));
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }
        // The project block is hidden on every bind, whatever the card holds.
        holder.rlProject.setVisibility(View.GONE);
        if (card.images != null && !card.images.isEmpty()) {
            holder.rvTrendCover.setVisibility(View.VISIBLE);
            Context context = holder.rvTrendCover.getContext();
            // A fresh CardAdapter is built for each bind, so the image grid always shows only this
            // card's covers.
            final CardAdapter adapter = new CardAdapter(context);
            final List<CommonCoverCard> coverList = covertCover(card);
            adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                @Override
                public void onItemOnclick(int position) {
                    // coverList is the list that fills this adapter, so the clicked position
                    // indexes it directly when the photo viewer opens.
                    if (!coverList.isEmpty()) {
                        PageRouter.showCoverPhotos(context, coverList, position);
                    }
                }
            });
            adapter.addAll(coverList);
            // The grid layout and its spacing decoration are added only the first time, because
            // the RecyclerView keeps them across rebinds; adding the decoration on each bind would
            // stack another one every time.
            final RecyclerView.LayoutManager layoutManager = holder.rvTrendCover.getLayoutManager();
            if (layoutManager == null) {
                // Three columns, each image taking one span; five images fill a row of three and a
                // row of two.
                final int row = 3;
                GridLayoutManager layoutManagerV = new GridLayoutManager(context, row);
                layoutManagerV.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 1;
                    }
                });
                holder.rvTrendCover.setLayoutManager(layoutManagerV);
                holder.rvTrendCover.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 6), 8));
            }
            holder.rvTrendCover.setAdapter(adapter);
        } else {
            holder.rvTrendCover.setVisibility(View.GONE);
        }
        if (card.comments != null && !card.comments.isEmpty()) {
            holder.ivCommentFlag.setVisibility(View.VISIBLE);
            holder.rvCommentList.setVisibility(View.VISIBLE);
            holder.llCommentList.setVisibility(View.VISIBLE);
            // Reuses the adapter made in the holder constructor and swaps in this card's comments
            // instead of building a new adapter.
            TrendCommentAdapter adapter = (TrendCommentAdapter) holder.rvCommentList.getAdapter();
            adapter.replaceItems(card.comments);
            holder.rvCommentList.setAdapter(adapter);
            // The "show more" link follows the card's showMoreComment flag, which its click
            // handler below sets to false.
            holder.tvShowMoreComment.setVisibility(card.showMoreComment ? View.VISIBLE : View.GONE);
        } else {
            holder.ivCommentFlag.setVisibility(View.GONE);
            holder.llCommentList.setVisibility(View.GONE);
        }
        holder.tvShowMoreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs at least one comment and a listener. Clearing showMoreComment on the card
                // keeps the link hidden when this card is bound again, and the last comment's id
                // is sent; with three comments, that is the one at index 2.
                if (card.comments != null && card.comments.size() > 0 && holder.listener != null) {
                    card.showMoreComment = false;
                    holder.tvShowMoreComment.setVisibility(View.GONE);
                    TrendCommentBean commentBean = card.comments.get(card.comments.size() - 1);
                    holder.listener.showCount(commentBean.commentId, holder.getAdapterPosition());
                }
            }
        });
        TrendCommentAdapter adapter = (TrendCommentAdapter) holder.rvCommentList.getAdapter();
        // The reply listener is set again on each bind; position indexes card.comments, so it must
        // match the list given to replaceItems above.
        adapter.setItemClickListener(new TrendCommentAdapter.ReplyClickListener() {
            @Override
            public void onItemClick(int position) {
                if (holder.listener == null) {
                    return;
                }
                TrendCommentBean commentBean = card.comments.get(position);
                holder.listener.showProgress(commentBean.sender.uuid, "comment", commentBean.commentId, position, holder.getAdapterPosition());
            }
        });
        // The video cover shows only when the card has a video with a non-empty image; otherwise
        // the play view is hidden.
        if (card.video != null && !TextUtils.isEmpty(card.video.getImage())) {
            holder.ivVideoPlay.setVisibility(View.VISIBLE);
            if (!AppContext.isActivityFinishing(holder.ivVideoPlay.getContext())) {
                GlideApp.with(holder.ivVideoPlay.getContext()).load(card.video.image).placeholder(R.mipmap.ic_dd_default).error(R.mipmap.ic_dd_default).into(holder.ivVideoPlay);
            }
            holder.ivVideoPlay.setSuspendViewIsShow(true);
        } else {
            holder.ivVideoPlay.setVisibility(View.GONE);
        }
        // Set even when the play view is hidden; a hidden view gets no taps, so the handler only
        // fires for cards that show a video.
        holder.ivVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.listener != null) {
                    holder.listener.showDynamicCard(holder.getAdapterPosition(), card);
                }
            }
        });
    }

    @Override
    public ProjectDynamicVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself once the holder
        // is returned.
        View view = inflater.inflate(R.layout.item_project_trend_item, parent, false);
        return new ProjectDynamicVH(view, mOnItemClickListener);
    }
}
