/*
 * Backs a RecyclerView of trends for a project's sale detail page. Each row shows the author,
 * title, time, text, an image grid, a nested comment list and a video cover. Clicks in a row
 * record its position and the tapped comment index in selectedItemPosition and
 * selectedCommentIndex, then call the OnVideoPlayListener. The later addComment, replaceComments
 * and removeSelectedComment calls act on whatever row and comment were last recorded, which is row
 * 0 if no click has happened yet. Items come in through the constructor or appendItems and leave
 * through clear.
 */
package com.melsarix.social.project.detail.sale;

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
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.ui.activity.project.callback.ProjectCallback;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.trend.TrendCommentAdapter;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.ui.view.VideoPlayImageView;
import com.melsarix.social.ui.view.upload.bean.VideoBean;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情页动态
 *
 */
public class ProjectDetailSaleTrendAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter: the constructor copies the given trends into a new ArrayList, so later
     * changes to the caller's list are not seen here.
     */
    private List<TrendBean> items;
    private Context context;

    /**
     * Row last touched by a comment or reply click; it defaults to 0, and addComment,
     * replaceComments and removeSelectedComment all read it.
     */
    private int selectedItemPosition;
    /**
     * Index of the replied-to comment within that row's comments, or -1 when the trend itself or
     * the show-more link was tapped.
     */
    private int selectedCommentIndex;
    /**
     * Receives every row action; while it is null, the row click handlers return without doing
     * anything.
     */
    private OnVideoPlayListener listener;

    //子类
    class VHEmpty extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_empty_icon)
        ImageView ivEmptyIcon;
        @BindView(R.id.iv_empty_text)
        TextView tvEmptyText;

        protected VHEmpty() {
            super(null);
        }
    }

    //展示一个trend的ViewHolder
    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener,
            TrendCommentAdapter.ReplyClickListener {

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
         * Binds the views, makes this holder the click listener for its clickable views, and gives
         * each row its own TrendCommentAdapter, which onBindViewHolder refills on each bind.
         */
        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvShowMoreComment.setOnClickListener(this);
            ivLiveCover.setOnClickListener(this);
            ivComment.setOnClickListener(this);
            rlProject.setOnClickListener(this);
            ivVideoPlay.setOnClickListener(this);
            TrendCommentAdapter commentAdapter = new TrendCommentAdapter();
            // Nested scrolling is turned off so the inner comment list does not scroll on its own
            // inside the outer list.
            rvCommentList.setNestedScrollingEnabled(false);
            rvCommentList.setLayoutManager(new LinearLayoutManager(context));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(commentAdapter);
            commentAdapter.setItemClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position;
            // getAdapterPosition returns NO_POSITION while the row is detached from the adapter's
            // data, and the click is then ignored instead of reading the wrong item.
            if (listener == null || ((position = getAdapterPosition()) == RecyclerView.NO_POSITION))
                return;
            TrendBean trend = getItem(position);
            switch (v.getId()) {
                case R.id.iv_comment:
                    // Comment index -1 marks a reply to the trend itself rather than to one of its
                    // comments; the listener receives the trend's entity and id.
                    setSelectedItemPosition(position);
                    setSelectedCommentIndex(-1);
                    listener.onCommentTrend(trend.entity, trend.id);
                    break;
                case R.id.tv_show_more_comment:
                    // Acts only when the trend already has comments. The last comment's id is
                    // passed on; for comments [a, b, c] the listener receives c's commentId. The
                    // link is hidden both in the view and in the bean, so a rebind keeps it
                    // hidden.
                    boolean meaningless = trend.comments != null && trend.comments.size() > 0;
                    if (meaningless) {
                        trend.showMoreComment = false;
                        tvShowMoreComment.setVisibility(View.GONE);
                        setSelectedItemPosition(position);
                        setSelectedCommentIndex(-1);
                        TrendCommentBean c = trend.comments.get(trend.comments.size() - 1);
                        listener.onLoadMoreComments(c.commentId);
                    }
                    break;
                case R.id.iv_video_play:
                    if (listener != null) {
                        TrendBean trendBean = getItem(position);
                        VideoBean.Builder builder = new VideoBean.Builder();
                        // trend.video is read without a check; onBindViewHolder shows this button
                        // only when the video and its image are present.
                        builder.setVideoUrl(trendBean.video.getUrl());
                        builder.setVideoTumbImgUrl(trendBean.video.getImage());
                        VideoBean vb = builder.build();
                        listener.playVideo(vb);
                    }
                    break;
            }
        }

        /**
         * Called by the row's TrendCommentAdapter with the tapped comment's index. It records the
         * row and index so that a later addComment or removeSelectedComment targets them, then
         * asks the listener to reply to that comment's sender.
         */
        @Override
        public void onItemClick(int commentIndex) {
            int currentItemPosition;
            if (listener == null || (currentItemPosition = getAdapterPosition())
                    == RecyclerView.NO_POSITION)
                return;
            TrendBean trend = getItem(currentItemPosition);
            setSelectedItemPosition(currentItemPosition);
            setSelectedCommentIndex(commentIndex);
            TrendCommentBean comment = trend.comments.get(commentIndex);
            listener.onReplyComment(comment.sender.uuid, "comment", comment.commentId);
        }
    }

    public ProjectDetailSaleTrendAdapter(Context context) {
        this(context, null);
    }

    /**
     * A null or empty list leaves the adapter empty.
     */
    public ProjectDetailSaleTrendAdapter(Context context, List<TrendBean> trendList) {
        this.context = context;
        items = new ArrayList<>();
        if (trendList != null && !trendList.isEmpty()) {
            items.addAll(trendList);
        }
    }

    private TrendBean getItem(int position) {
        return items.get(position);
    }

    private void setSelectedItemPosition(int position) {
        selectedItemPosition = position;
    }

    public void setVideoPlayListener(OnVideoPlayListener videoPlayListener) {
        this.listener = videoPlayListener;
    }


    private void setSelectedCommentIndex(int index) {
        selectedCommentIndex = index;
    }

    /**
     * Removes the comment at selectedCommentIndex from the selected row and redraws only that row;
     * it does nothing when the trend has no comments.
     */
    public void removeSelectedComment() {
        TrendBean trend = getItem(selectedItemPosition);
        if (trend != null && trend.comments != null && !trend.comments.isEmpty()) {
            trend.comments.remove(selectedCommentIndex);
            notifyItemChanged(selectedItemPosition);
        }
    }

    /**
     * Appends to the selected row's comments, creating the list on the first comment, then rebinds
     * that row so the nested list shows the new comment.
     */
    public void addComment(TrendCommentBean comment) {
        TrendBean trend = getItem(selectedItemPosition);
        if (trend.comments == null) {
            trend.comments = new ArrayList<>();
        }
        trend.comments.add(comment);
        notifyItemChanged(selectedItemPosition);
    }

    /**
     * Clears and refills the existing list in place, so the selected trend's comments must already
     * be non-null, unlike in addComment.
     */
    public void replaceComments(List<TrendCommentBean> comments) {
        TrendBean t = getItem(selectedItemPosition);
        t.comments.clear();
        t.comments.addAll(comments);
        this.notifyItemChanged(selectedItemPosition);
    }


    /**
     * The count is taken before clearing so that the removal notice covers exactly the old rows.
     */
    public void clear() {
        int count = this.items.size();
        this.items.clear();
        this.notifyItemRangeRemoved(0, count);
    }

    /**
     * Inserts after the current end and announces only that range; for example, with 5 trends
     * held, appending 3 announces positions 5 to 7.
     */
    public void appendItems(List<TrendBean> trendList) {
        if (trendList != null && !trendList.isEmpty()) {
            int position = items.size();
            items.addAll(trendList);
            notifyItemRangeInserted(position, trendList.size());
        }
    }

    /**
     * Every position reports type 1, the only type onCreateViewHolder accepts.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            VHItem vh = (VHItem) holder;
            TrendBean trend = getItem(position);

            if (trend.user != null) {
                // Glide is skipped while the activity is finishing, since Glide rejects requests
                // for a destroyed activity.
                if (!AppContext.isActivityFinishing(context)) {
                    GlideRequest<Drawable> request = GlideApp.with(context).load(trend.user.avatar);
                    request.placeholder(R.mipmap.ic_avatar_default);
                    request.error(R.mipmap.ic_avatar_default);
                    request.into(vh.ivAvatar);
                }
                vh.tvName.setText(trend.user.nickname);
            } else {
                // Cancels any avatar load left from a recycled row so an earlier user's image
                // cannot arrive late, then shows the default image.
                if (!AppContext.isActivityFinishing(context)) {
                    GlideApp.with(context).clear(vh.ivAvatar);
                }
                vh.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
                vh.tvName.setText(null);
            }

            // Trends of type project_verify, official_add or withdraw, and trends with no type,
            // hide the comment button; all other types show it.
            if (!TextUtils.isEmpty(trend.type)) {
                switch (trend.type) {
                    case "project_verify":
                    case "official_add":
                    case "withdraw":
                        vh.ivComment.setVisibility(View.GONE);
                        break;
                    default:
                        vh.ivComment.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                vh.ivComment.setVisibility(View.GONE);
            }

            // A created time of 0 counts as missing and hides the time view.
            if (trend.created != 0) {
                vh.tvTime.setVisibility(View.VISIBLE);
                String showTime = DateUtils.formatRelativeTime(trend.created);
                vh.tvTime.setText(showTime);
            } else {
                vh.tvTime.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(trend.title)) {
                vh.tvTitle.setVisibility(View.VISIBLE);
                vh.tvTitle.setText(trend.title);
            } else {
                vh.tvTitle.setVisibility(View.GONE);
            }

            if (trend.content != null && trend.content.length() > 0) {
                vh.tvContent.setVisibility(View.VISIBLE);
                // Turns each literal backslash-n pair in the content into a real line break.
                String content = trend.content.toString().replace("\\n", "\n");
                vh.tvContent.setText(content);
            } else {
                vh.tvContent.setVisibility(View.GONE);
            }

            // The project block is hidden on every bind.
            vh.rlProject.setVisibility(View.GONE);

            //图片
            if (trend.images != null && !trend.images.isEmpty()) {
                // A new CardAdapter is built with the trend's covers on every bind. The grid
                // manager and spacing decoration are added only while no manager is set, so a
                // recycled row does not stack decorations.
                vh.rvTrendCover.setVisibility(View.VISIBLE);
                Context context = vh.rvTrendCover.getContext();
                CardAdapter cardAdapter = new CardAdapter(context);
                final List covers = ProjectHelper.TrendConverter.toCoverCards(trend);
                cardAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                    @Override
                    public void onItemOnclick(int position) {
                        if (!covers.isEmpty()) {
                            PageRouter.showCoverPhotos(context, covers, position);
                        }
                    }
                });
                cardAdapter.addAll(covers);
                if (vh.rvTrendCover.getLayoutManager() == null) {
                    // Three columns, with each cover taking one span.
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return 1;
                        }
                    });
                    vh.rvTrendCover.setLayoutManager(layoutManager);
                    vh.rvTrendCover.addItemDecoration(new GridSpaceDecoration(
                            DisplayUtils.dp2px(context, 6), 8));
                }
                vh.rvTrendCover.setAdapter(cardAdapter);
            } else {
                vh.rvTrendCover.setVisibility(View.GONE);
            }

            //评论列表
            if (trend.comments != null && !trend.comments.isEmpty()) {
                // Refills the row's own TrendCommentAdapter, created in the VHItem constructor,
                // and sets it on the list again.
                vh.ivCommentFlag.setVisibility(View.VISIBLE);
                vh.rvCommentList.setVisibility(View.VISIBLE);
                TrendCommentAdapter adapter = (TrendCommentAdapter) vh.rvCommentList.getAdapter();
                adapter.replaceItems(trend.comments);
                vh.rvCommentList.setAdapter(adapter);
                // The show-more link follows the bean's showMoreComment flag, which onClick
                // clears.
                vh.tvShowMoreComment.setVisibility(trend.showMoreComment ? View.VISIBLE : View.GONE);
                vh.llCommentList.setVisibility(View.VISIBLE);
            } else {
                vh.ivCommentFlag.setVisibility(View.GONE);
                vh.llCommentList.setVisibility(View.GONE);
            }

            //视频
            if (trend.video != null && !TextUtils.isEmpty(trend.video.getImage())) {
                // The video cover shows only when the trend has a video with a non-empty image
                // URL; this is what lets onClick read trend.video without a null check.
                vh.ivVideoPlay.setVisibility(View.VISIBLE);
                if (!AppContext.isActivityFinishing(context)) {
                    GlideRequest<Drawable> request = GlideApp.with(context).load(trend.video.image);
                    request.error(R.mipmap.ic_dd_default);
                    request.placeholder(R.mipmap.ic_dd_default);
                    request.into(vh.ivVideoPlay);
                }
                vh.ivVideoPlay.setSuspendViewIsShow(true);
            } else {
                vh.ivVideoPlay.setVisibility(View.GONE);
            }
        } else if (holder instanceof VHEmpty) {
            // Fills the empty-state icon and the text for no trends.
            VHEmpty empty = (VHEmpty) holder;
            empty.ivEmptyIcon.setImageResource(R.mipmap.ic_project_detail_sale_empty_trend);
            empty.tvEmptyText.setText(R.string.no_dynamic);
        }
    }

    /**
     * Only type 1 is inflated, as a VHItem; any other type throws.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                View view = inflater.inflate(R.layout.item_project_trend_item, parent, false);
                vh = new VHItem(view);
                break;
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
        return vh;
    }

    /**
     * Callback for row actions. Besides the video and image methods declared here, it takes the
     * trend, load-more and reply calls used in VHItem, which are inherited from ProjectCallback.
     */
    public interface OnVideoPlayListener extends ProjectCallback {
        void playVideo(VideoBean videoBean);

        void showImage(RecyclerView recyclerView, List<CommonCoverBean> photos, int photoIndex);

        void showImage(View view, List<CommonCoverBean> photos, int photoIndex);
    }
}
