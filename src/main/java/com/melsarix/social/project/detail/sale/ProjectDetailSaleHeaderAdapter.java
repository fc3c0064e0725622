/*
 * Builds the top of a sale project's detail list from up to three separately set sources: the
 * project detail, its shipping info and its rate summary. Each setter stores its object and
 * refreshes the whole list. getItemCount counts the non-null sources, and getItemViewType maps
 * positions to view types 0, 1 and 2 in that fixed order. onCreateViewHolder turns those types
 * into VHHeader, VHShipping or VHRate, and onBindViewHolder fills each holder from the matching
 * field. Clicks in the holders are forwarded to the optional HeaderActionListener.
 */
package com.melsarix.social.project.detail.sale;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.project.ProjectRateBean;
import com.melsarix.social.bean.project.ProjectRateTagBean;
import com.melsarix.social.bean.project.ProjectShipBean;
import com.melsarix.social.bean.project.detail.ProjectDetailBean3;
import com.melsarix.social.util.progress.TimeFormatter;
import com.melsarix.social.util.NetworkUtil;
import com.melsarix.social.util.progress.NumberParser;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.widget.lvmaomao.progress.SimpleProgressBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class ProjectDetailSaleHeaderAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * Source of the header row, which exists only while this field is non-null.
     */
    private ProjectDetailBean3 detail;

    private ProjectShipBean shipping; // 运费信息
    private ProjectRateBean rate; // 商品评价

    /**
     * Optional: every click handler returns early while this is null.
     */
    private HeaderActionListener listener;

    public ProjectDetailSaleHeaderAdapter(Context context) {
        this.context = context;
    }

    /**
     * A full notifyDataSetChanged is needed because setting or clearing a source shifts the
     * positions of the rows after it. For example, setting detail after shipping moves the
     * shipping row from 0 to 1.
     */
    public void setDetail(ProjectDetailBean3 detail) {
        this.detail = detail;
        notifyDataSetChanged();
    }

    public void setShipping(ProjectShipBean shipping) {
        this.shipping = shipping;
        notifyDataSetChanged();
    }

    public void setRate(ProjectRateBean rate) {
        this.rate = rate;
        notifyDataSetChanged();
    }

    public void setListener(HeaderActionListener listener) {
        this.listener = listener;
    }

    /**
     * The type numbers must match getItemViewType: 0 is the header, 1 shipping and 2 rate.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View item = inflater.inflate(R.layout.item_project_detail_sale_header, parent, false);
            return new VHHeader(item);
        } else if (viewType == 1) {
            View item = inflater.inflate(R.layout.item_project_detail_sale_shipping, parent, false);
            return new VHShipping(item);
        } else if (viewType == 2) {
            View item = inflater.inflate(R.layout.item_project_detail_sale_rate, parent, false);
            return new VHRate(item);
        }
        // Reached only if a type other than 0, 1 or 2 is requested.
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    /**
     * Dispatches on the holder's class rather than on the position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHHeader) {
            VHHeader vh = (VHHeader) holder;

            if (detail.user != null) {
                // The avatar is requested only when NetworkUtil.isMobileConnected returns false.
                // Otherwise the image view keeps whatever it already shows.
                if (!NetworkUtil.isMobileConnected(context)) {
                    ImageLoader.with(context).load(detail.user.avatarThumb)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default).into(vh.cvAvatar);
                }
                vh.tvName.setText(detail.user.nickname);
            }

            // Collects the date and the state text for tvState. A " | " separator follows the date
            // so that the state text can be appended after it.
            SpannableStringBuilder state = new SpannableStringBuilder();

            if (!TextUtils.isEmpty(detail.createdAt)) {
                String createTime = TimeFormatter.formatDate(detail.createdAt);
                state.append(createTime);
                state.append(" | ");
            }

            // States 1, 16, 8 and 512 each append their string resource and set the text color to
            // 0xFFF25B4B. State 8192 depends on remainingDays, and any other value hides tvState.
            switch (detail.state) {
                case 1:
                    vh.tvState.setVisibility(View.VISIBLE);
                    state.append(context.getString(R.string.project_state_wait_audit));
                    vh.tvState.setTextColor(0xFFF25B4B);
                    break;
                case 16:
                    vh.tvState.setVisibility(View.VISIBLE);
                    state.append(context.getString(R.string.project_state_freeze));
                    vh.tvState.setTextColor(0xFFF25B4B);
                    break;
                case 8:
                    vh.tvState.setVisibility(View.VISIBLE);
                    state.append(context.getString(R.string.project_state_failed));
                    vh.tvState.setTextColor(0xFFF25B4B);
                    break;
                case 8192:
                    // State 8192 adds text only while remainingDays is positive. Otherwise the
                    // view is hidden, as for any other state.
                    if (detail.remainingDays > 0) {
                        vh.tvState.setVisibility(View.VISIBLE);
                        // remainingDays fills the placeholder in the format string, and the HTML
                        // result is appended as styled text.
                        state.append(Html.fromHtml(String.format(context.getString(R.string.project_detail_expired_html), detail.remainingDays)));
                    } else {
                        vh.tvState.setVisibility(View.GONE);
                    }
                    break;
                case 512:
                    vh.tvState.setVisibility(View.VISIBLE);
                    state.append(context.getString(R.string.project_state_success));
                    vh.tvState.setTextColor(0xFFF25B4B);
                    break;
                default:
                    vh.tvState.setVisibility(View.GONE);
                    break;
            }

            // Drops a trailing separator that is left when no state text followed the date. For a
            // 10-character date plus " | ", the length is 13, and subSequence(0, 13 - 3) keeps
            // just the date.
            if (state.toString().endsWith(" | ")) {
                CharSequence trimmed = state.subSequence(0, state.length() - " | ".length());
                vh.tvState.setText(trimmed);
            } else {
                vh.tvState.setText(state);
            }

            vh.tvTitle.setText(detail.title);

            // The cast narrows progress to int, so a fractional value such as 45.9 becomes 45.
            vh.simpleProgress.setProgress((int) detail.progress);
            // A null amount is formatted as 0 rather than passed as null into the format.
            vh.tvTotalAmount.setText(context.getString(R.string.project_detail_packet_amount, detail.totalAmount == null ? 0 : detail.totalAmount));
            vh.tvCurrentAmount.setText(context.getString(R.string.project_detail_packet_amount, detail.currentAmount == null ? 0 : detail.currentAmount));
            vh.tvBackedCount.setText(context.getString(R.string.project_detail_packet_count, detail.backedCount));

            // The user's rate average shows only when a user and a non-empty rateAvg both exist.
            // Otherwise that line is hidden.
            if (detail.user != null && !TextUtils.isEmpty(detail.user.rateAvg)) {
                vh.tvRateAvg.setVisibility(View.VISIBLE);
                vh.tvRateAvg.setText(Html.fromHtml(context.getString(R.string.comment_project_detail_user_rate, detail.user.rateAvg)));
            } else {
                vh.tvRateAvg.setVisibility(View.GONE);
            }

            // The contact button is hidden when isOwner is true.
            vh.tvContact.setVisibility(detail.isOwner ? View.GONE : View.VISIBLE);
        } else if (holder instanceof VHShipping) {
            VHShipping vh = (VHShipping) holder;
            vh.tvFreight.setText(shipping.freight);
            vh.tvDelivery.setText(shipping.delivery);
        } else if (holder instanceof VHRate) {
            VHRate vh = (VHRate) holder;
            // An empty or "0" rateCount gets the no-comments string. Any other count is formatted
            // into comment_project_num.
            if (rate != null && !TextUtils.isEmpty(rate.rateCount) && !rate.rateCount.equals("0")) {
                vh.tvCommentNum.setText(context.getString(R.string.comment_project_num, rate.rateCount));
            } else {
                vh.tvCommentNum.setText(context.getString(R.string.comment_project_num_null));
            }

            // The same NumberParser.ratio of stars and rateCount feeds both the score text and the
            // star rating.
            vh.tvCommentScore.setText(context.getString(R.string.comment_project_score, String.valueOf(NumberParser.ratio(rate.stars, rate.rateCount))));
            vh.ratingView.setRating(NumberParser.ratio(rate.stars, rate.rateCount));
            // Tags go to the TagAdapter created in VHRate's constructor, and an empty list hides
            // the flow layout.
            if (rate != null && !rate.rateTags.isEmpty()) {
                vh.flowLayout.setVisibility(View.VISIBLE);
                vh.flowLayout.getAdapter().update(rate.rateTags);
            } else {
                vh.flowLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds one row per non-null source. For example, with detail and rate set and shipping null,
     * there are 2 rows: the header at 0 and the rate row at 1.
     */
    private int countItems() {
        int itemCount = getBaseCount();
        if (detail != null) itemCount++;
        if (shipping != null) itemCount++;
        if (rate != null) itemCount++;
        return itemCount;
    }

    /**
     * Offset added to every row position. At 0, the first present source sits at position 0.
     */
    private int getBaseCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return countItems();
    }

    /**
     * Checks header, shipping and rate in that order. The first predicate whose source is non-null
     * and whose position matches wins.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 0;
        } else if (isShippingPosition(position)) {
            return 1;
        } else if (isRatePosition(position)) {
            return 2;
        } else {
            // Fires only for a position outside the rows counted by getItemCount.
            throw new IllegalArgumentException("wrong position: " + position);
        }
    }

    private boolean isHeaderPosition(final int position) {
        return (detail != null && position == getHeaderPosition());
    }

    private int getHeaderPosition() {
        return getBaseCount();
    }

    private boolean isShippingPosition(final int position) {
        return (shipping != null && position == getShippingPosition());
    }

    private int getShippingPosition() {
        // The shipping row follows the header when detail is present; otherwise it takes the
        // header's place.
        return getBaseCount() + (detail != null ? 1 : 0);
    }

    private boolean isRatePosition(final int position) {
        return (rate != null && position == getRatePosition());
    }

    private int getRatePosition() {
        // With all three sources set, the rate row is at 2. With only rate set, it is at 0.
        return getBaseCount() + (detail != null ? 1 : 0) + (shipping != null ? 1 : 0);
    }

    /**
     * Handles the three clickable areas of the header row through one listener that switches on
     * the view id.
     */
    class VHHeader extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.ll_avatar)
        View vAvatar;
        @Bind(R.id.cv_avatar)
        CircleImageView cvAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_contact)
        TextView tvContact;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_title)
        TextView tvTitle;

        @Bind(R.id.simpleProgress)
        SimpleProgressBar simpleProgress;

        @Bind(R.id.tv_total_amount)
        TextView tvTotalAmount;
        @Bind(R.id.tv_current_amount)
        TextView tvCurrentAmount;
        @Bind(R.id.tv_backed_count)
        TextView tvBackedCount;
        @Bind(R.id.tv_rate_avg)
        TextView tvRateAvg;

        public VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // detailView has no bound field, so it is found directly to receive clicks.
            itemView.findViewById(R.id.detailView).setOnClickListener(this);
            vAvatar.setOnClickListener(this);
            tvContact.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click before setListener, or after null was passed to it, does nothing.
            if (listener == null) return;
            switch (v.getId()) {
                case R.id.detailView:
                    listener.onDetailClick();
                    break;
                case R.id.ll_avatar:
                    listener.onAvatarClick();
                    break;
                case R.id.tv_contact:
                    listener.onContactClick();
                    break;
            }
        }
    }

    class VHShipping extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_freight)
        TextView tvFreight;
        @Bind(R.id.tv_delivery)
        TextView tvDelivery;

        public VHShipping(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the rating summary. Its TagFlowLayout gets an adapter once here, and onBindViewHolder
     * only updates that adapter's data.
     */
    class VHRate extends RecyclerView.ViewHolder {
        @Bind(R.id.goodsRatingView)
        RatingView ratingView;
        @Bind(R.id.tv_comment_project_score)
        TextView tvCommentScore;
        @Bind(R.id.tv_comment_project_num)
        TextView tvCommentNum;
        @Bind(R.id.flowLayout)
        TagFlowLayout flowLayout;

        public VHRate(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Uses the adapter's context, not the parent's, to inflate the tag views.
            final LayoutInflater inflater = LayoutInflater.from(context);
            TagAdapter adapter = new TagAdapter() {
                @Override
                public View getView(FlowLayout parent, int position, Object item) {
                    return createTagView(parent, position, (ProjectRateTagBean) item);
                }

                public View createTagView(FlowLayout parent, int position, ProjectRateTagBean item) {
                    // Inflates against flowLayout with attachToRoot false, so the layout params
                    // come from it while TagFlowLayout adds the view itself.
                    TextView tv = (TextView) inflater.inflate(R.layout.item_project_comment_flow_layout, flowLayout, false);
                    // Each tag shows its name and count through the comment_project_flow format.
                    tv.setText(context.getString(R.string.comment_project_flow, item.name, item.count));
                    return tv;
                }
            };

            flowLayout.setAdapter(adapter);
        }

        /**
         * Both the pointer icon and the comment count call the same listener method,
         * onRateDetailClick.
         */
        @OnClick(R.id.iv_pointer)
        void intentToRateDetailAlso() {
            if (listener == null) return;
            listener.onRateDetailClick();
        }

        @OnClick(R.id.tv_comment_project_num)
        void intentToRateDetail() {
            if (listener == null) return;
            listener.onRateDetailClick();
        }
    }

    /**
     * Callbacks for the header row's detail area, avatar and contact button, and for the rate
     * row's count text and pointer icon.
     */
    public interface HeaderActionListener {
        void onDetailClick();

        void onAvatarClick();

        void onContactClick();

        void onRateDetailClick();
    }
}
