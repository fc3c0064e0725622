/*
 * Binds a feed entry card of the project-management page: author avatar and name, time, title,
 * text, an image grid and up to three comments. onBindViewHolder fills each part from a
 * ProjectCapitalPublicFirstCard. It also wires the comment icon and each comment row to the
 * holder's ProjectManageView. The holder's constructor prepares the comment list once per holder,
 * and most parts are hidden when the card lacks them.
 */
package com.melsarix.social.project.manage.provider;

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
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.project.manage.card.ProjectCapitalPublicFirstCard;
import com.melsarix.social.project.manager.ProjectManageView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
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

/**
 * 项目管理页动态卡片
 */

public class ProjectCapitalPublicFirstProvider extends ItemViewProvider<ProjectCapitalPublicFirstCard, ProjectCapitalPublicFirstProvider.CapitalPublicFirstVH> {

    public ProjectCapitalPublicFirstProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * Each section sets both visibility and content, so a recycled holder does not keep the
     * previous card's time, title, text or images.
     */
    @Override
    public void onBindViewHolder(CapitalPublicFirstVH holder, final ProjectCapitalPublicFirstCard card) {
        if (card.user != null) {
            // No Glide load is started for a context whose activity is finishing; the name is set
            // either way.
            if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                GlideRequest<Drawable> drawableGlideRequest = GlideApp.with(holder.ivAvatar.getContext()).load(card.user.avatar);
                drawableGlideRequest.error(R.mipmap.ic_avatar_default);
                drawableGlideRequest.placeholder(R.mipmap.ic_avatar_default);
                drawableGlideRequest.into(holder.ivAvatar);
            }
            holder.tvName.setText(card.user.nickname);
        } else {
            // Clearing the Glide target stops a pending load for an earlier card from landing in
            // this recycled view after the default image is set.
            if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                GlideApp.with(holder.ivAvatar.getContext()).clear(holder.ivAvatar);
            }
            holder.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
            holder.tvName.setText("");
        }

        // The types withdraw, official_add and project_verify, and a missing type, hide the
        // comment icon; any other type shows it.
        if (!TextUtils.isEmpty(card.type)) {
            switch (card.type) {
                case "withdraw":
                case "official_add":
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

        // The card and holder are captured per bind; the adapter position is read at click time,
        // so it matches the holder's current place in the list.
        holder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // holder.listener is null unless the adapter listener is a ProjectManageView; the
                // click then does nothing.
                if (holder.listener == null) return;
                holder.listener.showVerifyState(holder.getAdapterPosition());
                holder.listener.showStatus(card.entity, card.id, holder.getAdapterPosition());
            }
        });

        //0 设置动态发布时间
        if (card.created != 0) {
            // A created value of 0 counts as no time and hides the label; otherwise DateUtils
            // formats it as a relative time.
            holder.tvTime.setVisibility(View.VISIBLE);
            String time = DateUtils.formatRelativeTime(card.created);
            holder.tvTime.setText(time);
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }

        //1 设置title
        if (!TextUtils.isEmpty(card.title)) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(card.title);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }

        //2 设置内容
        if (card.content != null && card.content.length() > 0) {
            holder.tvContent.setVisibility(View.VISIBLE);
            String s = card.content.toString();
            // Turns each two-character sequence of backslash and n into a real line break, so text
            // stored as a, backslash, n, b shows as a with b on the next line.
            s = s.replace("\\n", "\n");
            holder.tvContent.setText(s);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }

        //隐藏预览的直播卡片，所有都隐藏。
        holder.rlProject.setVisibility(View.GONE);

        //7.2 展示图片
        if (card.images != null && !card.images.isEmpty()) {
            // A new CardAdapter is built on every bind from the cover cards made by
            // ProjectHelper.TrendConverter; tapping an image opens the photo viewer at that
            // position.
            holder.rvTrendCover.setVisibility(View.VISIBLE);
            final Context context = holder.rvTrendCover.getContext();
            final CardAdapter adapter = new CardAdapter(context);
            final List coverCards = ProjectHelper.TrendConverter.toCoverCards(card);
            adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                @Override
                public void onItemOnclick(int position) {
                    if (!coverCards.isEmpty()) {
                        PageRouter.showCoverPhotos(context, coverCards, position);
                    }
                }
            });
            adapter.addAll(coverCards);
            // The layout manager and spacing decoration are added only once per RecyclerView,
            // because adding the decoration on every bind would stack its spacing.
            if (holder.rvTrendCover.getLayoutManager() == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Every image takes one of three spans, so the grid shows three per row;
                        // for example, five images make a row of three and a row of two.
                        return 1;
                    }
                });
                holder.rvTrendCover.setLayoutManager(layoutManager);
                holder.rvTrendCover.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 6), 8));
            }
            holder.rvTrendCover.setAdapter(adapter);
        } else {
            holder.rvTrendCover.setVisibility(View.GONE);
        }

        //8.1 评论列表数据
        if (card.comments != null && !card.comments.isEmpty()) {
            holder.ivCommentFlag.setVisibility(View.VISIBLE);
            holder.rvCommentList.setVisibility(View.VISIBLE);
            holder.rlCommentList.setVisibility(View.VISIBLE);
            // The adapter was set in the holder's constructor, so this cast finds it here.
            TrendCommentAdapter trendCommentAdapter = (TrendCommentAdapter) holder.rvCommentList.getAdapter();
            // Caps the list at three: five comments show the first three, and two comments show
            // both.
            int maxCount = card.comments.size() > 3 ? 3 : card.comments.size();
            List<TrendCommentBean> mData = new ArrayList<>();
            for (int i = 0; i < maxCount; i++) {
                mData.add(card.comments.get(i));
            }
            trendCommentAdapter.replaceItems(mData);
            holder.rvCommentList.setAdapter(trendCommentAdapter);
        } else {
            holder.ivCommentFlag.setVisibility(View.GONE);
            holder.rlCommentList.setVisibility(View.GONE);
        }
        //显示阴影
        holder.ivMask.setVisibility(View.VISIBLE);

        // The reply listener is set on every bind, even without comments, so it always refers to
        // the current card. position indexes card.comments, which matches the rows because they
        // are its first items in order.
        TrendCommentAdapter trendCommentAdapter = (TrendCommentAdapter) holder.rvCommentList.getAdapter();
        trendCommentAdapter.setItemClickListener(new TrendCommentAdapter.ReplyClickListener() {
            @Override
            public void onItemClick(int position) {
                if (holder.listener == null) {
                    return;
                }
                TrendCommentBean bean = card.comments.get(position);
                // Forwards the sender uuid, the literal type comment, the comment id, the row and
                // the holder's adapter position.
                holder.listener.showProgress(bean.sender.uuid, "comment", bean.commentId, position, holder.getAdapterPosition());
            }
        });
        // The number shown comes from card.count, not from the listed comments, which are at most
        // three.
        holder.tvLookAll.setText("查看全部 " + card.count);
    }

    @Override
    public CapitalPublicFirstVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CapitalPublicFirstVH(inflater.inflate(R.layout.item_project_manage_trend_first, parent, false), mOnItemClickListener);
    }

    /**
     * Holds the views bound by ButterKnife and keeps the adapter listener as a ProjectManageView
     * when it is one.
     */
    public class CapitalPublicFirstVH extends CommonVh {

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
        @BindView(R.id.tv_look_all)
        TextView tvLookAll;

        /**
         * Null unless the listener given to the constructor is a ProjectManageView; the click
         * handlers in onBindViewHolder check it before use.
         */
        ProjectManageView listener;

        public CapitalPublicFirstVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            if (listener instanceof ProjectManageView) {
                this.listener = (ProjectManageView) listener;
            }
            // The comment list gets its adapter, linear layout and fixed size once here, and
            // onBindViewHolder relies on this when it casts getAdapter(). Nested scrolling is
            // disabled so the outer list does the scrolling.
            TrendCommentAdapter trendCommentAdapter = new TrendCommentAdapter();
            rvCommentList.setNestedScrollingEnabled(false);
            rvCommentList.setLayoutManager(new LinearLayoutManager(rvCommentList.getContext()));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(trendCommentAdapter);
        }

        @OnClick(R.id.tv_look_all)
        void onClickLookAll() {
            // Passes the holder's current adapter position to the ProjectManageView.
            listener.showTips(getAdapterPosition());
        }
    }
}
