/*
 * Renders one project trend card as a list row: author avatar and name, relative time, title,
 * text, a three-column grid of cover images, an embedded comment list and a video thumbnail.
 * onCreateViewHolder inflates the row, and the two-argument view holder constructor sets up the
 * comment RecyclerView once with its own adapter. It also keeps the item click listener as a
 * CardActionListener when it implements that interface. onBindViewHolder then fills the views for
 * each card and installs click handlers that pass comment, reply, more-comments and video taps to
 * that listener along with the row's current adapter position. Each optional part is shown or
 * hidden explicitly on every bind so a recycled row does not keep the previous card's state.
 */
package com.melsarix.social.ui.adapter.providers;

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
import com.melsarix.social.bean.card.project.ProjectTrendsCard;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.trend.TrendCommentAdapter;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.ui.view.VideoPlayImageView;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

/**
 * 项目详情动态
 */

public class ProjectDetailTrendsProvider extends ItemViewProvider<ProjectTrendsCard, ProjectDetailTrendsProvider.ProjectTrendsVH> {

    /**
     * The listener is stored by the superclass as mOnItemClickListener and is later handed to each
     * new view holder.
     */
    public ProjectDetailTrendsProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ProjectTrendsVH holder, final ProjectTrendsCard card) {
        if (card.user != null) {
            // Skips the Glide load when the view's context belongs to a finishing activity; the
            // name is still set.
            if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                GlideApp.with(holder.ivAvatar.getContext()).load(card.user.avatar).error(R.mipmap.ic_avatar_default).placeholder(R.mipmap.ic_avatar_default).into(holder.ivAvatar);
            }
            holder.tvName.setText(card.user.nickname);
        }
        if (!TextUtils.isEmpty(card.type)) {
            switch (card.type) {
                case "official_add":
                case "withdraw":
                case "project_verify":
                    holder.ivComment.setVisibility(View.GONE);
                    break;
                default:
                    holder.ivComment.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.ivComment.setVisibility(View.GONE);
        }
        // Tapping hands card.entity, card.id and the row's adapter position at tap time to
        // showPromptDialog.
        holder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.listener.showPromptDialog(card.entity, card.id, holder.getAdapterPosition());
            }
        });
        // A created value of 0 counts as no timestamp and hides the time label.
        if (card.created != 0) {
            holder.tvTime.setVisibility(View.VISIBLE);
            String date = DateUtils.formatRelativeTime(card.created);
            holder.tvTime.setText(date);
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(card.title)) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(card.title);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }
        if (card.content != null && card.content.length() > 0) {
            holder.tvContent.setVisibility(View.VISIBLE);
            // Turns each literal two-character backslash-n sequence in the content into a real
            // line break, so the text a\nb is shown on two lines.
            String trendContent = card.content.toString().replace("\\n", "\n");
            holder.tvContent.setText(trendContent);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }
        // The project block is hidden for every card rendered by this provider.
        holder.rlProject.setVisibility(View.GONE);
        if (card.images != null && !card.images.isEmpty()) {
            holder.rvTrendCover.setVisibility(View.VISIBLE);
            final Context context = holder.rvTrendCover.getContext();
            // A fresh CardAdapter is built on every bind. The converted cover list is shared by
            // the adapter and the click handler, so a tapped position indexes the same list.
            CardAdapter adapter = new CardAdapter(context);
            final List commonCoverCards = ProjectHelper.TrendConverter.toCoverCards(card);
            adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                @Override
                public void onItemOnclick(int pos) {
                    // pos is the tapped cover's index, so the photo viewer opens at that image.
                    if (!commonCoverCards.isEmpty()) {
                        PageRouter.showCoverPhotos(context, commonCoverCards, pos);
                    }
                }
            });

            adapter.addAll(commonCoverCards);
            // The layout manager and spacing decoration are added only on the first bind of this
            // RecyclerView; adding the decoration on every rebind would stack the spacing each
            // time.
            if (holder.rvTrendCover.getLayoutManager() == null) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Each cover takes one of the three spans, so three covers fill a row.
                        return 1;
                    }
                });
                holder.rvTrendCover.setLayoutManager(gridLayoutManager);
                // 6 dp is converted to pixels for the gap; the second argument is passed to
                // GridSpaceDecoration unchanged.
                holder.rvTrendCover.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 6)
                        , 8));
            }
            holder.rvTrendCover.setAdapter(adapter);
        } else {
            holder.rvTrendCover.setVisibility(View.GONE);
        }
        if (card.comments != null && !card.comments.isEmpty()) {
            holder.ivCommentFlag.setVisibility(View.VISIBLE);
            holder.rvCommentList.setVisibility(View.VISIBLE);
            holder.llCommentList.setVisibility(View.VISIBLE);
            // Relies on the TrendCommentAdapter installed by the two-argument holder constructor;
            // replaceItems swaps in this card's comments.
            TrendCommentAdapter commentAdapter = (TrendCommentAdapter) holder.rvCommentList.getAdapter();
            commentAdapter.replaceItems(card.comments);
            holder.rvCommentList.setAdapter(commentAdapter);

            // The more-comments link follows the card's own flag, so its state survives rebinding.
            holder.tvShowMoreComment.setVisibility(card.showMoreComment ? View.VISIBLE : View.GONE);
        } else {
            holder.ivCommentFlag.setVisibility(View.GONE);
            holder.llCommentList.setVisibility(View.GONE);
        }
        holder.tvShowMoreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.listener != null && card.comments != null && card.comments.size() > 0) {
                    // Clearing the flag on the card keeps the link hidden when this row is bound
                    // again. The id sent is that of the last loaded comment; with three comments
                    // it is comments.get(2).commentId.
                    card.showMoreComment = false;
                    holder.tvShowMoreComment.setVisibility(View.GONE);
                    TrendCommentBean bean = card.comments.get(card.comments.size() - 1);
                    holder.listener.onCommentClick(bean.commentId, holder.getAdapterPosition());
                }
            }
        });

        ((TrendCommentAdapter) holder.rvCommentList.getAdapter()).setItemClickListener(new TrendCommentAdapter.ReplyClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reply taps send the tapped comment's sender uuid, the type string "comment", its
                // id, its index in the comment list and the row's adapter position; nothing
                // happens when the holder has no CardActionListener.
                if (holder.listener == null) {
                    return;
                }
                TrendCommentBean bean = card.comments.get(position);
                holder.listener.showShareInfo(bean.sender.uuid, "comment", bean.commentId, position, holder.getAdapterPosition());
            }
        });
        // The thumbnail is shown only when the video has a non-empty image URL; a video without
        // one hides the play view.
        if (card.video != null && !TextUtils.isEmpty(card.video.getImage())) {
            holder.ivVideoPlay.setVisibility(View.VISIBLE);
            if (!AppContext.isActivityFinishing(holder.ivVideoPlay.getContext())) {
                GlideApp.with(holder.ivVideoPlay.getContext()).load(card.video.image).placeholder(R.mipmap.ic_dd_default).error(R.mipmap.ic_dd_default).into(holder.ivVideoPlay);
            }
            holder.ivVideoPlay.setSuspendViewIsShow(true);
        } else {
            holder.ivVideoPlay.setVisibility(View.GONE);
        }

        // The play handler is set on every bind and passes the current adapter position together
        // with the card bound at that time.
        holder.ivVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.listener != null) {
                    holder.listener.playVideo(holder.getAdapterPosition(), card);
                }
            }
        });
    }

    @Override
    public ProjectTrendsVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated without attaching it to the parent so that the RecyclerView can
        // attach it, and the provider's listener is passed into the holder.
        return new ProjectTrendsVH(inflater.inflate(R.layout.item_project_trend_item, parent, false), mOnItemClickListener);
    }

    public class ProjectTrendsVH extends CommonVh {

        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_show_more_comment)
        TextView tvShowMoreComment;
        @BindView(R.id.iv_video_play)
        VideoPlayImageView ivVideoPlay;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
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
        @BindView(R.id.ll_comment_list)
        LinearLayout llCommentList;
        /**
         * Non-null only when the item click listener also implements CardActionListener; the
         * more-comments, reply and video handlers check it before use.
         */
        ProjectDetailLoveNewActivity.CardActionListener listener;

        /**
         * This form leaves listener null and installs no comment adapter, while onBindViewHolder
         * expects rvCommentList to already have a TrendCommentAdapter.
         */
        public ProjectTrendsVH(View itemView) {
            super(itemView);
        }

        public ProjectTrendsVH(View itemView, CardAdapter.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // The same object serves as both the plain item click listener and the richer action
            // callback when it implements both.
            if (itemClickListener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                listener = (ProjectDetailLoveNewActivity.CardActionListener) itemClickListener;
            }
            TrendCommentAdapter adapter = new TrendCommentAdapter();
            // rvCommentList must already be bound by the super constructor. Turning off nested
            // scrolling lets the inner comment list move with the outer list rather than scroll on
            // its own.
            rvCommentList.setNestedScrollingEnabled(false);
            rvCommentList.setLayoutManager(new LinearLayoutManager(rvCommentList.getContext()));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(adapter);
        }
    }
}
