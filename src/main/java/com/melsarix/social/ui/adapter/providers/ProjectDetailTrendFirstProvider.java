/*
 * Binds a ProjectTrendFirstCard into the item_project_trend_first row of a card list.
 * onCreateViewHolder inflates the row and builds a ProjectTrendVH. onBindViewHolder fills that
 * holder's author, time, title, text, cover grid, up to three comments and video cover from the
 * card. Each holder keeps the one TrendCommentAdapter made in its constructor, which binding
 * refills, and a grid layout manager created on its first bind and reused afterwards. Remove,
 * prompt and share actions go to the holder's CardActionListener, present only when the click
 * listener given to the provider implements that interface.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.melsarix.social.bean.card.project.ProjectTrendFirstCard;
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

public class ProjectDetailTrendFirstProvider
        extends ItemViewProvider<ProjectTrendFirstCard, ProjectDetailTrendFirstProvider.ProjectTrendVH> {


    /**
     * The listener is handed to every holder, and a holder gets its CardActionListener only by
     * casting this listener.
     */
    public ProjectDetailTrendFirstProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectTrendVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the list itself.
        return new ProjectTrendVH(inflater.inflate(R.layout.item_project_trend_first, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ProjectTrendVH holder, final ProjectTrendFirstCard card) {


        // Rows are recycled, so both branches overwrite the avatar and name. With no user, the
        // Glide request is cleared and the name emptied so the previous card's author does not
        // linger.
        if (card.user != null) {
            Log.e("Application", "ProjectDetailTrendFirstProvider");
            // Glide is skipped when AppContext reports the view's activity as finishing, but the
            // name below is still set.
            if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                GlideApp.with(holder.ivAvatar.getContext()).load(card.user.avatar)
                        .error(R.mipmap.ic_avatar_default)
                        .placeholder(R.mipmap.ic_avatar_default).into(holder.ivAvatar);
            }
            holder.tvName.setText(card.user.nickname);
        } else {
            if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                GlideApp.with(holder.ivAvatar.getContext()).clear(holder.ivAvatar);
            }
            // The default avatar is set after clearing so the view is not left blank.
            holder.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
            holder.tvName.setText("");
        }

        // Every path here hides ivComment, whatever card.type holds, including an empty or null
        // type.
        if (!TextUtils.isEmpty(card.type)) {
            switch (card.type) {
                case "withdraw":
                case "project_verify":
                case "official_add":
                    holder.ivComment.setVisibility(View.GONE);
                    break;
                default:
                    holder.ivComment.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.ivComment.setVisibility(View.GONE);
        }

        // A new listener is set on each bind so a click acts on this card's entity and id, not on
        // an earlier card the recycled row showed.
        holder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed before showPromptDialog runs, so the second getAdapterPosition() may
                // no longer return the position read by the first call.
                holder.listener.removeCard(holder.getAdapterPosition());
                holder.listener.showPromptDialog(card.entity, card.id, holder.getAdapterPosition());
            }
        });

        // A created value of 0 hides the time view instead of formatting a zero timestamp.
        if (card.created != 0) {
            holder.tvTime.setVisibility(View.VISIBLE);
            String time = DateUtils.formatRelativeTime(card.created);
            holder.tvTime.setText(time);
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }

        //标题
        if (!TextUtils.isEmpty(card.title)) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(card.title);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }

        //文本
        if (card.content != null && card.content.length() > 0) {
            holder.tvContent.setVisibility(View.VISIBLE);
            String content = card.content.toString();
            // Literal two-character backslash-n sequences become real line breaks, so the text a,
            // backslash, n, b shows on two lines.
            content = content.replace("\\n", "\n");
            holder.tvContent.setText(content);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }

        //图片
        holder.rlProject.setVisibility(View.GONE);
        if (card.images != null && !card.images.isEmpty()) {
            holder.rvTrendCover.setVisibility(View.VISIBLE);
            final Context context = holder.rvTrendCover.getContext();
            // A fresh adapter per bind holds only this card's covers. A tap opens the photo viewer
            // at the tapped index of the same converted list.
            CardAdapter adapter = new CardAdapter(context);
            final List commonCoverCards = ProjectHelper.TrendConverter.toCoverCards(card);
            adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                @Override
                public void onItemOnclick(int position) {
                    if (!commonCoverCards.isEmpty()) {
                        PageRouter.showCoverPhotos(context, commonCoverCards, position);
                    }
                }
            });
            adapter.addAll(commonCoverCards);

            // The layout manager and spacing decoration are added only on the holder's first bind.
            // Adding the decoration on every bind would stack extra spacing each time the row is
            // reused.
            if (holder.rvTrendCover.getLayoutManager() == null) {
                // Three columns with every item taking one span, so 5 covers lay out as a row of 3
                // and a row of 2.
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
            holder.rvTrendCover.setAdapter(adapter);
        } else {
            holder.rvTrendCover.setVisibility(View.GONE);
        }

        //评论
        if (card.comments != null && !card.comments.isEmpty()) {
            holder.ivCommentFlag.setVisibility(View.VISIBLE);
            holder.rvCommentList.setVisibility(View.VISIBLE);
            holder.rlCommentList.setVisibility(View.VISIBLE);
            // This cast relies on the ProjectTrendVH constructor having installed a
            // TrendCommentAdapter.
            TrendCommentAdapter commentAdapter = (TrendCommentAdapter) holder.rvCommentList.getAdapter();
            // At most three comments are shown: 5 comments give commentCount 3, and 2 comments
            // give 2.
            int commentCount = (card.comments.size() > 3) ? 3 : card.comments.size();
            // The first commentCount comments are copied into a new list, leaving card.comments
            // itself unchanged here.
            List<TrendCommentBean> trendCommentBeanList = new ArrayList<>();
            for (int i = 0; i < commentCount; i++) {
                trendCommentBeanList.add(card.comments.get(i));
            }
            commentAdapter.replaceItems(trendCommentBeanList);
            holder.rvCommentList.setAdapter(commentAdapter);
        } else {
            // Only the flag and rlCommentList are hidden in this branch; rvCommentList's own
            // visibility is left as it was.
            holder.ivCommentFlag.setVisibility(View.GONE);
            holder.rlCommentList.setVisibility(View.GONE);
        }

        holder.ivMask.setVisibility(View.VISIBLE);
        ((TrendCommentAdapter) holder.rvCommentList.getAdapter()).setItemClickListener(new TrendCommentAdapter.ReplyClickListener() {
            @Override
            public void onItemClick(int position) {
                // Without a CardActionListener the tap is ignored.
                if (holder.listener == null) {
                    return;
                }
                TrendCommentBean bean = card.comments.get(position);
                // Passes the sender's uuid, the literal kind "comment", the comment id, the
                // comment's index in the list and the row's adapter position.
                holder.listener.showShareInfo(bean.sender.uuid, "comment", bean.commentId, position, holder.getAdapterPosition());
            }
        });



        // The video cover shows only when the card has a video whose image is non-empty; otherwise
        // the view is hidden.
        if (card.video != null && !TextUtils.isEmpty(card.video.getImage())) {
            holder.ivVideoPlay.setVisibility(View.VISIBLE);

            if (!AppContext.isActivityFinishing(holder.ivVideoPlay.getContext())) {
                GlideApp.with(holder.ivVideoPlay.getContext()).load(card.video.image)
                        .placeholder(R.mipmap.ic_dd_default)
                        .error(R.mipmap.ic_dd_default)
                        .into(holder.ivVideoPlay);
            }
            holder.ivVideoPlay.setSuspendViewIsShow(true);
        } else {
            holder.ivVideoPlay.setVisibility(View.GONE);
        }

        holder.ivVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectDetailLoveNewActivity.CardActionListener listener = holder.listener;
            }
        });
    }

    /**
     * Holds the row's views, filled by the generated ViewBinding class, and the optional
     * CardActionListener used by the click handlers.
     */
    public class ProjectTrendVH extends CommonVh {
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
        @BindView(R.id.iv_video_play)
        VideoPlayImageView ivVideoPlay;
        @BindView(R.id.rl_comment_list)
        RelativeLayout rlCommentList;
        @BindView(R.id.iv_mask)
        ImageView ivMask;
        /**
         * Null unless the click listener passed at construction implements CardActionListener.
         */
        ProjectDetailLoveNewActivity.CardActionListener listener;

        /**
         * This constructor leaves listener null and installs no comment adapter. onBindViewHolder
         * casts rvCommentList's adapter, so it needs holders built with the other constructor.
         */
        public ProjectTrendVH(View itemView) {
            super(itemView);
        }

        public ProjectTrendVH(View itemView, CardAdapter.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            if (itemClickListener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                this.listener = (ProjectDetailLoveNewActivity.CardActionListener) itemClickListener;
            }

            // rvCommentList is used right after super, so the view fields must already be bound by
            // then. One adapter is created per holder, and each bind refills it.
            final TrendCommentAdapter commentAdapter = new TrendCommentAdapter();
            // Nested scrolling is turned off so the comment list moves with the outer list instead
            // of scrolling on its own.
            rvCommentList.setNestedScrollingEnabled(false);
            rvCommentList.setLayoutManager(new LinearLayoutManager(rvCommentList.getContext()));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(commentAdapter);
        }

        /**
         * Asks the listener to remove this row at its current adapter position. listener must be
         * non-null for this click to work.
         */
        @OnClick(R.id.tv_look_all)
        void onClickLookAll() {
            listener.removeCard(getAdapterPosition());
        }
    }
}
