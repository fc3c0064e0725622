/*
 * Fills one project-trend row of a card list from a ProjectPublicityFirstCard: avatar and name, a
 * comment button shown only for some card types, relative time, title, content text, a
 * three-column image grid and up to three comments. Each part's visibility is set on every bind
 * because the holder is reused for other cards. The holder's constructor creates the comment
 * list's adapter once, and each bind refills it. Click handlers pass positions to the listener
 * given at construction, which is used only when it is a
 * ProjectDetailLoveNewActivity.CardActionListener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.project.ProjectPublicityFirstCard;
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

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailPublicityFirstProvider extends ItemViewProvider<ProjectPublicityFirstCard, ProjectDetailPublicityFirstProvider.ProjectPublicityFirstVH> {
    public ProjectDetailPublicityFirstProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ProjectPublicityFirstVH holder, final ProjectPublicityFirstCard card) {
        // If card.user is null, the avatar and name keep whatever the reused holder showed for an
        // earlier card.
        if (card.user != null) {
            // The Glide load is skipped for a finishing activity, since Glide refuses to start
            // loads for a destroyed activity.
            if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                GlideRequest<Drawable> request = GlideApp.with(holder.ivAvatar.getContext()).load(card.user.avatar);
                // Error and placeholder both use the default avatar, so a missing or failing
                // avatar URL still shows it.
                request.error(R.mipmap.ic_avatar_default);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.into(holder.ivAvatar);
            }
            holder.tvName.setText(card.user.nickname);
        }

        if (!TextUtils.isEmpty(card.type)) {
            // These three types hide the comment button, and any other non-empty type shows it. A
            // null or empty type hides it too, in the else branch.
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
        // A new listener is set on every bind so that it captures this bind's card rather than the
        // one the holder showed before.
        holder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // removeCard runs before showPromptDialog, and both read getAdapterPosition at click
                // time. If removal moves this row, showPromptDialog gets the new position or NO_POSITION.
                holder.listener.removeCard(holder.getAdapterPosition());
                holder.listener.showPromptDialog(card.entity, card.id, holder.getAdapterPosition());
            }
        });
        // A created value of 0 is treated as no time, and the time view is hidden.
        if (card.created != 0) {
            holder.tvTime.setVisibility(View.VISIBLE);
            String relativeTime = DateUtils.formatRelativeTime(card.created);
            holder.tvTime.setText(relativeTime);
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(card.title)) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(card.title);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }

        // Only length is used here, so content may be any CharSequence. It is turned into a String
        // only for the replacement.
        if (card.content != null && card.content.length() > 0) {
            holder.tvContent.setVisibility(View.VISIBLE);
            // Turn escaped line breaks into real ones
            String content = card.content.toString().replace("\\n", "\n");
            holder.tvContent.setText(content);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }

        // The project block is always hidden in this row type.
        holder.rlProject.setVisibility(View.GONE);

        if (card.images != null && !card.images.isEmpty()) {
            holder.rvTrendCover.setVisibility(View.VISIBLE);
            final Context context = holder.rvTrendCover.getContext();
            // A new CardAdapter is built on every bind, so grid clicks always index into this
            // card's own cover list.
            final CardAdapter gridAdapter = new CardAdapter(context);
            // The same list fills the adapter and is passed to showCoverPhotos, so a click's
            // position matches the image tapped.
            final List commonCoverCards = ProjectHelper.TrendConverter.toCoverCards(card);
            gridAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                @Override
                public void onItemOnclick(int position) {
                    if (!commonCoverCards.isEmpty()) {
                        PageRouter.showCoverPhotos(context, commonCoverCards, position);
                    }
                }
            });
            gridAdapter.addAll(commonCoverCards);
            // The layout manager and spacing decoration are added only the first time a holder
            // shows images. Adding the decoration on every bind would stack the spacing.
            if (holder.rvTrendCover.getLayoutManager() == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                // Every item takes one of the three spans, so images fill rows of three. For
                // example, 5 images give one row of 3 and one row of 2.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 1;
                    }
                });
                holder.rvTrendCover.setLayoutManager(layoutManager);
                holder.rvTrendCover.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 6), 8));
            }
            holder.rvTrendCover.setAdapter(gridAdapter);

        } else {
            holder.rvTrendCover.setVisibility(View.GONE);
        }

        if (card.comments != null && !card.comments.isEmpty()) {
            holder.ivCommentFlag.setVisibility(View.VISIBLE);
            holder.rvCommentList.setVisibility(View.VISIBLE);
            holder.rlCommentList.setVisibility(View.VISIBLE);
            // This is the adapter created in the holder's constructor, so the cast holds for
            // holders built by onCreateViewHolder.
            TrendCommentAdapter trendCommentAdapter = (TrendCommentAdapter) holder.rvCommentList.getAdapter();
            // Show at most the first three comments
            int size = card.comments.size() <= 3 ? card.comments.size() : 3;
            List<TrendCommentBean> list = new ArrayList<>();
            for (int i = 0; i < size; ++i) {
                list.add(card.comments.get(i));
            }
            trendCommentAdapter.replaceItems(list);
            // Setting the same adapter again makes the RecyclerView drop its current rows and lay
            // out the replaced items.
            holder.rvCommentList.setAdapter(trendCommentAdapter);
        } else {
            holder.ivCommentFlag.setVisibility(View.GONE);
            holder.rlCommentList.setVisibility(View.GONE);
        }
        // The mask is always visible, whatever the card holds.
        holder.ivMask.setVisibility(View.VISIBLE);

        ((TrendCommentAdapter) holder.rvCommentList.getAdapter()).setItemClickListener(new TrendCommentAdapter.ReplyClickListener() {
            @Override
            public void onItemClick(int position) {
                // Without a CardActionListener, taps on comments do nothing.
                if (holder.listener == null) {
                    return;
                }
                TrendCommentBean trendCommentBean = card.comments.get(position);
                holder.listener.showShareInfo(trendCommentBean.sender.uuid, "comment",
                        trendCommentBean.commentId, position, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public ProjectPublicityFirstVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.item_project_trend_first, parent, false);
        return new ProjectPublicityFirstVH(view, mOnItemClickListener);
    }

    public static class ProjectPublicityFirstVH extends CommonVh {
        @BindView(R.id.fl_stream)
        View flStream;
        @BindView(R.id.tv_content)
        EmojiconTextView tvContent;
        @BindView(R.id.rv_trend_cover)
        RecyclerView rvTrendCover;
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_project)
        RelativeLayout rlProject;
        @BindView(R.id.iv_live_cover)
        ImageView ivLiveCover;
        @BindView(R.id.iv_comment_flag)
        ImageView ivCommentFlag;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.rv_comment_list)
        RecyclerView rvCommentList;
        @BindView(R.id.iv_video_play)
        VideoPlayImageView ivVideoPlay;
        @BindView(R.id.rl_comment_list)
        RelativeLayout rlCommentList;
        @BindView(R.id.iv_mask)
        ImageView ivMask;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ProjectPublicityFirstVH(View view) {
            super(view);
        }

        ProjectDetailLoveNewActivity.CardActionListener listener;

        /**
         * rvCommentList is used right after super returns, so this constructor depends on the
         * views being bound by then.
         */
        public ProjectPublicityFirstVH(View view, CardAdapter.OnItemClickListener listener) {
            super(view, listener);
            // Any other listener type leaves this.listener null.
            if (listener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                this.listener = (ProjectDetailLoveNewActivity.CardActionListener) listener;
            }
            TrendCommentAdapter trendCommentAdapter = new TrendCommentAdapter();
            // With nested scrolling off, the comment list moves with the outer list instead of
            // taking scroll gestures itself.
            rvCommentList.setNestedScrollingEnabled(false);
            rvCommentList.setLayoutManager(new LinearLayoutManager(rvCommentList.getContext()));
            // A fixed size lets item changes skip re-measuring the list's own bounds.
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(trendCommentAdapter);
        }

        @OnClick({R.id.tv_look_all})
        void onClickLookAll() {
            listener.removeAdCard(getAdapterPosition());
        }

    }
}
