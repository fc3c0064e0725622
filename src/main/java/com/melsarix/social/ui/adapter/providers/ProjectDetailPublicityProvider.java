/*
 * Binds a project publicity card into a trend-style list item: author avatar and name, a
 * type-dependent comment button, relative time, title, text, a grid of cover images and an inline
 * comment list. onCreateViewHolder inflates the item and builds the holder, whose constructor
 * already installs a TrendCommentAdapter on rvCommentList; onBindViewHolder relies on that adapter
 * being present and only feeds it new comments. Because holders are recycled, every bind sets each
 * view's visibility and reinstalls click listeners, so nothing from a previous card survives. User
 * actions are forwarded to the holder's CardActionListener, which may be null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.project.ProjectPublicityCard;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.trend.TrendCommentAdapter;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

public class ProjectDetailPublicityProvider extends ItemViewProvider<ProjectPublicityCard, ProjectDetailPublicityProvider.ProjectTrendsVH> {

    public ProjectDetailPublicityProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(final ProjectTrendsVH holder, final ProjectPublicityCard card) {
        // Without a user, the avatar request is cleared first so that a pending load for the
        // previous card cannot land in this recycled view after the default image is set.
        if (card.user != null) {
            // Glide is not started for a finishing activity, but the nickname is still set.
            if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                GlideRequest<Drawable> request = GlideApp.with(holder.ivAvatar.getContext()).load(card.user.avatar);
                request.error(R.mipmap.ic_avatar_default);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.into(holder.ivAvatar);
            }
            holder.tvName.setText(card.user.nickname);
        } else {
            if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                GlideApp.with(holder.ivAvatar.getContext()).clear(holder.ivAvatar);
            }
            holder.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
            holder.tvName.setText("");
        }

        // A null or empty type hides the comment button, and so do the three listed types; any
        // other type shows it.
        if (TextUtils.isEmpty(card.type)) {
            holder.ivComment.setVisibility(View.GONE);
        } else {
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
        }
        // The listener captures this card, so it is replaced on every bind. The position is read
        // at click time, so it reflects any moves since binding.
        holder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.listener == null) {
                    return;
                }
                holder.listener.showPromptDialog(card.entity, card.id, holder.getAdapterPosition());
            }
        });

        // A created value of 0 is treated as no timestamp and hides the time view.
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

        if (card.content != null && card.content.length() > 0) {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(card.content);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }
        // rlProject is hidden for every publicity card.
        holder.rlProject.setVisibility(View.GONE);

        if (card.images != null && !card.images.isEmpty()) {
            holder.rvTrendCover.setVisibility(View.VISIBLE);
            final Context context = holder.rvTrendCover.getContext();
            // A fresh cover adapter is built on each bind, holding the cover cards converted from
            // this card.
            final CardAdapter coverAdapter = new CardAdapter(context);

            final List commonCoverCards = ProjectHelper.TrendConverter.toCoverCards(card);
            coverAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                @Override
                public void onItemOnclick(int position) {
                    // The click handler uses the same converted list that was added to the
                    // adapter, so the tapped position indexes the photos that are shown.
                    if (!commonCoverCards.isEmpty()) {
                        PageRouter.showCoverPhotos(context, commonCoverCards, position);
                    }
                }
            });
            coverAdapter.addAll(commonCoverCards);
            // The null check makes the grid layout and the spacing decoration get added once per
            // RecyclerView, not once per bind.
            if (holder.rvTrendCover.getLayoutManager() == null) {
                // Three columns with every cell spanning one, so images fill rows of three. For
                // example, five images give one row of 3 and one row of 2.
                GridLayoutManager manager = new GridLayoutManager(context, 3);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 1;
                    }
                });
                holder.rvTrendCover.setLayoutManager(manager);
                holder.rvTrendCover.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 6), 8));
            }
            holder.rvTrendCover.setAdapter(coverAdapter);
        } else {
            holder.rvTrendCover.setVisibility(View.GONE);
        }

        // With no comments, only the flag and llCommentList are hidden; rvCommentList and
        // tvShowMoreComment keep whatever visibility they had before.
        if (card.comments == null || card.comments.isEmpty()) {
            holder.ivCommentFlag.setVisibility(View.GONE);
            holder.llCommentList.setVisibility(View.GONE);
        } else {
            holder.ivCommentFlag.setVisibility(View.VISIBLE);
            holder.rvCommentList.setVisibility(View.VISIBLE);
            // The cast holds because the holder constructor installed a TrendCommentAdapter.
            // setAdapter is then called again with that same adapter.
            TrendCommentAdapter commentAdapter = (TrendCommentAdapter) holder.rvCommentList.getAdapter();
            commentAdapter.replaceItems(card.comments);       // 评论列表
            holder.rvCommentList.setAdapter(commentAdapter);
            // showMoreComment on the card decides whether the link shows, so a link that was
            // dismissed stays hidden after the card is rebound.
            holder.tvShowMoreComment.setVisibility(card.showMoreComment ? View.VISIBLE : View.GONE);
            holder.llCommentList.setVisibility(View.VISIBLE);
        }
        holder.tvShowMoreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This needs a listener and at least one comment. The flag is cleared on the card
                // first so that later binds keep the link hidden. The id passed is the last
                // comment's; for example, with 3 comments it is the one at index 2.
                if (holder.listener != null && card.comments != null && card.comments.size() > 0) {
                    card.showMoreComment = false;
                    holder.tvShowMoreComment.setVisibility(View.GONE);
                    TrendCommentBean bean = card.comments.get(card.comments.size() - 1);
                    holder.listener.onCommentClick(bean.commentId, holder.getAdapterPosition());
                }
            }
        });
        // The comment adapter is reused across binds, so its reply listener is replaced here to
        // point at the current card's comments.
        TrendCommentAdapter adapter = (TrendCommentAdapter) holder.rvCommentList.getAdapter();
        adapter.setItemClickListener(new TrendCommentAdapter.ReplyClickListener() {
            @Override
            public void onItemClick(int position) {
                if (holder.listener == null) {
                    return;
                }
                // position indexes card.comments, the same list handed to replaceItems above.
                TrendCommentBean bean = card.comments.get(position);
                holder.listener.showShareInfo(bean.sender.uuid, "comment", bean.commentId, position, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ProjectTrendsVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The view is inflated with attachToRoot false so that the list can attach it itself.
        View v = inflater.inflate(R.layout.item_project_trend_item, parent, false);
        return new ProjectTrendsVH(v, mOnItemClickListener);
    }

    public static class ProjectTrendsVH extends CommonVh {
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
        @BindView(R.id.ll_comment_list)
        LinearLayout llCommentList;

        /**
         * Set only when the listener given to the constructor also implements CardActionListener.
         * Otherwise it is null, and all three click handlers in onBindViewHolder then do nothing.
         */
        ProjectDetailLoveNewActivity.CardActionListener listener;

        public ProjectTrendsVH(View itemView) {
            super(itemView);
        }

        public ProjectTrendsVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            if (listener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                this.listener = (ProjectDetailLoveNewActivity.CardActionListener) listener;
            }
            // The comment list is set up once here: nested scrolling off, a vertical linear
            // layout, and the adapter that onBindViewHolder later casts and refills.
            TrendCommentAdapter adapter = new TrendCommentAdapter();
            rvCommentList.setNestedScrollingEnabled(false);
            rvCommentList.setLayoutManager(new LinearLayoutManager(rvCommentList.getContext()));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(adapter);
        }
    }
}
