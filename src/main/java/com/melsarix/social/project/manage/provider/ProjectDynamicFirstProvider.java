/*
 * Renders the first project dynamic as one list row: author avatar and name, title, relative time,
 * text, a grid of cover images, up to three comments, a video thumbnail and a look-all label with
 * the dynamic count. The holder builds a single comment adapter when it is created, and each bind
 * refills it instead of creating a new one. Clicks on the comment icon, a comment, or look-all are
 * forwarded to the ProjectManageView. That view is taken from the adapter's item-click listener
 * only when the listener implements it. The adapter position is read at click time, so it stays
 * correct after rows shift.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.card.project.CommonCoverCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.project.manage.card.ProjectDynamicFirstCard;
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
 * description：首条动态提供者
 */

public class ProjectDynamicFirstProvider extends ItemViewProvider<ProjectDynamicFirstCard,
        ProjectDynamicFirstProvider.ProjectDynamicFirstVH> {
    public ProjectDynamicFirstProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ProjectDynamicFirstVH holder, final ProjectDynamicFirstCard card) {
        // Without a user, the avatar is reset to the default and the name is cleared.
        if (card.user != null) {
            // Glide is started only while the host activity is not finishing. The name is set
            // regardless.
            if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                GlideApp.with(holder.ivAvatar.getContext())
                        .load(card.user.avatar)
                        .error(R.mipmap.ic_avatar_default)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .into(holder.ivAvatar);
            }
            holder.tvName.setText(card.user.nickname);
        } else {
            if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                // Clearing the pending request stops a recycled holder from later showing the
                // previous user's avatar over the default.
                GlideApp.with(holder.ivAvatar.getContext()).clear(holder.ivAvatar);
            }
            holder.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
            holder.tvName.setText("");
        }

        //对评论Type做隐藏处理
        if (!TextUtils.isEmpty(card.type)) {
            String type = card.type;
            // These three types, and a missing type, hide the comment icon. Every other type shows
            // it.
            switch (type) {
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

        // Set again on every bind so the listener captures the current card. Without a
        // ProjectManageView the click does nothing.
        holder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.listener == null) return;
                holder.listener.showVerifyState(holder.getAdapterPosition());
                holder.listener.showStatus(card.entity, card.id, holder.getAdapterPosition());
            }
        });

        // A created value of 0 is treated as "no timestamp", and the time view is hidden.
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
            String content = card.content.toString();
            // Turns the two-character sequence backslash-n into a real line break, so "a\nb" as
            // stored text shows on two lines.
            content = content.replace("\\n", "\n");
            holder.tvContent.setText(content);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }

        // The project block is always hidden in this row.
        holder.rlProject.setVisibility(View.GONE);

        //图片
        if (card.images != null && !card.images.isEmpty()) {
            holder.rvTrendCover.setVisibility(View.VISIBLE);
            final Context context = holder.rvTrendCover.getContext();
            // A fresh adapter per bind. Its click listener captures this card's cover list, so the
            // pos it receives indexes into that same list.
            CardAdapter coverAdapter = new CardAdapter(context);

            final List<CommonCoverCard> list = covertCover(card);
            coverAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                @Override
                public void onItemOnclick(int pos) {
                    if (!list.isEmpty()) {
                        PageRouter.showCoverPhotos(context, list, pos);
                    }
                }
            });
            coverAdapter.addAll(list);
            // The layout manager and spacing decoration are installed only on the first bind.
            // Decorations stack, so adding one on every rebind would keep widening the gaps. Every
            // cell spans 1 of 3 columns, so 7 images fill 3 rows.
            if (holder.rvTrendCover.getLayoutManager() == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 1;
                    }
                });
                holder.rvTrendCover.setLayoutManager(layoutManager);
                holder.rvTrendCover.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 6), 8));
            }
            holder.rvTrendCover.setAdapter(coverAdapter);
        } else {
            holder.rvTrendCover.setVisibility(View.GONE);
        }

        if (card.comments != null && !card.comments.isEmpty()) {
            holder.ivCommentFlag.setVisibility(View.VISIBLE);
            holder.rvCommentList.setVisibility(View.VISIBLE);
            holder.rlCommentList.setVisibility(View.VISIBLE);
            // The adapter is the one installed in the holder constructor. length caps the shown
            // comments at 3, so a card with 5 comments shows its first 3.
            TrendCommentAdapter adapter = (TrendCommentAdapter) holder.rvCommentList.getAdapter();
            int length = card.comments.size() > 3 ? 3 : card.comments.size();
            List<TrendCommentBean> commentLists = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                commentLists.add(card.comments.get(i));
            }
            adapter.replaceItems(commentLists);
            holder.rvCommentList.setAdapter(adapter);
        } else {
            holder.ivCommentFlag.setVisibility(View.GONE);
            holder.rlCommentList.setVisibility(View.GONE);
        }
        holder.ivMask.setVisibility(View.VISIBLE);
        // Registered even when there are no comments. A clicked position indexes card.comments
        // directly, which matches because the shown comments are that list's leading entries.
        TrendCommentAdapter adapter = (TrendCommentAdapter) holder.rvCommentList.getAdapter();
        adapter.setItemClickListener(new TrendCommentAdapter.ReplyClickListener() {
            @Override
            public void onItemClick(int position) {
                if (holder.listener == null) return;
                TrendCommentBean bean = card.comments.get(position);
                holder.listener.showProgress(bean.sender.uuid, "comment", bean.commentId, position, holder.getAdapterPosition());
            }
        });

        // Only a video with a non-empty image gets the thumbnail and the play overlay. Otherwise
        // the view is hidden.
        if (card.video != null && !TextUtils.isEmpty(card.video.getImage())) {
            holder.ivVideoPlay.setVisibility(View.VISIBLE);
            if (!AppContext.isActivityFinishing(holder.ivVideoPlay.getContext())) {
                GlideApp.with(holder.ivVideoPlay.getContext())
                        .load(card.video.image)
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
                if (holder.listener == null) return;
            }
        });

        // With dynamicCount 5 the label reads "查看全部 5条 ". A count of zero or less leaves the bare
        // "查看全部".
        int length = card.dynamicCount;
        String lookAll = "查看全部";
        if (length > 0) {
            lookAll = String.format("查看全部 %d条 ", length);
        } else {
            lookAll = "查看全部";
        }
        holder.tvLookAll.setText(lookAll);
    }

    /**
     * Maps each image bean, in order, to a CommonCoverCard. A null card or a card without images
     * yields an empty list, never null.
     */
    public List<CommonCoverCard> covertCover(ProjectDynamicFirstCard card) {
        List<CommonCoverCard> coverCardArrays = new ArrayList<>();
        if (card != null) {
            coverCardArrays = new ArrayList<>();
            if (card.images != null && !card.images.isEmpty()) {
                for (CommonCoverBean bean : card.images) {
                    coverCardArrays.add(new CommonCoverCard(bean));
                }
            }
        }
        return coverCardArrays;
    }

    @Override
    public ProjectDynamicFirstVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to the parent, as a RecyclerView requires. The provider's
        // click listener is passed on so the holder can look for a ProjectManageView in it.
        return new ProjectDynamicFirstVH(inflater.inflate(
                R.layout.item_project_manage_trend_first, parent, false), mOnItemClickListener);

    }

    /**
     * Its fields are filled by the generated binding class that sits next to this provider.
     */
    public class ProjectDynamicFirstVH extends CommonVh {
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
         * Null unless the adapter's click listener is a ProjectManageView. The bind-time click
         * handlers return early in that case.
         */
        ProjectManageView listener;

        @OnClick(R.id.tv_look_all)
        void onClickLookAll() {
            listener.showVerifyState(getAdapterPosition());
        }

        public ProjectDynamicFirstVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            // A listener of any other type leaves the holder with only the base class's click
            // handling.
            if (listener instanceof ProjectManageView) {
                this.listener = (ProjectManageView) listener;
            }
            // rvCommentList is used right after super returns, so views must already be bound at
            // that point. One adapter per holder is reused across binds. Nested scrolling is off
            // so the short comment list does not scroll separately inside the outer list.
            TrendCommentAdapter trendCommentAdapter = new TrendCommentAdapter();
            rvCommentList.setNestedScrollingEnabled(false);
            rvCommentList.setLayoutManager(new LinearLayoutManager(rvCommentList.getContext()));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(trendCommentAdapter);
        }
    }
}
