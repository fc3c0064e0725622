/*
 * Lists a project's supporter trends in a RecyclerView. Each trend row shows avatar, name, a
 * styled title, relative time, content, donation text and a nested list of comments, and a
 * separate empty row shows a fixed icon and message. Adapter positions map to the trends list with
 * an offset of one through getTrendBean. Taps on a row's comment button, its show-more link or a
 * nested comment record the selected trend and comment positions and then forward to
 * ProjectCallback. The context field is captured in onCreateViewHolder, so holder construction and
 * binding depend on that method having run first.
 */
package com.melsarix.social.project.detail.love;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.ui.activity.project.callback.ProjectCallback;
import com.melsarix.social.ui.adapter.trend.TrendCommentAdapter;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.NetworkUtil;
import com.melsarix.social.util.ColorSpanUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

public class ProjectDetailLoveCommentAdapter extends RecyclerView.Adapter {
    /**
     * Replaced with the parent's context each time a holder is created; it is used for the network
     * check, image loading, string formatting and the nested list's layout manager.
     */
    private Context context;
    private ProjectCallback actionListener;
    private int selectedPosition;
    /**
     * Set to -1 when an action concerns the whole trend rather than one of its comments.
     */
    private int selectedCommentPosition;
    /**
     * List index i is shown at adapter position i + 1.
     */
    private List<TrendBean> trends;
    /**
     * When true, position 0 counts as a header, and getCommentBean returns null for it.
     */
    private boolean hasHeader;

    private void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private void setSelectedCommentPosition(int selectedCommentPosition) {
        this.selectedCommentPosition = selectedCommentPosition;
    }

    /**
     * View type 1 builds a trend row and 0 builds the empty row; any other type throws a
     * RuntimeException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This has to come before the VHCommentItem constructor runs, because that constructor
        // builds its LinearLayoutManager from this field.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View v = inflater.inflate(R.layout.item_project_detail_comment_item, parent, false);
            return new VHCommentItem(v);
        } else if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_project_detail_sale_emtpy, parent, false);
            return new VHEmpty(v);
        } else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a trend row is treated as the empty row.
        if (holder instanceof VHCommentItem) {
            VHCommentItem vh = (VHCommentItem) holder;
            TrendBean trend = getTrendBean(position);
            // If there is no trend at this position, the row keeps whatever the recycled holder
            // showed before.
            if (trend == null) {
                return;
            }
            // A null or empty comment list hides the flag, the nested list and its container
            // together.
            boolean hasComment = trend.comments != null && !trend.comments.isEmpty();
            vh.ivFlag.setVisibility(hasComment ? View.VISIBLE : View.GONE);
            vh.rvCommentList.setVisibility(hasComment ? View.VISIBLE : View.GONE);

            // Reuses the TrendCommentAdapter the holder created in its constructor. Setting the
            // same adapter again makes the nested list drop its old rows and lay them out afresh.
            TrendCommentAdapter adapter = (TrendCommentAdapter) vh.rvCommentList.getAdapter();
            adapter.replaceItems(trend.comments);
            vh.rvCommentList.setAdapter(adapter);

            // Cleared by the show-more click handler, so the link stays hidden when the row is
            // bound again.
            vh.tvShowMoreComment.setVisibility(trend.showMoreComment ? View.VISIBLE : View.GONE);
            vh.llCommentList.setVisibility(hasComment ? View.VISIBLE : View.GONE);

            if (trend.user != null) {
                // The avatar is only requested when a URL exists and image loading is allowed.
                // Otherwise the default avatar is shown.
                if (!TextUtils.isEmpty(trend.user.avatar) && !NetworkUtil.isMobileConnected(context)) {
                    // The default avatar serves as both placeholder and error image, so a failed
                    // load still shows it.
                    ImageLoader.with(context).load(trend.user.avatar)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .into(vh.ivAvatar);
                } else {
                    vh.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
                }
                // Name and title are only set when present. An empty nickname or title clears
                // the old text.
                if (!TextUtils.isEmpty(trend.user.nickname)) {
                    vh.tvName.setText(trend.user.nickname);
                } else {
                    vh.tvName.setText("");
                }
            } else {
                // Without a user, the avatar and name are reset so that a recycled row does not
                // keep the previous trend's values.
                vh.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
                vh.tvName.setText("");
            }
            if (!TextUtils.isEmpty(trend.title)) {
                // The title is inserted into a format string before being styled through
                // ColorSpanUtils with the fixed arguments shown.
                String text = context.getString(R.string.project_detail_support_text, trend.title);
                vh.tvTitle.setText(ColorSpanUtils.createColorSpan(text, -837319, 3, 1));
            } else {
                vh.tvTitle.setText("");
            }

            // A created value of 0 means no timestamp, and the time view is hidden.
            if (trend.created != 0) {
                vh.tvTime.setVisibility(View.VISIBLE);
                String time = DateUtils.formatRelativeTime(trend.created);
                vh.tvTime.setText(time);
            } else {
                vh.tvTime.setVisibility(View.GONE);
            }
            if (trend.content != null && trend.content.length() > 0) {
                vh.tvContent.setVisibility(View.VISIBLE);
                vh.tvContent.setText(trend.content);
            } else {
                vh.tvContent.setVisibility(View.GONE);
            }

            // Donation text appears only when a donate object exists and its text is not empty.
            if (trend.donate != null && !TextUtils.isEmpty(trend.donate.text)) {
                vh.tvMarket.setVisibility(View.VISIBLE);
                vh.tvMarket.setText(trend.donate.text);
            } else {
                vh.tvMarket.setVisibility(View.GONE);
            }
        } else {
            VHEmpty vh = (VHEmpty) holder;
            vh.ivEmptyIcon.setImageResource(R.mipmap.ic_project_detail_sale_empty_comment);
            // The empty row always shows the same icon and a fixed message, whatever its position.
            vh.tvEmptyText.setText("暂无支持");
        }
    }

    // Adapter positions are offset by one from the list index.
    private TrendBean getTrendBean(int position) {
        try {
            // For example, position 1 reads trends.get(0). Position 0 asks for index -1, which
            // throws and yields null, as does a null or too-short list.
            return trends.get(position - 1);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True only for position 0, and only while hasHeader is set.
     */
    private boolean isHeaderPosition(int position) {
        return hasHeader && position == 0;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Holds a trend row's views and handles taps on its comment button and show-more link, plus
     * taps on nested comments that its TrendCommentAdapter reports back through onItemClick.
     */
    class VHCommentItem extends RecyclerView.ViewHolder implements View.OnClickListener, TrendCommentAdapter.ReplyClickListener {
        @Bind(R.id.iv_flag)
        ImageView ivFlag;
        @Bind(R.id.iv_common)
        ImageView ivCommon;
        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        EmojiconTextView tvContent;
        @Bind(R.id.tv_market)
        TextView tvMarket;
        @Bind(R.id.rv_comment_list)
        RecyclerView rvCommentList;
        @Bind(R.id.tv_show_more_comment)
        TextView tvShowMoreComment;
        @Bind(R.id.ll_comment_list)
        LinearLayout llCommentList;

        public VHCommentItem(View itemView) {
            super(itemView);
            // The fields are null until this bind runs, so the listener setup below must come
            // after it.
            ButterKnife.bind(this, itemView);
            ivCommon.setOnClickListener(this);
            tvShowMoreComment.setOnClickListener(this);

            // Each holder owns one TrendCommentAdapter. onBindViewHolder casts the nested list's
            // adapter back to this type, so swapping in another type would break that cast.
            TrendCommentAdapter commentAdapter = new TrendCommentAdapter();
            commentAdapter.setItemClickListener(this);

            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            rvCommentList.setNestedScrollingEnabled(false);
            rvCommentList.setLayoutManager(new LinearLayoutManager(context));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(commentAdapter);
        }

        private String getCommentId(int position, int pos) {
            TrendCommentBean commentBean = getCommentBean(position, pos);
            if (commentBean != null) {
                return commentBean.commentId;
            }
            return null;
        }

        private String getSenderUuid(int position, int pos) {
            TrendCommentBean commentBean = getCommentBean(position, pos);
            if (commentBean != null && commentBean.sender != null) {
                return commentBean.sender.uuid;
            }
            return null;
        }

        /**
         * Returns null for the header position, for a missing trend or comment list, or for an
         * out-of-range index. For example, pos 3 on a trend with two comments throws, and the
         * exception is caught, logged and turned into null.
         */
        private TrendCommentBean getCommentBean(int position, int pos) {
            if (isHeaderPosition(position)) {
                return null;
            }
            TrendBean trend = getTrendBean(position);
            if (trend != null && trend.comments != null) {
                try {
                    return trend.comments.get(pos);
                } catch (Exception e) {
                    Logger.logError("getCommentDetail error: " + e.getMessage());
                    return null;
                }
            }
            return null;
        }

        /**
         * pos is the index of the tapped comment within this row's nested list.
         */
        @Override
        public void onItemClick(int pos) {
            if (actionListener == null) {
                return;
            }
            int position = getAdapterPosition();
            // -1 is RecyclerView's no-position value, reported when the holder is no longer tied
            // to an adapter row.
            if (position == -1) {
                return;
            }
            // The selection is recorded before the sender and comment id are checked, so it stays
            // updated even when no reply request is sent.
            setSelectedPosition(position);
            setSelectedCommentPosition(pos);

            String to = getSenderUuid(position, pos);
            if (TextUtils.isEmpty(to)) {
                return;
            }
            String category = getCommentId(position, pos);
            if (TextUtils.isEmpty(category)) {
                return;
            }
            // The reply request needs both a non-empty sender uuid and a non-empty comment id; it
            // is sent with the literal category "comment".
            actionListener.onReplyComment(to, "comment", category);
        }

        @Override
        public void onClick(View view) {
            if (actionListener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == -1) {
                return;
            }

            switch (view.getId()) {
                case R.id.tv_show_more_comment:
                    // Only acts when the trend has comments. It hides the link, marks the trend so
                    // rebinding keeps the link hidden, and requests more comments after the last
                    // one shown. For example, with three comments it passes the id at index 2.
                    TrendBean trend = getTrendBean(position);
                    if (trend != null && trend.comments != null && !trend.comments.isEmpty()) {
                        trend.showMoreComment = false;
                        tvShowMoreComment.setVisibility(View.GONE);

                        setSelectedPosition(position);
                        setSelectedCommentPosition(-1);

                        // Exceptions raised while reading the last comment or during the load-more
                        // call are caught and printed, not passed on.
                        try {
                            TrendCommentBean comment = trend.comments.get(trend.comments.size() - 1);
                            actionListener.onLoadMoreComments(comment.commentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case R.id.iv_common:
                    // Comments on the whole trend: the comment position is set to -1, and the
                    // trend id is passed with the literal "order".
                    trend = getTrendBean(position);
                    if (trend == null) {
                        return;
                    }
                    setSelectedPosition(position);
                    setSelectedCommentPosition(-1);

                    actionListener.onCommentTrend("order", trend.id);
                    break;
            }
        }
    }

    /**
     * Holder for the empty row; its two fields are filled by ButterKnife.bind in the constructor.
     */
    class VHEmpty extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_empty_icon)
        ImageView ivEmptyIcon;
        @Bind(R.id.iv_empty_text)
        TextView tvEmptyText;

        VHEmpty(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
