/*
 * Lays out a project sale page as one RecyclerView list and fills each row from data the adapter
 * holds. Rows come in a fixed order: a banner when covers is non-empty, the detail header when
 * projectDetail is set, shipping, rate, then the reward, trend and support-comment sections, each
 * a header followed by its items. The is*Position and get*Position helpers recompute each
 * section's start from the same presence checks, and getItemCount, getItemViewType and the
 * get*Bean lookups all depend on them agreeing. Holders are inner classes that read context, the
 * lists and listener from the adapter, and before forwarding a click they record the selected row,
 * comment index and type.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectRateBean;
import com.melsarix.social.bean.project.ProjectRateTagBean;
import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.bean.project.ProjectShipBean;
import com.melsarix.social.bean.project.detail.ProjectDetailBean3;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.engine.ProjectHelpers.TrendHelper;
import com.melsarix.social.ui.activity.project.listener.ProjectDetailActionListener;
import com.melsarix.social.ui.adapter.trend.TrendCommentAdapter;
import com.melsarix.social.util.NetworkUtil;
import com.melsarix.social.util.progress.NumberParser;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.progress.TimeFormatter;
import com.melsarix.social.util.ColorSpanUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.widget.lvmaomao.progress.SimpleProgressBar;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.lorbebex.library.banner.DdBanner;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and
 * onBindViewHolder tells them apart with instanceof checks rather than the view type code.
 */
public class ProjectDetailSaleAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to be distinct from one another, and any other value makes onCreateViewHolder throw.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_DETAIL = 1;
    private static final int TYPE_REWARD_HEADER = 2;
    private static final int TYPE_REWARD = 3;
    private static final int TYPE_TREND_HEADER = 4;
    private static final int TYPE_TREND = 5;
    private static final int TYPE_COMMENT_HEADER = 6;
    private static final int TYPE_COMMENT = 7;
    private static final int TYPE_SHIPPING = 8;
    private static final int TYPE_RATE = 9;

    /**
     * Taken from the parent in onCreateViewHolder and then read by holder constructors and by
     * every bind; it stays null until the first holder is created.
     */
    private Context context;

    /**
     * When true, the banner autoplays whenever it has two or more covers; otherwise the banner is
     * stopped on each bind.
     */
    private boolean bannerAutoPlay;
    /**
     * projectDetail, shipping and rate each add one row only when non-null, and the position
     * helpers test the same null checks.
     */
    private ProjectDetailBean3 projectDetail;
    private ProjectRateBean rate;
    private ProjectShipBean shipping;
    /**
     * covers, rewards, trends and supportTrends are read with isEmpty() and size() without null
     * checks, so all four must be non-null whenever the list asks for its item count or a view
     * type.
     */
    private List<CommonCoverBean> covers;
    private List<ProjectRewardBean> rewards;
    private List<TrendBean> trends;
    private List<TrendBean> supportTrends;

    /**
     * 点击条目 Position
     */
    private int selectedPosition;

    /**
     * click comment position
     */
    private int selectedCommentIndex;

    /**
     * 类型 0:动态，1:留言
     */
    private int selectedType;


    /**
     * Holders call this with their getAdapterPosition() just before notifying the listener, so the
     * value already names the clicked row when the callback runs.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Index of the tapped reply inside the row's comment list, or -1 when the action concerns the
     * whole row, as with the comment icon or show-more.
     */
    public void setSelectedCommentIndex(int selectedCommentIndex) {
        this.selectedCommentIndex = selectedCommentIndex;
    }

    /**
     * VHTrendItem writes 0 and VHCommentItem writes 1.
     */
    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    /**
     * Receives all clicks; every holder handler returns early while it is null, so rows stay inert
     * without a listener.
     */
    private ActionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context must be assigned before any holder is built, because the holder constructors
        // hand it to ProjectDetailBannerAdapter, LayoutInflater and the layout managers.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder = null;

        // Maps each type code to its layout and holder; the reward and trend headers only inflate
        // a layout and bind nothing, and the comment header uses SupportAmountHolder.
        if (viewType == TYPE_BANNER) {
            View view = inflater.inflate(R.layout.item_project_detail_sale_banner, parent, false);
            holder = new VHBanner(view);
        } else if (viewType == TYPE_DETAIL) {
            View view = inflater.inflate(R.layout.item_project_detail_sale_header, parent, false);
            holder = new VHHeader(view);
        } else if (viewType == TYPE_SHIPPING) {
            View view = inflater.inflate(R.layout.item_project_detail_sale_shipping, parent, false);
            holder = new VHShipping(view);
        } else if (viewType == TYPE_RATE) {
            View view = inflater.inflate(R.layout.item_project_detail_comment, parent, false);
            holder = new VHRate(view);
        } else if (viewType == TYPE_REWARD_HEADER) {
            View view = inflater.inflate(R.layout.item_project_detail_reward_header, parent, false);
            holder = new RewardHeaderHolder(view);
        } else if (viewType == TYPE_REWARD) {
            View view = inflater.inflate(R.layout.item_project_detail_reward_item, parent, false);
            holder = new VHRewardItem(view);
        } else if (viewType == TYPE_TREND_HEADER) {
            View view = inflater.inflate(R.layout.item_project_detail_trend_header, parent, false);
            holder = new TrendHeaderHolder(view);
        } else if (viewType == TYPE_TREND) {
            View view = inflater.inflate(R.layout.item_project_trend_item, parent, false);
            holder = new VHTrendItem(view);
        } else if (viewType == TYPE_COMMENT_HEADER) {
            View view = inflater.inflate(R.layout.item_project_detail_comment_header, parent, false);
            holder = new SupportAmountHolder(view);
        } else if (viewType == TYPE_COMMENT) {
            View view = inflater.inflate(R.layout.item_project_detail_comment_item, parent, false);
            holder = new VHCommentItem(view);
        } else {
            // Reached only for a code that getItemViewType never returns, such as 10.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        return holder;
    }

    /**
     * Dispatches on the holder's class; each branch reads adapter state directly, and item rows
     * turn their adapter position into a list index through the get*Bean helpers.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHBanner) {
            VHBanner vhBanner = (VHBanner) holder;
            DdBanner ddBanner = vhBanner.ddBanner;

            ddBanner.setVisibility(View.VISIBLE);
            // The cast holds because VHBanner installs a ProjectDetailBannerAdapter in its
            // constructor.
            ProjectDetailBannerAdapter adapter = (ProjectDetailBannerAdapter) ddBanner.getAdapter();
            // The isEmpty check is redundant with size() >= 2. Autoplay runs only with at least
            // two covers and bannerAutoPlay on; otherwise playback is stopped. startAutoPlay() and
            // stopAutoPlay() are called as they stand.
            boolean needPlay = !covers.isEmpty() && covers.size() >= 2;
            if (needPlay && bannerAutoPlay) {
                ddBanner.startAutoPlay();
            } else {
                ddBanner.stopAutoPlay();
            }
            // The covers are handed over on every bind, after the play state has been chosen.
            adapter.setData(covers);
        } else if (holder instanceof VHHeader) {
            VHHeader vhHeader = (VHHeader) holder;

            if (projectDetail.user != null) {
                // The avatar is loaded only when isMobileConnected returns false; otherwise the
                // image view is left as it is.
                if (!NetworkUtil.isMobileConnected(context)) {
                    ImageLoader.with(context).load(projectDetail.user.avatarThumb)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .into(vhHeader.cvAvatar);
                }

                vhHeader.tvName.setText(projectDetail.user.nickname);
            }

            // The state line is built from an optional formatted date, a " | " separator and a
            // state label, then trimmed below.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(projectDetail.date)) {
                builder.append(TimeFormatter.formatDate(projectDetail.date));
                builder.append(" | ");
            }

            // state is matched against fixed codes: 1, 512, 8 and 16 show a label in the same
            // highlight color, 8192 adds a remaining-count text only when remaining is above 0,
            // and any other code hides tvState.
            switch (projectDetail.state) {
                case 1:
                    vhHeader.tvState.setVisibility(View.VISIBLE);
                    builder.append(context.getString(R.string.project_state_wait_audit));
                    vhHeader.tvState.setTextColor(0xFFF25B4B);
                    break;
                case 512:
                    vhHeader.tvState.setVisibility(View.VISIBLE);
                    builder.append(context.getString(R.string.project_state_success));
                    vhHeader.tvState.setTextColor(0xFFF25B4B);
                    break;
                case 8:
                    vhHeader.tvState.setVisibility(View.VISIBLE);
                    builder.append(context.getString(R.string.project_state_failed));
                    vhHeader.tvState.setTextColor(0xFFF25B4B);
                    break;
                case 16:
                    vhHeader.tvState.setVisibility(View.VISIBLE);
                    builder.append(context.getString(R.string.project_state_freeze));
                    vhHeader.tvState.setTextColor(0xFFF25B4B);
                    break;
                case 8192:
                    if (projectDetail.remaining > 0) {
                        vhHeader.tvState.setVisibility(View.VISIBLE);
                        // The remaining count is formatted into an HTML string resource and
                        // parsed, so any markup in that resource is rendered as spans.
                        builder.append(Html.fromHtml(String.format(context.getString(R.string.project_detail_expired_html), projectDetail.remaining)));
                    }
                    break;
                default:
                    vhHeader.tvState.setVisibility(View.GONE);
                    break;
            }

            // When a date was added but no label followed, the trailing separator is cut off; for
            // example a builder holding "D | " becomes "D".
            if (builder.toString().endsWith(" | ")) {
                CharSequence spanned = builder.subSequence(0, builder.length() - " | ".length());
                vhHeader.tvState.setText(spanned);
            } else {
                vhHeader.tvState.setText(builder);
            }

            vhHeader.tvTitle.setText(projectDetail.title);
            vhHeader.simpleProgress.setProgress((int) (projectDetail.progress));
            // A null totalAmount or currentAmount is shown as 0 instead of being passed as null
            // into the format string.
            vhHeader.tvTotalAmount.setText(context.getString(R.string.project_detail_packet_amount, projectDetail.totalAmount == null ? 0 : projectDetail.totalAmount));
            vhHeader.tvCurrentAmount.setText(context.getString(R.string.project_detail_packet_amount, projectDetail.currentAmount == null ? 0 : projectDetail.currentAmount));
            vhHeader.tvBackedCount.setText(context.getString(R.string.project_detail_packet_count, projectDetail.backedCount));

            // 是否评价
            if (projectDetail.user != null && !TextUtils.isEmpty(projectDetail.user.rateAvg)) {
                // The average rating is formatted into an HTML resource and parsed; the view is
                // hidden when there is no user or rateAvg is empty.
                vhHeader.tvRateAvg.setVisibility(View.VISIBLE);
                vhHeader.tvRateAvg.setText(Html.fromHtml(context.getString(R.string.comment_project_detail_user_rate, projectDetail.user.rateAvg)));
            } else {
                vhHeader.tvRateAvg.setVisibility(View.GONE);
            }

            // hideContact removes the contact button from the layout, so its click handler in
            // VHHeader cannot be reached.
            vhHeader.tvContact.setVisibility(projectDetail.hideContact ? View.GONE : View.VISIBLE);
        } else if (holder instanceof VHShipping) {
            VHShipping vhShipping = (VHShipping) holder;

            // shipping is non-null here, since its row exists only when shipping is set.
            vhShipping.tvFreight.setText(shipping.freight);
            vhShipping.tvDelivery.setText(shipping.delivery);
        } else if (holder instanceof VHRate) {
            VHRate vhRate = (VHRate) holder;

            // rate is non-null at this position, since getItemViewType returns TYPE_RATE only when
            // rate is set.
            vhRate.tvCommentNum.setText(context.getString(R.string.comment_project_num, rate.rateCount));
            // The same NumberParser.ratio(stars, rateCount) value feeds both the score text and
            // the rating stars.
            vhRate.tvCommentScore.setText(context.getString(R.string.comment_project_score, String.valueOf(NumberParser.ratio(rate.stars, rate.rateCount))));
            vhRate.ratingView.setRating(NumberParser.ratio(rate.stars, rate.rateCount));

            if (rate == null || rate.rateTags.isEmpty()) {
                vhRate.flowLayout.setVisibility(View.GONE);
            } else {
                vhRate.flowLayout.setVisibility(View.VISIBLE);
                // The tag adapter created in the VHRate constructor receives the tag list and
                // builds one TextView per tag.
                vhRate.flowLayout.getAdapter().update(rate.rateTags);
            }
        } else if (holder instanceof VHRewardItem) {
            VHRewardItem vhRewardItem = (VHRewardItem) holder;
            // getRewardBean subtracts the reward header position and one, so the first reward row
            // maps to index 0.
            ProjectRewardBean rewardBean = getRewardBean(position);

            // The cover thumbnail loads only when a cover exists and the device is not on a mobile
            // connection.
            if (rewardBean.cover != null && !NetworkUtil.isMobileConnected(context)) {
                ImageLoader.with(context).load(rewardBean.cover.thumb)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(vhRewardItem.ivAvatar);
            }

            // The amount is formatted into an HTML string resource and parsed, so its markup is
            // rendered in the text view.
            String tempStr = context.getString(R.string.project_detail_reward_amount, rewardBean.totalAmount);
            vhRewardItem.tvAmount.setText(Html.fromHtml(tempStr));
            vhRewardItem.tvTitle.setText(rewardBean.title);
            // places selects the label: -1 hides it, a positive count such as 5 is formatted into
            // the second label with a colored span, and 0 or any other negative value shows the
            // first label.
            if (rewardBean.places == -1) {
                vhRewardItem.tvPlaces.setVisibility(View.GONE);
            } else if (rewardBean.places > 0) {
                vhRewardItem.tvPlaces.setVisibility(View.VISIBLE);
                String secondPlaceLabel = context.getString(R.string.project_detail_reward_places_label_second, rewardBean.places);
                vhRewardItem.tvPlaces.setText(ColorSpanUtils.createColorSpan(secondPlaceLabel, 0xFFF25B4B, 1, 1));
            } else {
                vhRewardItem.tvPlaces.setVisibility(View.VISIBLE);
                vhRewardItem.tvPlaces.setText(R.string.project_detail_reward_places_label_first);
            }
        } else if (holder instanceof VHTrendItem) {
            final VHTrendItem vhTrendItem = (VHTrendItem) holder;
            // Trend rows map to trends by subtracting the trend header position and one.
            TrendBean trendBean = getTrendBean(position);

            if (trendBean.user != null) {
                if (!NetworkUtil.isMobileConnected(context)) {
                    ImageLoader.with(context).load(trendBean.user.avatar)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .into(vhTrendItem.ivAvatar);
                }
                vhTrendItem.tvName.setText(trendBean.user.nickname);
            }

            // With a type set, TrendHelper.iconForType picks the avatar badge, -1 meaning none;
            // without a type both the badge and the comment icon are hidden.
            if (!TextUtils.isEmpty(trendBean.type)) {
                int flagResource = TrendHelper.iconForType(trendBean.type);
                if (flagResource != -1) {
                    vhTrendItem.ivAvatarFlag.setVisibility(View.VISIBLE);
                    vhTrendItem.ivAvatarFlag.setImageResource(flagResource);
                } else {
                    vhTrendItem.ivAvatarFlag.setVisibility(View.GONE);
                }

                // project_verify, withdraw and official_add fall through to one branch that hides
                // the comment icon; every other type shows it.
                switch (trendBean.type) {
                    case "project_verify":
                        // 项目审核
                    case "withdraw":
                        // 资金提现
                    case "official_add":
                        // 官方添加
                        vhTrendItem.ivComment.setVisibility(View.GONE);
                        break;
                    default:
                        vhTrendItem.ivComment.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                vhTrendItem.ivComment.setVisibility(View.GONE);
                vhTrendItem.ivAvatarFlag.setVisibility(View.GONE);
            }

            // A created value of 0 counts as missing and hides the time; any other value goes
            // through DateUtils.formatRelativeTime.
            if (trendBean.created != 0) {
                vhTrendItem.tvTime.setVisibility(View.VISIBLE);
                String time = DateUtils.formatRelativeTime(trendBean.created);
                vhTrendItem.tvTime.setText(time);
            } else {
                vhTrendItem.tvTime.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(trendBean.title)) {
                vhTrendItem.tvTitle.setVisibility(View.VISIBLE);
                vhTrendItem.tvTitle.setText(trendBean.title);
            } else {
                vhTrendItem.tvTitle.setVisibility(View.GONE);
            }

            if (trendBean.content != null && trendBean.content.length() > 0) {
                vhTrendItem.tvContent.setVisibility(View.VISIBLE);
                vhTrendItem.tvContent.setText(trendBean.content);
            } else {
                vhTrendItem.tvContent.setVisibility(View.GONE);
            }

            // The project block is hidden on every bind of a trend row.
            vhTrendItem.rlProject.setVisibility(View.GONE);

            if (trendBean.images != null && !trendBean.images.isEmpty()) {
                vhTrendItem.rvTrendCover.setVisibility(View.VISIBLE);
                ProjectDetailPhotoAdapter adapter = (ProjectDetailPhotoAdapter) vhTrendItem.rvTrendCover.getAdapter();
                // Image URLs come from TrendHelper.getImageUrls, and the grid adapter installed in
                // the holder constructor shows them in four columns.
                adapter.setPhotos(TrendHelper.getImageUrls(trendBean));
            } else {
                vhTrendItem.rvTrendCover.setVisibility(View.GONE);
            }

            if (trendBean.comments != null && !trendBean.comments.isEmpty()) {
                vhTrendItem.ivCommentFlag.setVisibility(View.VISIBLE);
                vhTrendItem.rvCommentList.setVisibility(View.VISIBLE);
                TrendCommentAdapter commentAdapter = (TrendCommentAdapter) vhTrendItem.rvCommentList.getAdapter();
                // Setting the comments and then attaching the same adapter again makes the nested
                // list rebuild its rows for this trend.
                commentAdapter.setComments(trendBean.comments);
                vhTrendItem.rvCommentList.setAdapter(commentAdapter);
                // showMoreComment lives on the trend bean, so once a show-more tap clears it the
                // button stays hidden when the row is bound again.
                vhTrendItem.tvShowMoreComment.setVisibility(trendBean.showMoreComment ? View.VISIBLE : View.GONE);
                vhTrendItem.llCommentList.setVisibility(View.VISIBLE);
            } else {
                // Without comments the flag and the whole comment container are hidden;
                // rvCommentList keeps its last visibility inside the hidden container.
                vhTrendItem.ivCommentFlag.setVisibility(View.GONE);
                vhTrendItem.llCommentList.setVisibility(View.GONE);
            }
        } else if (holder instanceof SupportAmountHolder) {
            ((SupportAmountHolder) holder).tvSupportAmount.setText(ColorSpanUtils.createColorSpan(context.getString(R.string.project_detail_comment_support_amount, supportTrends.size()), 0xFFF25B44, 0, 3));
        } else if (holder instanceof VHCommentItem) {
            VHCommentItem vhCommentItem = (VHCommentItem) holder;
            // Support-comment rows index supportTrends the same way, relative to the comment
            // header position.
            TrendBean trendBean = getCommentBean(position);

            // comments must be non-null here, since its size decides the flag, the nested list and
            // the container; an empty list hides all three.
            vhCommentItem.ivFlag.setVisibility(getCommentBean(position).comments.size() == 0 ? View.GONE : View.VISIBLE);
            vhCommentItem.rvCommentList.setVisibility(getCommentBean(position).comments.size() == 0 ? View.GONE : View.VISIBLE);
            TrendCommentAdapter commentAdapter = (TrendCommentAdapter) vhCommentItem.rvCommentList.getAdapter();
            commentAdapter.setComments(trendBean.comments);
            vhCommentItem.rvCommentList.setAdapter(commentAdapter);
            vhCommentItem.tvShowMoreComment.setVisibility(trendBean.showMoreComment ? View.VISIBLE : View.GONE);
            vhCommentItem.llCommentList.setVisibility(getCommentBean(position).comments.size() == 0 ? View.GONE : View.VISIBLE);

            if (trendBean.user != null) {
                // The avatar is requested only for a non-empty URL and only when the device is not
                // on a mobile connection.
                if (!TextUtils.isEmpty(trendBean.user.avatar) && !NetworkUtil.isMobileConnected(context)) {
                    ImageLoader.with(context).load(trendBean.user.avatar)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .into(vhCommentItem.ivAvatar);
                }
                if (!TextUtils.isEmpty(trendBean.user.nickname)) {
                    vhCommentItem.tvName.setText(trendBean.user.nickname);
                }
            }

            if (!TextUtils.isEmpty(trendBean.title)) {
                // The title is formatted into a support sentence and colored with createColorSpan;
                // an empty title clears the text so a recycled row shows none.
                String content = context.getString(R.string.project_detail_support_text, trendBean.title);
                vhCommentItem.tvTitle.setText(ColorSpanUtils.createColorSpan(content, 0xFFF33939, 3, 1));
            } else {
                vhCommentItem.tvTitle.setText("");
            }

            // Same rule as trend rows: a created value of 0 hides the time.
            if (trendBean.created != 0) {
                vhCommentItem.tvTime.setVisibility(View.VISIBLE);
                String time = DateUtils.formatRelativeTime(trendBean.created);
                vhCommentItem.tvTime.setText(time);
            } else {
                vhCommentItem.tvTime.setVisibility(View.GONE);
            }

            if (trendBean.content != null && trendBean.content.length() > 0) {
                vhCommentItem.tvContent.setVisibility(View.VISIBLE);
                vhCommentItem.tvContent.setText(trendBean.content);
            } else {
                vhCommentItem.tvContent.setVisibility(View.GONE);
            }

            // The donate text is shown only when donate exists and its text is non-empty.
            if (trendBean.donate != null && !TextUtils.isEmpty(trendBean.donate.text)) {
                vhCommentItem.tvMarket.setVisibility(View.VISIBLE);
                vhCommentItem.tvMarket.setText(trendBean.donate.text);
            } else {
                vhCommentItem.tvMarket.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Total rows are the single rows and section headers from getHeaderItemCount plus one per
     * reward, trend and support comment; with covers, projectDetail and rate set, no shipping, 2
     * rewards, 3 trends and 1 support comment this is 6 + 2 + 3 + 1 = 12.
     */
    @Override
    public int getItemCount() {
        int headerCount = getHeaderItemCount();
        return headerCount + rewards.size() + trends.size() + supportTrends.size();
    }

    /**
     * Counts rows that are not list items: the banner, detail, shipping and rate rows plus one
     * header for each non-empty section, each added under the same condition its position helper
     * uses.
     */
    private int getHeaderItemCount() {
        int total = getBaseCount();
        if (!covers.isEmpty()) {
            //banner
            total += 1;
        }
        if (projectDetail != null) {
            //header
            total += 1;
        }
        // Shipping and rate add a row each and have no header of their own.
        if (shipping != null) {
            total += 1;
        }
        if (rate != null) {
            total += 1;
        }
        // Each non-empty list section adds exactly one header row here; its items are added in
        // getItemCount.
        if (!rewards.isEmpty()) {
            //reward header
            total += 1;
        }
        if (!trends.isEmpty()) {
            //trend header
            total += 1;
        }
        if (!supportTrends.isEmpty()) {
            //comment header
            total += 1;
        }
        return total;
    }

    /**
     * Tests sections in display order against start positions recomputed from the current fields.
     * In the 12-row example above, 0 is the banner, 1 the detail, 2 rate, 3 the reward header, 4
     * and 5 rewards, 6 the trend header, 7 to 9 trends, 10 the comment header and 11 the support
     * comment.
     */
    @Override
    public int getItemViewType(int position) {
        if (isBannerPosition(position)) {
            return TYPE_BANNER;
        }
        if (isDetailPosition(position)) {
            return TYPE_DETAIL;
        }
        if (isShippingPosition(position)) {
            return TYPE_SHIPPING;
        }
        if (isRatePosition(position)) {
            return TYPE_RATE;
        }
        if (isRewardHeaderPosition(position)) {
            return TYPE_REWARD_HEADER;
        }
        if (isRewardPosition(position)) {
            return TYPE_REWARD;
        }
        if (isTrendHeaderPosition(position)) {
            return TYPE_TREND_HEADER;
        }
        if (isTrendPosition(position)) {
            return TYPE_TREND;
        }
        if (isCommentHeaderPosition(position)) {
            return TYPE_COMMENT_HEADER;
        }
        if (isCommentPosition(position)) {
            return TYPE_COMMENT;
        }
        // Any position outside 0 to getItemCount() - 1, such as 12 in that example, throws.
        throw new IllegalArgumentException("wrong position: " + position);
    }

    private boolean isBannerPosition(int position) {
        return !covers.isEmpty() && position == getBannerPosition();
    }

    /**
     * The banner is always first when present, right after getBaseCount().
     */
    private int getBannerPosition() {
        return getBaseCount();
    }

    private boolean isDetailPosition(int position) {
        return projectDetail != null && position == getDetailPosition();
    }

    /**
     * Detail follows the banner: position 1 when covers exist, 0 otherwise.
     */
    private int getDetailPosition() {
        int head = getBaseCount();
        if (!covers.isEmpty()) {
            head++;
        }
        return head;
    }

    private boolean isShippingPosition(int position) {
        return shipping != null && position == getShippingPosition();
    }

    /**
     * Shipping comes after the banner and detail, counting only those present.
     */
    private int getShippingPosition() {
        int head = getBaseCount();
        if (!covers.isEmpty()) {
            head++;
        }
        if (projectDetail != null) {
            head++;
        }
        return head;
    }

    // 是否有评价
    private boolean isRatePosition(int position) {
        return rate != null && position == getRatePosition();
    }

    /**
     * Rate comes after banner, detail and shipping; with banner and detail but no shipping it is
     * 2.
     */
    private int getRatePosition() {
        int head = getBaseCount();
        if (!covers.isEmpty()) {
            head++;
        }
        if (projectDetail != null) {
            head++;
        }

        if (shipping != null) {
            head++;
        }
        return head;
    }

    private boolean isRewardHeaderPosition(int position) {
        return !rewards.isEmpty() && position == getRewardPosition();
    }

    /**
     * Reward items occupy offset + 1 through offset + rewards.size(); with the reward header at 3
     * and 2 rewards these are 4 and 5.
     */
    private boolean isRewardPosition(int position) {
        if (rewards.isEmpty()) {
            return false;
        }
        int offset = getRewardPosition();
        return position >= offset + 1 && position <= offset + rewards.size();
    }

    /**
     * Start of the reward section, which is the reward header's own position.
     */
    private int getRewardPosition() {
        int head = getBaseCount();
        if (!covers.isEmpty()) {
            head++;
        }
        if (projectDetail != null) {
            head++;
        }
        if (shipping != null) {
            head++;
        }
        if (rate != null) {
            head++;
        }
        return head;
    }

    /**
     * Position 5 with the header at 3 gives rewards.get(1).
     */
    private ProjectRewardBean getRewardBean(int position) {
        return rewards.get(position - getRewardPosition() - 1);
    }


    private boolean isTrendHeaderPosition(int position) {
        return !trends.isEmpty() && position == getTrendPosition();
    }

    /**
     * Start of the trend section after every earlier row, where a non-empty reward section counts
     * its header plus each item: 3 + 2 + 1 = 6 in the example.
     */
    private int getTrendPosition() {
        int offset = getBaseCount();
        if (!covers.isEmpty()) {
            offset++;
        }
        if (projectDetail != null) {
            offset++;
        }
        if (shipping != null) {
            offset++;
        }
        if (rate != null) {
            offset++;
        }
        if (!rewards.isEmpty()) {
            offset += rewards.size() + 1;
        }
        return offset;
    }

    /**
     * Trend items run from the trend header + 1 through header + trends.size(), for example 7 to
     * 9.
     */
    private boolean isTrendPosition(int position) {
        if (trends.isEmpty()) {
            return false;
        }
        int offset = getTrendPosition();
        return position >= offset + 1 && position <= offset + trends.size();
    }

    /**
     * Position 7 with the header at 6 maps to trends.get(0).
     */
    private TrendBean getTrendBean(int position) {
        return trends.get(position - getTrendPosition() - 1);
    }


    private boolean isCommentHeaderPosition(int position) {
        return !supportTrends.isEmpty() && position == getCommentPosition();
    }

    /**
     * Start of the support-comment section, adding the full trend section to the trend start: 6 +
     * 3 + 1 = 10 in the example.
     */
    private int getCommentPosition() {
        int offset = getBaseCount();
        if (!covers.isEmpty()) {
            offset++;
        }
        if (projectDetail != null) {
            offset++;
        }
        if (shipping != null) {
            offset++;
        }
        if (rate != null) {
            offset++;
        }
        if (!rewards.isEmpty()) {
            offset += rewards.size() + 1;
        }
        if (!trends.isEmpty()) {
            offset += trends.size() + 1;
        }

        return offset;
    }

    /**
     * Support comments follow their header, so with the header at 10 and one entry only position
     * 11 matches.
     */
    private boolean isCommentPosition(int position) {
        if (supportTrends.isEmpty()) {
            return false;
        }
        int offset = getCommentPosition();
        return position >= offset + 1 && position <= offset + supportTrends.size();
    }

    /**
     * Shared by onBindViewHolder and the VHCommentItem handlers; both pass an adapter position and
     * get the supportTrends entry it maps to under the current section layout.
     */
    private TrendBean getCommentBean(int position) {
        return supportTrends.get(position - getCommentPosition() - 1);
    }

    /**
     * Offset before the first row, added into every start position; at 0 the first present row
     * sits at position 0.
     */
    private int getBaseCount() {
        return 0;
    }

    /**
     * Adds header and rating callbacks to ProjectDetailActionListener; the holders also call
     * onImageClick, onCommentClick, onCommentReply and onLoadMoreComment, which come from that
     * base interface.
     */
    public interface ActionListener extends ProjectDetailActionListener {

        void onDetailClick();

        void onAvatarClick();

        void onContactClick();

        void onRateDetailClick();
    }

    /**
     * Owns the looping banner and its ProjectDetailBannerAdapter, created once per holder;
     * onBindViewHolder only passes new covers and sets the play state.
     */
    class VHBanner extends RecyclerView.ViewHolder implements ProjectDetailBannerAdapter.OnBannerItemClickListener {
        @Bind(R.id.banner)
        DdBanner ddBanner;

        public VHBanner(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The banner adapter and loop mode are set once here, so later binds only replace the
            // data.
            ProjectDetailBannerAdapter adapter = new ProjectDetailBannerAdapter(context);
            adapter.setListener(this);
            ddBanner.setLoop(true);
            ddBanner.setAdapter(adapter);
        }

        /**
         * Forwards a tap to listener.onImageClick with the full covers list and the tapped index;
         * it does nothing without a listener, with no covers, with a null entry, or when the cover
         * isLive.
         */
        @Override
        public void onItemClick(View view, int position) {
            if (listener == null) {
                return;
            }
            if (covers.isEmpty()) {
                return;
            }
            // position indexes covers directly, the same list handed to the banner adapter on
            // bind.
            CommonCoverBean coverBean = covers.get(position);
            if (coverBean == null) {
                return;
            }
            if (!coverBean.isLive) {
                listener.onImageClick(view, covers, position);
            }

        }
    }

    /**
     * One handler serves three click targets, told apart by view id in onClick.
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

            // detailView has no field; it is looked up once here only to attach the listener.
            itemView.findViewById(R.id.detailView).setOnClickListener(this);
            vAvatar.setOnClickListener(this);
            tvContact.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }

            // A click from any other view id matches no case and triggers no callback.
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

    class VHRate extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_comment_project_score)
        TextView tvCommentScore;
        @Bind(R.id.tv_comment_project_num)
        TextView tvCommentNum;
        @Bind(R.id.goodsRatingView)
        RatingView ratingView;
        @Bind(R.id.flowLayout)
        TagFlowLayout flowLayout;

        public VHRate(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The inflater comes from the adapter's context, which onCreateViewHolder set just
            // before building this holder.
            final LayoutInflater inflater = LayoutInflater.from(context);

            // Built once per holder; each tag becomes a TextView inflated from
            // item_project_comment_flow_layout and filled with the tag's name and count.
            com.zhy.view.flowlayout.TagAdapter tagAdapter = new com.zhy.view.flowlayout.TagAdapter() {
                @Override
                public View getView(FlowLayout parent, int position, Object item) {
                    ProjectRateTagBean tagBean = (ProjectRateTagBean) item;
                    // Inflating with flowLayout as parent but without attaching gives the view
                    // layout params from that parent while leaving it unadded.
                    TextView textView = (TextView) inflater.inflate(R.layout.item_project_comment_flow_layout, flowLayout, false);
                    textView.setText(context.getString(R.string.comment_project_flow, tagBean.name, tagBean.count));
                    return textView;
                }
            };
            flowLayout.setAdapter(tagAdapter);
        }

        /**
         * Like the other holders, clicks are ignored while no listener is set.
         */
        @OnClick({R.id.tv_comment_project_num})
        void intentToRateDetail() {
            if (listener == null) {
                return;
            }
            listener.onRateDetailClick();
        }

        /**
         * The pointer icon fires the same onRateDetailClick callback as the count text.
         */
        @OnClick({R.id.iv_pointer})
        void intentToRateDetailAlso() {
            if (listener == null) {
                return;
            }
            listener.onRateDetailClick();
        }
    }

    /**
     * Holds a static layout; no fields are bound and onBindViewHolder has no branch for it.
     */
    class RewardHeaderHolder extends RecyclerView.ViewHolder {

        public RewardHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    class VHRewardItem extends RecyclerView.ViewHolder {
        @Bind(R.id.ivAvatar)
        ImageView ivAvatar;
        @Bind(R.id.tvAmount)
        TextView tvAmount;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvPlaces)
        TextView tvPlaces;


        public VHRewardItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Like the reward header, a static layout with no bound fields and no bind branch.
     */
    class TrendHeaderHolder extends RecyclerView.ViewHolder {

        public TrendHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Handles its own buttons, photo taps in the cover grid and taps on nested comments; each
     * handler finds the trend through the holder's current adapter position.
     */
    class VHTrendItem extends RecyclerView.ViewHolder implements View.OnClickListener, ProjectDetailPhotoAdapter.OnPhotoClickListener, TrendCommentAdapter.OnCommentClickListener {
        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;

        @Bind(R.id.iv_avatar_flag)
        ImageView ivAvatarFlag;

        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.tv_title)
        TextView tvTitle;

        @Bind(R.id.tv_time)
        TextView tvTime;

        @Bind(R.id.iv_comment)
        ImageView ivComment;

        @Bind(R.id.tv_sub_title)
        TextView tvSubTitle;

        @Bind(R.id.tv_content)
        EmojiconTextView tvContent;

        @Bind(R.id.rv_trend_cover)
        RecyclerView rvTrendCover;

        // 项目
        @Bind(R.id.iv_project_img)
        ImageView ivProjectImg;

        @Bind(R.id.tv_project_name)
        TextView tvProjectName;

        @Bind(R.id.tv_project_info)
        TextView tvProjectInfo;

        @Bind(R.id.rl_project)
        RelativeLayout rlProject;

        @Bind(R.id.iv_live_cover)
        ImageView ivLiveCover;

        @Bind(R.id.fl_stream)
        View flStream;

        @Bind(R.id.iv_comment_flag)
        ImageView ivCommentFlag;
        @Bind(R.id.rv_comment_list)
        RecyclerView rvCommentList;
        @Bind(R.id.tv_show_more_comment)
        TextView tvShowMoreComment;
        @Bind(R.id.ll_comment_list)
        LinearLayout llCommentList;

        public VHTrendItem(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // All four click targets share onClick below, which switches on the view id.
            tvShowMoreComment.setOnClickListener(this);
            ivLiveCover.setOnClickListener(this);
            ivComment.setOnClickListener(this);
            rlProject.setOnClickListener(this);

            // The cover grid shows four columns; onBindViewHolder later casts this adapter back to
            // pass it photo URLs.
            ProjectDetailPhotoAdapter adapter = new ProjectDetailPhotoAdapter(context, R.layout.item_project_detail_photo_85);
            rvTrendCover.setHasFixedSize(true);
            rvTrendCover.setLayoutManager(new GridLayoutManager(context, 4));
            rvTrendCover.setAdapter(adapter);
            adapter.setOnPhotoClickListener(this);

            // The nested comment list gets its adapter here with this holder as click listener, so
            // onItemClick receives the tapped comment's index.
            TrendCommentAdapter commentAdapter = new TrendCommentAdapter();
            rvCommentList.setLayoutManager(new LinearLayoutManager(context));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(commentAdapter);
            commentAdapter.setOnCommentClickListener(this);
        }

        /**
         * position is the index inside trendBean.comments, not an adapter position; the row's own
         * position comes from getAdapterPosition and the tap is dropped while that is NO_POSITION.
         */
        @Override
        public void onItemClick(int position) {
            if (listener == null) {
                return;
            }
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            TrendBean trendBean = getTrendBean(pos);
            setSelectedPosition(pos);
            setSelectedCommentIndex(position);
            setSelectedType(0);
            TrendCommentBean commentBean = trendBean.comments.get(position);
            // The reply targets the tapped comment's sender uuid and commentId, with the fixed
            // kind "comment".
            listener.onCommentReply(commentBean.sender.uuid, "comment", commentBean.commentId);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            // getAdapterPosition can be NO_POSITION while the row is being removed or before a
            // layout pass, and getTrendBean would then compute a negative index, so the click is
            // dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // Taps on ivLiveCover and rlProject also reach this handler but match no case, so
            // nothing is sent for them.
            TrendBean trendBean = getTrendBean(position);
            switch (v.getId()) {
                case R.id.iv_comment:
                    // A new comment on the trend itself records commentIndex -1 and passes the
                    // trend's entity and id.
                    setSelectedPosition(position);
                    setSelectedCommentIndex(-1);
                    setSelectedType(0);
                    listener.onCommentClick(trendBean.entity, trendBean.id);
                    break;
                case R.id.tv_show_more_comment:
                    // Show-more needs at least one comment, because the last comment's commentId
                    // is what onLoadMoreComment receives; with 5 comments that is comments.get(4).
                    if (trendBean.comments == null || trendBean.comments.size() <= 0) {
                        break;
                    }
                    // Clearing showMoreComment on the bean, not only hiding the view, keeps the
                    // button hidden when this row is bound again.
                    trendBean.showMoreComment = false;
                    tvShowMoreComment.setVisibility(View.GONE);
                    setSelectedPosition(position);
                    setSelectedCommentIndex(-1);
                    setSelectedType(0);
                    TrendCommentBean commentBean = trendBean.comments.get(trendBean.comments.size() - 1);
                    listener.onLoadMoreComment(commentBean.commentId);
                    break;
            }
        }

        /**
         * pos indexes trendBean.images, and the whole cover grid is passed as the shared view.
         */
        @Override
        public void onPhotoClick(ImageView shareImg, int pos) {
            if (listener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            TrendBean trendBean = getTrendBean(position);
            listener.onImageClick(rvTrendCover, trendBean.images, pos);
        }
    }

    /**
     * Finds its single TextView with findViewById; onBindViewHolder writes the supportTrends count
     * into it with a colored span.
     */
    class SupportAmountHolder extends RecyclerView.ViewHolder {
        TextView tvSupportAmount;

        public SupportAmountHolder(View itemView) {
            super(itemView);
            tvSupportAmount = (TextView) itemView.findViewById(R.id.tv_support_amount);
        }
    }

    /**
     * Works like VHTrendItem for support entries, but resolves them through supportTrends and
     * records selectedType 1.
     */
    class VHCommentItem extends RecyclerView.ViewHolder implements View.OnClickListener, TrendCommentAdapter.OnCommentClickListener {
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

            ButterKnife.bind(this, itemView);
            // Both click targets share onClick below, which switches on the view id.
            ivCommon.setOnClickListener(this);
            tvShowMoreComment.setOnClickListener(this);

            TrendCommentAdapter commentAdapter = new TrendCommentAdapter();
            commentAdapter.setOnCommentClickListener(this);
            rvCommentList.setLayoutManager(new LinearLayoutManager(context));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(commentAdapter);
        }

        /**
         * getCommentId, getSenderUuid and getComment read the entry from supportTrends at call
         * time, with position as the adapter position and pos as the comment index.
         */
        private String getCommentId(int position, int pos) {
            TrendCommentBean trendCommentBean = getComment(position, pos);
            return trendCommentBean.commentId;
        }

        private String getSenderUuid(int position, int pos) {
            TrendCommentBean trendCommentBean = getComment(position, pos);
            return trendCommentBean.sender.uuid;
        }

        private TrendCommentBean getComment(int position, int pos) {
            TrendBean trendBean = getCommentBean(position);
            return trendBean.comments.get(pos);
        }

        /**
         * pos is the tapped comment's index; the selection is recorded before onCommentReply so
         * both describe the same comment.
         */
        @Override
        public void onItemClick(int pos) {
            if (listener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            setSelectedPosition(position);
            setSelectedCommentIndex(pos);
            setSelectedType(1);

            listener.onCommentReply(getSenderUuid(position, pos), "comment", getCommentId(position, pos));
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            switch (v.getId()) {
                case R.id.iv_common:
                    setSelectedPosition(position);
                    setSelectedCommentIndex(-1);
                    setSelectedType(1);
                    TrendBean trendBean = getCommentBean(position);
                    // A new comment here passes the fixed kind "order" with the entry's id, where
                    // trend rows pass their own entity.
                    listener.onCommentClick("order", trendBean.id);
                    break;
                case R.id.tv_show_more_comment:
                    TrendBean moreTrend = getCommentBean(position);
                    // Same rule as trend rows: with no comments nothing is sent, otherwise the
                    // last comment's commentId goes to onLoadMoreComment.
                    if (moreTrend.comments == null || moreTrend.comments.size() <= 0) {
                        break;
                    }
                    moreTrend.showMoreComment = false;
                    tvShowMoreComment.setVisibility(View.GONE);
                    setSelectedPosition(position);
                    setSelectedCommentIndex(-1);
                    setSelectedType(1);
                    TrendCommentBean trendCommentBean = moreTrend.comments.get(moreTrend.comments.size() - 1);
                    listener.onLoadMoreComment(trendCommentBean.commentId);
                    break;
            }
        }
    }
}
