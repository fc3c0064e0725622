/*
 * Renders one project trend card in a RecyclerView list. onCreateViewHolder inflates the item
 * layout and builds a CapitalPublicVH, whose constructor installs a nested comment list;
 * onBindViewHolder then copies a ProjectCapitalPublicCard into that holder's views. Each card
 * field either fills a view or hides it, so every bind resets what a recycled holder showed
 * before. Clicks on the comment button, the show-more link and each comment go to the holder's
 * ProjectManageView callback. Cover images get a fresh CardAdapter on each bind, while the comment
 * adapter is made once per holder and only refilled.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.project.manage.card.ProjectCapitalPublicCard;
import com.melsarix.social.project.manager.ProjectManageView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.adapter.trend.TrendCommentAdapter;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

public class ProjectCapitalPublicProvider extends ItemViewProvider<ProjectCapitalPublicCard, ProjectCapitalPublicProvider.CapitalPublicVH> {
    public ProjectCapitalPublicProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(CapitalPublicVH holder, final ProjectCapitalPublicCard card) {
        // With no user, the avatar is reset to the default and the name is cleared, so a
        // recycled holder does not keep the previous card's values.
        if (card.user != null) {
            // Glide is not started for a context whose activity AppContext reports as finishing,
            // but the nickname is still set.
            if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                GlideRequest<Drawable> request = GlideApp.with(holder.ivAvatar.getContext())
                        .load(card.user.avatar);
                // The default avatar is shown while the image loads and stays if the load fails.
                request.error(R.mipmap.ic_avatar_default);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.into(holder.ivAvatar);
            }
            holder.tvName.setText(card.user.nickname);
        } else {
            if (!AppContext.isActivityFinishing(holder.ivAvatar.getContext())) {
                // Clearing the Glide request first stops an earlier load that is still running
                // from writing the previous user's avatar over the default set below.
                GlideApp.with(holder.ivAvatar.getContext()).clear(holder.ivAvatar);
            }
            holder.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
            holder.tvName.setText("");
        }

        // The card types official_add, withdraw and project_verify hide the comment button. Any
        // other non-empty type shows it, and a null or empty type hides it.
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

        // The listener is set whatever the visibility, so it reads callback even when the view is
        // hidden; a null callback makes the click do nothing.
        holder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.callback == null) return;
                // getAdapterPosition is read at click time, so it gives the holder's current place
                // in the list, not the place it had when it was bound.
                holder.callback.showStatus(card.entity, card.id, holder.getAdapterPosition());
            }
        });

        //时间
        if (card.created != 0) {
            // A created value of 0 counts as no time and hides the label; any other value goes
            // through DateUtils.formatRelativeTime.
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

        if (card.content != null && card.content.length() > 0) {
            // Null or zero-length content sets the view to GONE, so it takes no space in the item.
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(card.content);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }

        // The project block is hidden on every bind; nothing in this method makes it visible.
        holder.rlProject.setVisibility(View.GONE);

        //图片列表
        if (card.images != null && !card.images.isEmpty()) {
            holder.rvTrendCover.setVisibility(View.VISIBLE);
            final Context context = holder.rvTrendCover.getContext();
            //装配图片的Adapter
            CardAdapter adapter = new CardAdapter(context);
            // The cover list is built once here and shared by the adapter and the click handler,
            // so the position passed on a click indexes the same list the adapter shows.
            final List coverBeans = ProjectHelper.TrendConverter.toCoverCards(card);
            adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                @Override
                public void onItemOnclick(int adapterPosition) {
                    // An empty list opens nothing; otherwise the whole list and the tapped
                    // position go to PageRouter.showCoverPhotos.
                    if (!coverBeans.isEmpty()) {
                        PageRouter.showCoverPhotos(context, coverBeans, adapterPosition);
                    }
                }
            });
            adapter.addAll(coverBeans);
            // The layout manager and spacing decoration are installed only on the holder's first
            // bind with images. Adding the decoration on every rebind would stack one more
            // decoration each time.
            if (holder.rvTrendCover.getLayoutManager() == null) {
                // Three columns with every item spanning one, so five images, for example, lay out
                // as a row of three and a row of two.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 1;
                    }
                });
                holder.rvTrendCover.setLayoutManager(gridLayoutManager);
                // 6 dp is converted to pixels through DisplayUtils before it reaches
                // GridSpaceDecoration.
                holder.rvTrendCover.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 6), 8));
            }
            holder.rvTrendCover.setAdapter(adapter);
        } else {
            holder.rvTrendCover.setVisibility(View.GONE);
        }

        //评论列表
        if (card.comments == null || card.comments.isEmpty()) {
            // With no comments, the flag and the llCommentList container are hidden. rvCommentList
            // and tvShowMoreComment keep whatever visibility they had, and the branch below sets
            // both again.
            holder.ivCommentFlag.setVisibility(View.GONE);
            holder.llCommentList.setVisibility(View.GONE);
        } else {
            holder.ivCommentFlag.setVisibility(View.VISIBLE);
            holder.rvCommentList.setVisibility(View.VISIBLE);
            // The adapter set in the CapitalPublicVH constructor is reused and refilled with this
            // card's comments rather than replaced.
            TrendCommentAdapter adapter = (TrendCommentAdapter) holder.rvCommentList.getAdapter();
            adapter.replaceItems(card.comments);
            holder.rvCommentList.setAdapter(adapter);
            // The link follows card.showMoreComment, which the click handler below clears.
            holder.tvShowMoreComment.setVisibility(card.showMoreComment ? View.VISIBLE : View.GONE);
            holder.llCommentList.setVisibility(View.VISIBLE);
        }

        //显示更多评论
        holder.tvShowMoreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the card has no comments, since the last one is read below,
                // or when there is no callback.
                if (card.comments == null || card.comments.size() <= 0 || holder.callback == null) return;
                // Clearing the flag on the card, not just hiding the view, keeps the link hidden
                // when this card is bound again.
                card.showMoreComment = false;
                holder.tvShowMoreComment.setVisibility(View.GONE);
                // The id of the last loaded comment goes to showCount; with three comments loaded,
                // that is the one at index 2.
                TrendCommentBean bean = card.comments.get(card.comments.size() - 1);
                holder.callback.showCount(bean.commentId, holder.getAdapterPosition());
            }
        });

        //评论的点击
        TrendCommentAdapter commentAdapter = (TrendCommentAdapter) holder.rvCommentList.getAdapter();
        commentAdapter.setItemClickListener(new TrendCommentAdapter.ReplyClickListener() {
            @Override
            public void onItemClick(int position) {
                // Like the other listeners, this one checks for a null callback, since the
                // holder only has one when the click listener is a ProjectManageView.
                if (holder.callback == null) return;
                // position is the comment's index in the list given to replaceItems, which is
                // card.comments, so the same index finds its bean here.
                TrendCommentBean bean = card.comments.get(position);
                holder.callback.showProgress(bean.sender.uuid, "comment", bean.commentId, position, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public CapitalPublicVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the provider's
        // click listener is handed to the holder.
        return new CapitalPublicVH(inflater.inflate(R.layout.item_project_trend_item, parent, false), mOnItemClickListener);
    }


    /**
     * A non-static inner class, so each holder also keeps a reference to the provider that created
     * it.
     */
    public class CapitalPublicVH extends CommonVh {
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
         * Set only in the constructor and never changed afterwards, so every bind of one holder
         * reports to the same target.
         */
        ProjectManageView callback;

        public CapitalPublicVH(View view, CardAdapter.OnItemClickListener adapterItemClick) {
            super(view, adapterItemClick);
            if (adapterItemClick instanceof ProjectManageView) {
                callback = (ProjectManageView) adapterItemClick;
            }
            TrendCommentAdapter adapter = new TrendCommentAdapter();
            // rvCommentList must already be bound when super returns, or these calls would fail.
            // Nested scrolling is off so the comment list moves with the outer list instead of
            // scrolling by itself. The layout manager, fixed size and adapter are set once here
            // rather than on each bind.
            this.rvCommentList.setNestedScrollingEnabled(false);
            this.rvCommentList.setLayoutManager(new LinearLayoutManager(this.rvCommentList.getContext()));
            this.rvCommentList.setHasFixedSize(true);
            this.rvCommentList.setAdapter(adapter);
        }
    }
}
