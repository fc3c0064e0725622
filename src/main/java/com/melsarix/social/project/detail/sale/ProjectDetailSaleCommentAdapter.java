/*
 * Feeds one RecyclerView with up to four kinds of rows for a sale detail page: an optional rating
 * summary, an optional first-appraise row, an optional comment-count header and one row per
 * TrendBean. Row positions are not stored; each position helper recounts which optional rows
 * exist, so setting or clearing a bean moves every row after it. Clicks inside a trend row record
 * the row and comment index in shared fields and report to the SaleCommentListener. The caller
 * later answers through addComment, replaceComments or removeSelectedComment, which act on those
 * recorded positions.
 */
package com.melsarix.social.project.detail.sale;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.project.ProjectRateBean;
import com.melsarix.social.bean.project.ProjectRateTagBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.bean.trend.TrendUserBean;
import com.melsarix.social.trade.appraise.bean.ProjectAppraiseBean;
import com.melsarix.social.ui.activity.project.callback.ProjectCallback;
import com.melsarix.social.ui.adapter.trend.TrendCommentAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.ColorSpanUtils;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.progress.NumberParser;
import com.melsarix.social.util.progress.TimeFormatter;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailSaleCommentAdapter extends RecyclerView.Adapter {

    /**
     * These are the view type ids. onCreateViewHolder maps each one to a layout and holder class,
     * and getItemViewType tests for them in rate, praise, header, trend order.
     */
    private static final int VIEW_TYPE_RATE_ITEM = 1;
    private static final int VIEW_TYPE_PRAISE_ITEM = 2;
    private static final int VIEW_TYPE_COMMENT_HEADER = 3;
    private static final int VIEW_TYPE_COMMENT_ITEM = 4;

    /**
     * Used for string resources, Glide loads, activity-finishing checks and inflating rating tags.
     */
    private Context context;
    /**
     * This list belongs to the adapter: the constructor copies the given entries into it, so later
     * changes to the caller's list are not seen here.
     */
    private List<TrendBean> trendList;
    private ProjectRateBean rateBean;
    private ProjectAppraiseBean appraiseBean;
    /**
     * Drives the comment header row. Its value is the number shown in the header text, and
     * getItemCount counts the header only when value is above zero and trends exist.
     */
    private IntHolder saleSummary;
    private SaleCommentListener listener;

    private int selectedItemPosition; //判断子item点击事件作用在那条品专状态动态上
    /**
     * Index into the selected trend's comments list, or -1 when the click targeted the trend
     * itself.
     */
    private int selectedCommentPosition;

    public ProjectDetailSaleCommentAdapter(Context context) {
        this(context, null);
    }

    /**
     * A null or empty list leaves trendList empty rather than null, so later code can call isEmpty
     * and size on it without checks.
     */
    public ProjectDetailSaleCommentAdapter(Context context, List<TrendBean> list) {
        this.context = context;
        this.trendList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            this.trendList.addAll(list);
        }
    }


    @Override
    public int getItemCount() {
        // Worked example: rate and appraise set, saleSummary null and three trends give 0 + 1 + 1
        // + 3 = 5 rows, with the trends at positions 2 to 4.
        int base = getBaseCount();
        if (rateBean != null) {
            base += 1;
        }

        if (appraiseBean != null) {
            base += 1;
        }
        // With a summary value of 0, or with no trends, no header row is added to the count.
        if (saleSummary != null && saleSummary.value > 0 && !trendList.isEmpty()) {
            base += 1;
        }

        return base + trendList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in row order, and each is-method also tests that its bean is present, so
        // an absent row never claims a position. A position that matches none of them, such as one
        // past the count, throws.
        if (isRatePosition(position)) {
            return VIEW_TYPE_RATE_ITEM;
        }
        if (isPraisePosition(position)) {
            return VIEW_TYPE_PRAISE_ITEM;
        }
        if (isCommentHeaderPosition(position)) {
            return VIEW_TYPE_COMMENT_HEADER;
        }
        if (isTrendPosition(position)) {
            return VIEW_TYPE_COMMENT_ITEM;
        }
        throw new IllegalArgumentException("wrong position: " + position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by position, so each branch relies on getItemViewType
        // having given this position the matching type.
        if (holder instanceof VHCommentItem) {
            final VHCommentItem vh = (VHCommentItem) holder;
            // getTrendBean returns null for a position outside the trend range, and binding stops
            // here in that case.
            TrendBean item = getTrendBean(position);
            if (item == null) {
                return;
            }
            boolean hasCommentData = item.comments != null && !item.comments.isEmpty();
            vh.ivFlag.setVisibility(hasCommentData ? View.VISIBLE : View.GONE);
            vh.rvCommentList.setVisibility(hasCommentData ? View.VISIBLE : View.GONE);
            // The nested list reuses the TrendCommentAdapter created in the holder's constructor,
            // so the ReplyClickListener set there keeps receiving clicks for the new comments.
            TrendCommentAdapter adapter = (TrendCommentAdapter) vh.rvCommentList.getAdapter();
            adapter.replaceItems(item.comments);
            vh.rvCommentList.setAdapter(adapter);
            // showMoreComment is stored on the bean, so once the show-more click sets it to false
            // the button stays hidden when the row is bound again.
            vh.tvShowMoreComment.setVisibility(item.showMoreComment ? View.VISIBLE : View.GONE);

            vh.llCommentList.setVisibility(hasCommentData ? View.VISIBLE : View.GONE);

            TrendUserBean userBean = item.user;
            if (userBean != null) {
                // Glide is not started for a finishing activity. If the avatar is empty, the
                // default avatar is shown.
                if (!TextUtils.isEmpty(userBean.avatar) && !AppContext.isActivityFinishing(context)) {
                    GlideRequest<Drawable> request = GlideApp.with(context).load(item.user.avatar);
                    request.error(R.mipmap.ic_avatar_default);
                    request.placeholder(R.mipmap.ic_avatar_default);
                    request.into(vh.ivAvatar);
                } else if (TextUtils.isEmpty(userBean.avatar)) {
                    vh.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
                }
                // The name is set to empty explicitly because holders are recycled and would
                // otherwise show the previous trend's nickname.
                if (!TextUtils.isEmpty(item.user.nickname)) {
                    vh.tvName.setText(item.user.nickname);
                } else {
                    vh.tvName.setText("");
                }
            } else {
                vh.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
                vh.tvName.setText("");
            }

            // The title is placed into a formatted support string, and createColorSpan then
            // colours part of that string.
            if (!TextUtils.isEmpty(item.title)) {
                String text = context.getString(R.string.project_detail_support_text, item.title);
                vh.tvTitle.setText(ColorSpanUtils.createColorSpan(text, 0xFFF33939, 3, 1));
            } else {
                vh.tvTitle.setText("");
            }

            // A created value of 0 hides the time view; any other value is turned into relative
            // text by DateUtils.
            if (item.created != 0) {
                vh.tvTime.setVisibility(View.VISIBLE);
                String timeStr = DateUtils.formatRelativeTime(item.created);
                vh.tvTime.setText(timeStr);
            } else {
                vh.tvTime.setVisibility(View.GONE);
            }

            if (item.content != null && item.content.length() > 0) {
                vh.tvContent.setVisibility(View.VISIBLE);
                vh.tvContent.setText(item.content);
            } else {
                vh.tvContent.setVisibility(View.GONE);
            }

            // The market icon depends only on whether donate carries non-empty text; the text
            // itself is not shown in this row.
            if (item.donate != null && !TextUtils.isEmpty(item.donate.text)) {
                vh.ivMarket.setVisibility(View.VISIBLE);
            } else {
                vh.ivMarket.setVisibility(View.GONE);
            }

        } else if (holder instanceof VHRateItem) {
            // The rate, praise and header rows read their data from the adapter's fields, not from
            // the position.
            bindRateItem((VHRateItem) holder, rateBean);
        } else if (holder instanceof VHPraiseItem) {
            bindPraiseItem((VHPraiseItem) holder, appraiseBean);
        } else if (holder instanceof VHCommentHeader) {
            bindCommentHeader((VHCommentHeader) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the view layout params of the
        // parent's type without adding it; RecyclerView attaches the view itself.
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView;
        if (viewType == VIEW_TYPE_COMMENT_ITEM) {
            itemView = inflater
                    .inflate(R.layout.item_project_detail_comment_item, parent, false);
            return new VHCommentItem(itemView);
        }
        if (viewType == VIEW_TYPE_RATE_ITEM) {
            itemView = inflater
                    .inflate(R.layout.item_project_detail_sale_rate_item, parent, false);
            return new VHRateItem(itemView);
        }
        if (viewType == VIEW_TYPE_PRAISE_ITEM) {
            itemView = inflater
                    .inflate(R.layout.item_project_detail_sale_first_praise, parent, false);
            return new VHPraiseItem(itemView);
        }
        if (viewType == VIEW_TYPE_COMMENT_HEADER) {
            itemView = inflater
                    .inflate(R.layout.item_project_detail_sale_comment_header, parent, false);
            return new VHCommentHeader(itemView);
        }
        // Reached only for a view type that getItemViewType never returns.
        throw new RuntimeException(
                "there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    /**
     * Every click handler returns early while listener is null, so clicks have no effect until
     * this is set.
     */
    public void setActionListener(SaleCommentListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the rating row; null removes it.
     */
    public void setRate(ProjectRateBean rate) {
        // notifyDataSetChanged is needed because adding or removing this row shifts every later
        // position by one.
        this.rateBean = rate;
        notifyDataSetChanged();
    }

    /**
     * Sets the first-appraise row; null removes it.
     */
    public void setAppraise(ProjectAppraiseBean appraise) {
        // A full refresh also rebinds the rating row, whose divider depends on whether
        // appraiseBean is null.
        this.appraiseBean = appraise;
        notifyDataSetChanged();
    }

    /**
     * 清除点中的评论
     */
    public void removeSelectedComment() {
        // selectedItemPosition and selectedCommentPosition come from the last click in a trend
        // row. They are adapter positions, so they point at the same trend only while the rows
        // before it are unchanged.
        TrendBean item = getTrendBean(selectedItemPosition);
        if (item == null) {
            return;
        }
        item.comments.remove(selectedCommentPosition);
        // Only this one row is rebound; onBindViewHolder then refills its nested comment list from
        // item.comments.
        notifyItemChanged(selectedItemPosition);
    }

    /**
     * 添加评论内容
     *
     * @param item 评论
     */
    public void addComment(TrendCommentBean item) {
        // The new comment goes to the end of the selected trend's comments, and the list is
        // created first if the trend had none.
        TrendBean trendItem = getTrendBean(selectedItemPosition);
        if (trendItem == null) {
            return;
        }
        if (trendItem.comments == null) {
            trendItem.comments = new ArrayList<>();
        }
        trendItem.comments.add(item);
        notifyItemChanged(selectedItemPosition);
    }

    /**
     * The selected trend's comments are replaced as a whole by data, and then that row is rebound.
     */
    public void replaceComments(List<TrendCommentBean> data) {
        TrendBean item = getTrendBean(selectedItemPosition);
        if (item == null) {
            return;
        }
        if (item.comments == null) {
            item.comments = new ArrayList<>();
        }
        item.comments.clear();
        item.comments.addAll(data);
        notifyItemChanged(selectedItemPosition);
    }

    /**
     * Trends are removed first and the notification comes afterwards. The range starts at the
     * header position, so the header row, when it exists, is removed together with the trend rows.
     */
    public void clearTrends() {
        if (trendList.isEmpty()) {
            return;
        }
        // count must be read before the list is cleared. Worked example: rate and appraise set,
        // summary value 5 and three trends give header position 2, so four rows (header plus three
        // trends) are removed starting at 2.
        int count = trendList.size();
        final boolean hasHeader = saleSummary != null && saleSummary.value > 0;
        trendList.clear();
        // The header position depends only on rateBean and appraiseBean, so it is the same before
        // and after the clear.
        final int header = getCommentHeaderPosition();
        notifyItemRangeRemoved(header, hasHeader ? count + 1 : count); //联动清除一级评论数
    }

    public void appendTrends(List<TrendBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // start is computed before addAll, so it uses the old size and new rows go right after the
        // existing trends. Example: trends start at 2 and three exist, so four appended trends are
        // inserted at 5 with count 4.
        int start = getCommentStartPosition() + trendList.size();
        trendList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Number of rows placed before every optional row. It returns zero, so the rate row, when
     * present, is row 0.
     */
    private int getBaseCount() {
        return 0;
    }

    private int getRatePosition() {
        return getBaseCount();
    }

    private boolean isRatePosition(int position) {
        return rateBean != null && position == getRatePosition();
    }

    /**
     * The praise row follows the rate row, so it is at 1 when rateBean is set and at 0 otherwise.
     */
    private int getPraisePosition() {
        int base = getBaseCount();
        if (rateBean != null) {
            base += 1;
        }
        return base;
    }

    private boolean isPraisePosition(int position) {
        return appraiseBean != null && position == getPraisePosition();
    }

    /**
     * Counts only the rate and appraise rows, so the header position is 2 when both are present.
     */
    private int getCommentHeaderPosition() {
        int base = getBaseCount();
        if (rateBean != null) {
            base += 1;
        }
        if (appraiseBean != null) {
            base += 1;
        }
        return base;
    }

    private boolean isCommentHeaderPosition(int position) {
        return saleSummary != null && position == getCommentHeaderPosition();
    }

    /**
     * Position of the first trend: the header slot is added whenever saleSummary is non-null.
     * Example: rate set, appraise null and a summary present give 2.
     */
    private int getCommentStartPosition() {
        int base = getBaseCount();
        if (rateBean != null) {
            base += 1;
        }
        if (appraiseBean != null) {
            base += 1;
        }
        if (saleSummary != null) {
            base += 1;
        }
        return base;
    }

    /**
     * An empty list has no trend positions; otherwise the range is inclusive, so start 2 with
     * three trends accepts positions 2 to 4.
     */
    private boolean isTrendPosition(int position) {
        if (trendList.isEmpty()) {
            return false;
        }
        int start = getCommentStartPosition();
        int end = start + trendList.size() - 1;
        return position >= start && position <= end;
    }

    /**
     * Converts an adapter position to a trend index. A negative or too-large index makes get
     * throw, which is caught and turned into null, so callers check for null instead of checking
     * bounds.
     */
    private TrendBean getTrendBean(int position) {
        try {
            int index = position - getCommentStartPosition();
            return this.trendList.get(index);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fills the rating summary; a null bean hides the whole rateParent block.
     */
    private void bindRateItem(VHRateItem vh, ProjectRateBean bean) {
        if (bean != null) {
            vh.rateParent.setVisibility(View.VISIBLE);
            vh.ivPointer.setVisibility(View.GONE);

            // rateCount is a string, so both an empty value and the text "0" select the no-ratings
            // string.
            if (TextUtils.isEmpty(bean.rateCount) || bean.rateCount.equals("0")) {
                vh.tvCommentNum.setText(context.getString(R.string.comment_project_num_null));
            } else {
                vh.tvCommentNum.setText(context.getString(R.string.comment_project_num, bean.rateCount));
            }
            // The score text and the star bar both show the same NumberParser.ratio of stars to
            // rateCount.
            vh.tvCommentScore.setText(context.getString(R.string.comment_project_score,
                    String.valueOf(NumberParser.ratio(bean.stars, bean.rateCount))));
            vh.ratingView.setRating(NumberParser.ratio(bean.stars, bean.rateCount));

            // The tags go to the TagAdapter installed in the VHRateItem constructor, whose update
            // is passed the new list.
            if (!bean.rateTags.isEmpty()) {
                vh.flowLayout.setVisibility(View.VISIBLE);
                vh.flowLayout.getAdapter().update(bean.rateTags);
            } else {
                vh.flowLayout.setVisibility(View.GONE);
            }
            // The large divider is shown only when no first-appraise row follows this one.
            if (appraiseBean == null) {
                vh.common_big_divider.setVisibility(View.VISIBLE);
            } else {
                vh.common_big_divider.setVisibility(View.GONE);
            }
        } else {
            vh.rateParent.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定首次支持的用户
     */
    private void bindPraiseItem(VHPraiseItem vh, ProjectAppraiseBean appraise) {
        // A null appraise hides the row's content layout and leaves every other view untouched.
        if (appraise == null) {
            vh.project_detail_comment_item_ll.setVisibility(View.GONE);
            return;
        }
        vh.project_detail_comment_item_ll.setVisibility(View.VISIBLE);
        if (appraise.user != null) {
            // With a finishing activity the avatar load is skipped, so the view keeps its previous
            // image, while the nickname is still set.
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp
                        .with(context)
                        .load(appraise.user.avatarThumb);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(vh.ivAvatar);
            }

            vh.tvNickname.setText(appraise.user.nickname);
        }
        // The amount is shown only when it is above zero. "" + amount uses Java's double text, so
        // 10.0 appears as "10.0", and the formatted resource string is parsed as HTML before
        // display.
        if (appraise.amount > 0.0) {
            String string = context.getString(R.string.project_detail_reward_amount, "" + appraise.amount);
            vh.support_amount_tv.setVisibility(View.VISIBLE);
            vh.support_amount_tv.setText(Html.fromHtml(string));
        } else {
            vh.support_amount_tv.setVisibility(View.GONE);
        }
        // The star rating is applied in every case, with no check on its value.
        vh.rvStars.setRating(appraise.stars);

        if (TextUtils.isEmpty(appraise.content)) {
            vh.tvContent.setVisibility(View.GONE);
        } else {
            vh.tvContent.setVisibility(View.VISIBLE);
            vh.tvContent.setText(appraise.content);
        }

        // createdAt is a string that TimeFormatter reformats; an empty value hides the view.
        if (TextUtils.isEmpty(appraise.createdAt)) {
            vh.tvCreatedAt.setVisibility(View.GONE);
        } else {
            vh.tvCreatedAt.setVisibility(View.VISIBLE);
            vh.tvCreatedAt.setText(TimeFormatter.formatDate(appraise.createdAt));
        }
    }

    private void bindCommentHeader(VHCommentHeader vh) {
        // Without a summary, the header text is left as it was.
        if (saleSummary != null) {
            // The summary value is the format argument, and createColorSpan then colours part of
            // the result.
            String str = context.getString(R.string.project_detail_sale_comment_label_second, saleSummary.value);
            vh.tvFirst.setText(ColorSpanUtils.createColorSpan(str, 0xFF666666, 0, 3));
        }
    }

    private void setSelectedItemPosition(int position) {
        this.selectedItemPosition = position;
    }

    private void setSelectedCommentPosition(int position) {
        this.selectedCommentPosition = position;
    }

    /**
     * Adds the more-comments callback to ProjectCallback; onCommentTrend, onLoadMoreComments and
     * onReplyComment, called below on listener, come from ProjectCallback.
     */
    public interface SaleCommentListener extends ProjectCallback {
        void onMoreCommentClick();
    }

    /**
     * Row holder for one trend. It also acts as click listener for its own views and for replies
     * in its nested comment list, and it reports both to the adapter's listener.
     */
    class VHCommentItem extends RecyclerView.ViewHolder implements View.OnClickListener, TrendCommentAdapter.ReplyClickListener {

        @BindView(R.id.iv_flag)
        ImageView ivFlag;

        @BindView(R.id.iv_common)
        ImageView ivCommon;

        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_content)
        EmojiconTextView tvContent;

        @BindView(R.id.iv_market)
        ImageView ivMarket;

        @BindView(R.id.rv_comment_list)
        RecyclerView rvCommentList;

        @BindView(R.id.tv_show_more_comment)
        TextView tvShowMoreComment;

        @BindView(R.id.ll_comment_list)
        LinearLayout llCommentList;

        public VHCommentItem(View itemView) {
            super(itemView);
            // The binding must run first, because the lines after it use the views it assigns.
            ButterKnife.bind(this, itemView);
            ivCommon.setOnClickListener(this);
            tvShowMoreComment.setOnClickListener(this);
            TrendCommentAdapter commentAdapter = new TrendCommentAdapter();
            commentAdapter.setItemClickListener(this);
            // The inner list does not scroll on its own and is treated as fixed size; its adapter
            // is set here once and refilled on each bind.
            rvCommentList.setNestedScrollingEnabled(false);
            rvCommentList.setLayoutManager(new LinearLayoutManager(context));
            rvCommentList.setHasFixedSize(true); // 设置recycleView的大小是固定的，加载数据的时候不会改变recycleView的大小
            rvCommentList.setAdapter(commentAdapter);
        }

        /**
         * Returns null when the trend is missing, has no comments, or commentPosition is out of
         * range; an out-of-range error is logged rather than thrown.
         */
        private TrendCommentBean getCommentBean(int position, int commentPosition) {
            TrendBean trendItem = getTrendBean(position);
            if (trendItem != null && trendItem.comments != null) {
                try {
                    return trendItem.comments.get(commentPosition);
                } catch (Exception e) {
                    Logger.logError("getCommentDetail error: " + e.getMessage());
                }
            }
            return null;
        }

        private String getCommentId(int position, int commentPosition) {
            TrendCommentBean comment = getCommentBean(position, commentPosition);
            return comment != null ? comment.commentId : null;
        }

        private String getSenderUuid(int position, int commentPosition) {
            TrendCommentBean comment = getCommentBean(position, commentPosition);
            return comment != null && comment.sender != null ? comment.sender.uuid : null;
        }

        @Override
        public void onClick(View view) {
            if (listener == null) {
                return;
            }
            // getAdapterPosition returns NO_POSITION while the holder is being removed or its data
            // change is still pending, so such clicks are ignored.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_common:
                    TrendBean item = getTrendBean(position);
                    if (item == null) {
                        return;
                    }
                    setSelectedItemPosition(position);//设置当前作用在哪条数据上
                    setSelectedCommentPosition(-1); //说明是作用在当前品专状态上
                    // The selection is recorded first, so a following addComment knows which trend
                    // to update; the tag "order" and the trend id go to the listener.
                    listener.onCommentTrend("order", item.id);
                    break;
                case R.id.tv_show_more_comment:
                    TrendBean trendItem = getTrendBean(position);
                    if (trendItem == null || trendItem.comments == null || trendItem.comments.isEmpty()) {
                        return;
                    }
                    // The flag is cleared on the bean as well as on the view, so a later rebind
                    // does not show the button again.
                    trendItem.showMoreComment = false;
                    tvShowMoreComment.setVisibility(View.GONE);
                    setSelectedItemPosition(position);//设置当前作用在哪条数据上
                    setSelectedCommentPosition(-1); //说明是作用在当前品专状态上
                    try {
                        // The id of the last comment currently held is sent to the listener, and
                        // replaceComments later swaps the recorded trend's comment list.
                        TrendCommentBean comment = trendItem.comments.get(trendItem.comments.size() - 1);
                        listener.onLoadMoreComments(comment.commentId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onItemClick(int commentPosition) {
            if (listener == null) {
                return;
            }
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            setSelectedItemPosition(position);//设置当前作用在哪条数据上
            setSelectedCommentPosition(commentPosition); //设置具体作用在哪一条评论上
            String senderUuid = getSenderUuid(position, commentPosition);
            if (TextUtils.isEmpty(senderUuid)) {
                return;
            }

            String commentId = getCommentId(position, commentPosition);
            if (TextUtils.isEmpty(commentId)) {
                return;
            }
            // Only a comment with both a sender uuid and an id leads to a reply request.
            listener.onReplyComment(senderUuid, "comment", commentId);
        }
    }

    /**
     * Holder for the rating summary. Its flow layout keeps one TagAdapter for the holder's
     * lifetime, and bindRateItem feeds it new tags.
     */
    class VHRateItem extends RecyclerView.ViewHolder {

        @BindView(R.id.goodsRatingView)
        RatingView ratingView;

        @BindView(R.id.tv_comment_project_score)
        TextView tvCommentScore;

        @BindView(R.id.tv_comment_project_num)
        TextView tvCommentNum;

        @BindView(R.id.iv_pointer)
        ImageView ivPointer;

        @BindView(R.id.flowLayout)
        TagFlowLayout flowLayout;

        @BindView(R.id.rateParent)
        LinearLayout rateParent;

        @BindView(R.id.common_big_divider)
        View common_big_divider; //大分割线

        public VHRateItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            final LayoutInflater inflater = LayoutInflater.from(context);
            TagAdapter<ProjectRateTagBean> adapter = new TagAdapter<ProjectRateTagBean>() {
                @Override
                public View getView(FlowLayout parent, int position, ProjectRateTagBean bean) {
                    // Each tag is inflated against flowLayout without being attached; the layout's
                    // root must be a TextView for this cast to succeed.
                    TextView view = (TextView) inflater
                            .inflate(R.layout.item_project_comment_flow_layout, flowLayout, false);
                    view.setText(context.getString(R.string.comment_project_flow, bean.name, bean.count));
                    return view;
                }
            };
            flowLayout.setAdapter(adapter);
        }

    }

    class VHPraiseItem extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;

        @BindView(R.id.tv_nickname)
        TextView tvNickname;

        @BindView(R.id.tv_created_at)
        TextView tvCreatedAt;

        @BindView(R.id.rv_stars)
        RatingView rvStars;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.project_detail_comment_item_ll)
        LinearLayout project_detail_comment_item_ll;

        @BindView(R.id.sale_more_comment_bt)
        Button sale_more_comment_bt;

        @BindView(R.id.support_amount_tv)
        TextView support_amount_tv;


        public VHPraiseItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.sale_more_comment_bt)
        void onClickMoreComment() {
            // A null listener makes the click do nothing.
            if (listener != null) {
                listener.onMoreCommentClick();
            }
        }
    }

    /**
     * Holder for the comment header; bindCommentHeader fills its one TextView.
     */
    class VHCommentHeader extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_first)
        TextView tvFirst;

        public VHCommentHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
