/*
 * Builds the project detail screen as one RecyclerView list of up to eight row kinds in a fixed
 * order: a cover banner, the project header, a plan header and plan rows, a trend header and trend
 * rows, then a supporter header and supporter comment rows. Each section appears only when its
 * data is present. The position helpers turn an adapter position into a row kind or a list index
 * from the same section sizes, so getItemCount, getItemViewType and onBindViewHolder agree only
 * while covers, projectDetail, wants, trends and comments stay unchanged between those calls.
 * Inner holders own nested adapters for banner pages, photos and reply threads. They forward taps
 * to OnDreamActionListener, first writing clickType, clickPosition and clickSubPosition to record
 * which row and reply the action came from.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectWantBean;
import com.melsarix.social.bean.project.detail.ProjectDetailBean2;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.engine.ProjectHelpers.TrendHelper;
import com.melsarix.social.ui.activity.project.listener.ProjectDetailActionListener;
import com.melsarix.social.ui.adapter.trend.TrendCommentAdapter;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.progress.TimeFormatter;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.NetworkUtil;
import com.melsarix.social.util.ColorSpanUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.widget.lvmaomao.progress.SimpleProgressBar;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.lorbebex.library.banner.DdBanner;

import java.util.ArrayList;
import java.util.List;

/*
 * 项目梦想详情页的适配器
 * */
public class ProjectDetailDreamAdapter extends RecyclerView.Adapter {

    /**
     * Set by the constructor and read in the ViewHolders below.
     */
    private Context context;

    /**
     * Banner pages. The banner row exists only when this list is non-empty, and it takes a single
     * position however many covers it holds.
     */
    private List<CommonCoverBean> covers;
    /**
     * Project shown in the header row. When it is null the header row is left out and every later
     * section moves up by one position.
     */
    private ProjectDetailBean2 projectDetail;
    /**
     * Plan rows, shown below a single plan header row that exists only when this list is
     * non-empty.
     */
    private List<ProjectWantBean> wants;
    /**
     * Trend rows, placed after the plan section under their own header row.
     */
    private List<TrendBean> trends;
    /**
     * Supporter comment rows, the last section; its size is also the count shown in the supporter
     * header.
     */
    private List<TrendBean> comments;

    /**
     * Receives every tap the holders forward; each click handler returns early while it is null.
     */
    private OnDreamActionListener listener;

    /**
     * clickType is 0 for taps from a trend row and 1 for taps from a supporter comment row.
     * clickPosition is that row's adapter position, and clickSubPosition is the index of the
     * tapped reply, or -1 when the tap was not on a reply.
     */
    private int clickType, clickPosition, clickSubPosition;

    /**
     * Banner auto-play is started only when this is true and there are at least two covers.
     */
    private boolean autoPlay;

    /**
     * Starts with empty lists, so every section check below can call isEmpty without a null test.
     * projectDetail starts null, so a new adapter reports zero rows.
     */
    public ProjectDetailDreamAdapter(Context context) {
        this.context = context;
        covers = new ArrayList<>();
        wants = new ArrayList<>();
        trends = new ArrayList<>();
        comments = new ArrayList<>();
    }

    /**
     * Holders read this listener through the outer instance at tap time, so setting it after rows
     * exist still takes effect.
     */
    public void setOnItemClickListener(OnDreamActionListener listener) {
        this.listener = listener;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void setClickSubPosition(int clickSubPosition) {
        this.clickSubPosition = clickSubPosition;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    /**
     * viewType values come from getItemViewType: 0 banner, 1 project header, 2 plan header, 3 plan
     * row, 4 trend header, 5 trend row, 6 supporter header, 7 supporter comment row. Each holder
     * is built once per inflated row and reused for many positions, so its constructor sets up
     * nested adapters and listeners and onBindViewHolder only refreshes content.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View item;
        // Inflating against the parent with attachToRoot false keeps the item layout's params
        // while leaving RecyclerView to attach the view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            item = inflater.inflate(R.layout.item_project_detail_dream_banner, parent, false);
            viewHolder = new VHBanner(item);
        } else if (viewType == 1) {
            item = inflater.inflate(R.layout.item_project_detail_dream_header, parent, false);
            viewHolder = new VHHeader(item);
        } else if (viewType == 2) {
            item = inflater.inflate(R.layout.item_project_detail_want_header, parent, false);
            viewHolder = new VHWantHeader(item);
        } else if (viewType == 3) {
            item = inflater.inflate(R.layout.item_project_detail_want_item, parent, false);
            viewHolder = new VHWantItem(item);
        } else if (viewType == 4) {
            item = inflater.inflate(R.layout.item_project_detail_trend_header, parent, false);
            viewHolder = new VHTrendHeader(item);
        } else if (viewType == 5) {
            item = inflater.inflate(R.layout.item_project_trend_item, parent, false);
            viewHolder = new VHTrendItem(item);
        } else if (viewType == 6) {
            item = inflater.inflate(R.layout.item_project_detail_comment_header, parent, false);
            viewHolder = new VHCommentHeader(item);
        } else if (viewType == 7) {
            item = inflater.inflate(R.layout.item_project_detail_comment_item, parent, false);
            viewHolder = new VHCommentItem(item);
        } else {
            // Reached only if getItemViewType returns a number outside 0 to 7; getItemViewType
            // itself throws first for positions outside every section.
            throw new RuntimeException("there is no type that matches the type " +
                    viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    /**
     * Chooses the branch by holder class, then maps the position back to a list index with
     * getWant, getTrend or getComment. The plan and trend headers have no branch because they
     * carry nothing to bind, and the supporter header shows only comments.size().
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHBanner) {//banner
            // The cast holds because the VHBanner constructor installed a
            // ProjectDetailBannerAdapter on this banner.
            DdBanner ddBanner = ((VHBanner) holder).ddBanner;
            ProjectDetailBannerAdapter bannerAdapter = (ProjectDetailBannerAdapter) ddBanner.getAdapter();
            // The else branch calls stopAutoPlay on every bind, so a rebind after covers drop
            // below two, or after autoPlay becomes false, halts any running auto-play.
            boolean isMultiCover = !covers.isEmpty() && covers.size() >= 2;
            if (isMultiCover && autoPlay) {
                ddBanner.startAutoPlay();
            } else {
                ddBanner.stopAutoPlay();
            }
            bannerAdapter.setData(covers);
        } else if (holder instanceof VHHeader) {//项目详情头部
            VHHeader vhHeader = ((VHHeader) holder);
            // Avatar and name are filled only when the initiator is present; otherwise these views
            // keep whatever the layout or an earlier bind left in them.
            if (projectDetail.initiator != null) {
                // The avatar image is requested only when NetworkUtil.isMobileConnected returns
                // false; otherwise no load starts and the view keeps its current image.
                if (!NetworkUtil.isMobileConnected(context)) {
                    ImageLoader
                            .with(context)
                            .load(projectDetail.initiator.avatarThumb)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .into(vhHeader.cvAvatar);
                }
                vhHeader.tvName.setText(projectDetail.initiator.nickname);
            }

            // Builds the state label as an optional formatted creation date plus " | ", followed
            // by a state text. The trailing separator is trimmed below when no state text follows
            // it.
            SpannableStringBuilder projectDetail2Builder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(projectDetail.createTime)) {
                projectDetail2Builder.append(TimeFormatter.formatDateChinese(projectDetail.createTime));
                projectDetail2Builder.append(" | ");
            }

            // Only the four listed states add a state text. 0x2000 leaves the label's visibility
            // as it was, and any other value hides the label, although its text is still set
            // below.
            switch (projectDetail.state) {
                case 0x1://待审核
                    vhHeader.tvState.setVisibility(View.VISIBLE);
                    projectDetail2Builder.append(context.getText(R.string.project_state_wait_audit));
                    vhHeader.tvState.setTextColor(0xFFF25B4B);
                    break;
                case 0x200://筹款成功
                    vhHeader.tvState.setVisibility(View.VISIBLE);
                    projectDetail2Builder.append(context.getText(R.string.project_state_success));
                    vhHeader.tvState.setTextColor(0xFFF25B4B);
                    break;
                case 0x8://审核不通过
                    vhHeader.tvState.setVisibility(View.VISIBLE);
                    projectDetail2Builder.append(context.getText(R.string.project_state_failed));
                    vhHeader.tvState.setTextColor(0xFFF25B4B);
                    break;
                case 0x10://项目被冻结
                    vhHeader.tvState.setVisibility(View.VISIBLE);
                    projectDetail2Builder.append(context.getText(R.string.project_state_freeze));
                    vhHeader.tvState.setTextColor(0xFFF25B4B);
                    break;
                case 0x2000://状态标签的可见性保持不变
                    break;
                default:
                    vhHeader.tvState.setVisibility(View.GONE);
                    break;
            }

            // Example: with createTime set and state 0x2000 the builder holds "date | ", which
            // ends with the separator and is cut back to "date". With createTime empty and state
            // 0x1 it holds only the pending-audit text, which is set as built.
            if (projectDetail2Builder.toString().endsWith(" | ")) {
                CharSequence charSequence = projectDetail2Builder.subSequence(0, projectDetail2Builder.length() - " | ".length());
                vhHeader.tvState.setText(charSequence);
            } else {
                vhHeader.tvState.setText(projectDetail2Builder);
            }


            vhHeader.tvTitle.setText(projectDetail.title);
            // The cast truncates progress, so 99.9 shows as 99.
            vhHeader.simpleProgress.setProgress((int) projectDetail.progress);
            // A null amount is formatted as 0 instead of passing null into the format string; the
            // current amount below follows the same rule.
            vhHeader.tvTotalAmount.setText(context.getString(R.string.project_detail_packet_amount,
                    projectDetail.totalAmount == null ? 0 : projectDetail.totalAmount));
            vhHeader.tvCurrentAmount.setText(context.getString(R.string.project_detail_packet_amount,
                    projectDetail.currentAmount == null ? 0 : projectDetail.currentAmount));
            vhHeader.tvBackedCount.setText(context.getString(R.string.project_detail_packet_count,
                    projectDetail.backedCount));

            // hideContact also hides the view whose taps reach onContactClick.
            vhHeader.tvContact.setVisibility(projectDetail.hideContact ?
                    View.GONE : View.VISIBLE);
        } else if (holder instanceof VHWantItem) {//计划项
            VHWantItem vhWantItem = (VHWantItem) holder;
            // getWant does no range check; the index is valid here because getItemViewType
            // returned the plan row type for this same position.
            ProjectWantBean want = getWant(position);
            // With an empty amount the text is cleared, so a recycled row does not keep an older
            // amount.
            if (!TextUtils.isEmpty(want.totalAmount)) {
                vhWantItem.tvAmount.setText(ColorSpanUtils.createColorSpan(
                        context.getString(R.string.project_detail_want_label_second, want.totalAmount),
                        0xFFF25B4B, 0, 1));
            } else {
                vhWantItem.tvAmount.setText("");
            }

            // A count of zero or below hides the supporter text entirely instead of showing a
            // zero.
            if (want.supportPeople <= 0) {
                vhWantItem.tvSupportPeople.setVisibility(View.GONE);
            } else {
                vhWantItem.tvSupportPeople.setVisibility(View.VISIBLE);
                vhWantItem.tvSupportPeople.setText(ColorSpanUtils.createColorSpan(
                        context.getString(R.string.project_detail_want_label_third, want.supportPeople),
                        0xFF666666, 2, 3));
            }
            vhWantItem.tvTitle.setText(want.title);
        } else if (holder instanceof VHTrendItem) {//列表动态
            VHTrendItem vhTrendItem = (VHTrendItem) holder;
            // Uses the same mapping as getWant, offset from the trend header position.
            TrendBean trend = getTrend(position);
            if (trend.user != null) {
                if (!NetworkUtil.isMobileConnected(context)) {
                    ImageLoader
                            .with(context)
                            .load(trend.user.avatar)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .into(vhTrendItem.ivAvatar);
                }
                vhTrendItem.tvName.setText(trend.user.nickname);
            }


            // An empty type hides both the type icon and the comment button. Otherwise the icon
            // comes from TrendHelper.iconForType, where -1 means there is none and the flag is
            // hidden.
            if(!TextUtils.isEmpty(trend.type)) {
                int typeIconRes = TrendHelper.iconForType(trend.type);
                if (typeIconRes != -1) {
                    vhTrendItem.ivAvatarFlag.setVisibility(View.VISIBLE);
                    vhTrendItem.ivAvatarFlag.setImageResource(typeIconRes);
                } else {
                    vhTrendItem.ivAvatarFlag.setVisibility(View.GONE);
                }
                // official_add, project_verify and withdraw trends get no comment button, so the
                // iv_comment branch of onClick cannot be reached for them; every other type shows
                // the button.
                switch (trend.type) {
                    case "official_add":
                        vhTrendItem.ivComment.setVisibility(View.GONE);
                        break;
                    case "project_verify"://项目审核
                        vhTrendItem.ivComment.setVisibility(View.GONE);
                        break;
                    case "withdraw"://提现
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

            // A created value of 0 is treated as absent and hides the time.
            if (trend.created != 0) {
                vhTrendItem.tvTime.setVisibility(View.VISIBLE);
                String formatTime = DateUtils.formatRelativeTime(trend.created);
                vhTrendItem.tvTime.setText(formatTime);
            } else {
                vhTrendItem.tvTime.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(trend.title)) {
                vhTrendItem.tvTitle.setVisibility(View.VISIBLE);
                vhTrendItem.tvTitle.setText(trend.title);
            } else {
                vhTrendItem.tvTitle.setVisibility(View.GONE);
            }

            if (trend.content != null && trend.content.length() > 0) {
                vhTrendItem.tvContent.setVisibility(View.VISIBLE);
                vhTrendItem.tvContent.setText(trend.content);
            } else {
                vhTrendItem.tvContent.setVisibility(View.GONE);
            }
            // The linked project block is hidden for every trend row, although the holder still
            // listens for taps on it.
            vhTrendItem.rlProject.setVisibility(View.GONE);

            // Photos go into the photo adapter that the holder constructor installed, as the URLs
            // TrendHelper.getImageUrls builds from the trend.
            if (trend.images != null && !trend.images.isEmpty()) {
                vhTrendItem.rvTrendCover.setVisibility(View.VISIBLE);
                ProjectDetailPhotoAdapter photoAdapter = (ProjectDetailPhotoAdapter) vhTrendItem.rvTrendCover.getAdapter();
                photoAdapter.setPhotos(TrendHelper.getImageUrls(trend));
            } else {
                vhTrendItem.rvTrendCover.setVisibility(View.GONE);
            }


            // With replies, the reply list and its container show, and the "more" link follows
            // trend.showMoreComment, which onClick sets to false after a load request so a rebind
            // keeps the link hidden. Without replies, only the flag and the container are hidden.
            if (trend.comments != null && !trend.comments.isEmpty()) {
                vhTrendItem.ivCommentFlag.setVisibility(View.VISIBLE);
                vhTrendItem.rvCommentList.setVisibility(View.VISIBLE);
                TrendCommentAdapter commentAdapter = (TrendCommentAdapter) vhTrendItem.rvCommentList.getAdapter();
                commentAdapter.setData(trend.comments);
                vhTrendItem.rvCommentList.setAdapter(commentAdapter);
                vhTrendItem.tvShowMoreComment.setVisibility(trend.showMoreComment ? View.VISIBLE : View.GONE);
                vhTrendItem.llCommentList.setVisibility(View.VISIBLE);
            } else {
                vhTrendItem.ivCommentFlag.setVisibility(View.GONE);
                vhTrendItem.llCommentList.setVisibility(View.GONE);
            }

        } else if (holder instanceof VHCommentHeader) {//支持者X人
            VHCommentHeader vhCommentHeader = ((VHCommentHeader) holder);
            // The number shown is comments.size(), the count of supporter rows, not a value taken
            // from projectDetail.
            vhCommentHeader.tvSupportAmount.setText(ColorSpanUtils.createColorSpan(
                    context.getString(R.string.project_detail_comment_support_amount, comments.size()),
                    0xFFF25B44, 0, 3));
        } else if (holder instanceof VHCommentItem) {//支持者评论
            VHCommentItem vhCommentItem = (VHCommentItem) holder;
            // getComment returns null for an index outside comments, and the bind then stops,
            // leaving the row with its previous content.
            TrendBean trend = getComment(position);
            if (trend == null) return;
            //评论头像下方的评论图标显示与否
            boolean isCommentFlag = trend.comments != null && !trend.comments.isEmpty();
            vhCommentItem.ivFlag.setVisibility(isCommentFlag ? View.VISIBLE : View.GONE);
            //评论列表
            vhCommentItem.rvCommentList.setVisibility(isCommentFlag ? View.VISIBLE : View.GONE);
            // The reply adapter receives trend.comments even when it is null or empty; in that
            // case the list is already hidden by the visibility set above.
            TrendCommentAdapter commentAdapter = (TrendCommentAdapter) vhCommentItem.rvCommentList.getAdapter();
            commentAdapter.setData(trend.comments);
            vhCommentItem.rvCommentList.setAdapter(commentAdapter);
            //查看更多
            vhCommentItem.tvShowMoreComment.setVisibility(trend.showMoreComment ? View.VISIBLE : View.GONE);
            //评论列表布局显示与否
            vhCommentItem.llCommentList.setVisibility(isCommentFlag ? View.VISIBLE : View.GONE);
            //评论用户信息
            if (trend.user != null) {
                // Unlike trend rows, a supporter avatar is also skipped when its URL is empty, and
                // an empty nickname leaves the name view untouched.
                if (!TextUtils.isEmpty(trend.user.avatar)) {
                    if (!NetworkUtil.isMobileConnected(context)) {
                        ImageLoader
                                .with(context)
                                .load(trend.user.avatar)
                                .placeholder(R.mipmap.ic_avatar_default)
                                .error(R.mipmap.ic_avatar_default)
                                .into(vhCommentItem.ivAvatar);
                    }
                }
                if (!TextUtils.isEmpty(trend.user.nickname)) {
                    vhCommentItem.tvName.setText(trend.user.nickname);
                }
            }
            //评论说明
            if (!TextUtils.isEmpty(trend.title)) {
                // The title is inserted into a format string and coloured through ColorSpanUtils.
                // An empty title clears the text, so a reused row does not keep an older one.
                String text = context.getString(R.string.project_detail_support_text, trend.title);
                vhCommentItem.tvTitle.setText(ColorSpanUtils.createColorSpan(text, 0xFFF33939, 3, 1));
            } else {
                vhCommentItem.tvTitle.setText("");
            }
            //评论时间
            if (trend.created != 0) {
                vhCommentItem.tvTime.setVisibility(View.VISIBLE);
                String formatTime = DateUtils.formatRelativeTime(trend.created);
                vhCommentItem.tvTime.setText(formatTime);
            } else {
                vhCommentItem.tvTime.setVisibility(View.GONE);
            }
            //评论内容
            if (trend.content != null && trend.content.length() > 0) {
                vhCommentItem.tvContent.setVisibility(View.VISIBLE);
                vhCommentItem.tvContent.setText(trend.content);
            } else {
                vhCommentItem.tvContent.setVisibility(View.GONE);
            }
            //捐助说明
            if (trend.donate != null && !TextUtils.isEmpty(trend.donate.text)) {
                // The donation note shows only when a donate object exists and its text is
                // non-empty.
                vhCommentItem.tvMarket.setVisibility(View.VISIBLE);
                vhCommentItem.tvMarket.setText(trend.donate.text);
            } else {
                vhCommentItem.tvMarket.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Counts one position for the single lead row of each present section: the banner, the project
     * header, and the plan, trend and supporter headers. Example: 3 covers, projectDetail set, 2
     * wants, no trends and 4 comments give 4.
     */
    private int getHeaderCount() {
        int count = getBaseOffset();

        if (!covers.isEmpty()) {
            count++;
        }

        if (projectDetail != null) {
            count++;
        }

        if (!wants.isEmpty()) {
            count++;
        }

        if (!trends.isEmpty()) {
            count++;
        }

        //支持者评论头部
        if (!comments.isEmpty()) {
            count++;
        }

        return count;
    }

    /**
     * Lead rows plus the row lists; covers add nothing beyond the banner's one position.
     * Continuing the example, 4 + 2 + 0 + 4 = 10 positions, numbered 0 to 9.
     */
    @Override
    public int getItemCount() {
        int headerCount = getHeaderCount();
        int itemCount = wants.size() + trends.size() + comments.size();
        return headerCount + itemCount;
    }

    /**
     * Checks the sections in list order, and each check tests for emptiness first, so an absent
     * section never claims a position. In the example, 0 is the banner, 1 the project header, 2
     * the plan header, 3 and 4 plan rows, 5 the supporter header (there is no trend section) and 6
     * to 9 supporter rows.
     */
    @Override
    public int getItemViewType(int position) {

        if (isBanner(position)) {
            return 0;
        }

        if (isHeader(position)) {
            return 1;
        }

        if (isWantHeader(position)) {
            return 2;
        }

        if (isWant(position)) {
            return 3;
        }

        if (isTrendHeader(position)) {
            return 4;
        }

        if (isTrend(position)) {
            return 5;
        }

        if (isCommentHeader(position)) {
            return 6;
        }

        if (isComment(position)) {
            return 7;
        }

        // Reached only for a position past the last section, which means getItemCount and these
        // helpers disagree.
        throw new IllegalArgumentException("wrong position: " + position);
    }

    /**
     * Every position helper starts from this offset, so changing it would shift all sections
     * together. It is 0, so the first present section begins at position 0.
     */
    private int getBaseOffset() {
        return 0;
    }

    private boolean isBanner(int position) {
        return !covers.isEmpty() && position == getBannerPosition();
    }

    private int getBannerPosition() {
        return getBaseOffset();
    }

    private boolean isHeader(int position) {
        return projectDetail != null && position == getHeaderPosition();
    }

    /**
     * One past the banner when covers exist, otherwise the first position.
     */
    private int getHeaderPosition() {
        int position = getBaseOffset();

        if (!covers.isEmpty()) {
            position++;
        }

        return position;
    }

    private boolean isWantHeader(int position) {
        return !wants.isEmpty() && position == getWantHeaderPosition();
    }

    /**
     * Plan rows take the wants.size() positions right after the plan header; with the header at 2
     * and two wants, these are 3 and 4.
     */
    private boolean isWant(int position) {
        if (wants.isEmpty()) {
            return false;
        }

        int wantStartPosition = getWantHeaderPosition() + 1;
        int wantEndPosition = wantStartPosition + wants.size() - 1;
        return position >= wantStartPosition && position <= wantEndPosition;
    }

    /**
     * Equals getHeaderPosition() plus one when the project header row exists.
     */
    private int getWantHeaderPosition() {
        int position = getBaseOffset();

        if (!covers.isEmpty()) {
            position++;
        }

        if (projectDetail != null) {
            position++;
        }

        return position;
    }

    /**
     * Inverse of isWant: the row at the plan header position plus one maps to index 0. There is no
     * range check, so callers must first confirm isWant.
     */
    private ProjectWantBean getWant(int position) {
        int index = position - (getWantHeaderPosition() + 1);
        return wants.get(index);
    }

    private boolean isTrendHeader(int position) {
        return !trends.isEmpty() && position == getTrendHeaderPosition();
    }

    /**
     * Skips the plan header and its rows together by adding wants.size() + 1, but only when plans
     * exist. With covers, a header and two wants this gives 5.
     */
    private int getTrendHeaderPosition() {
        int position = getBaseOffset();
        if (!covers.isEmpty()) {
            position++;
        }
        if (projectDetail != null) {
            position++;
        }
        if (!wants.isEmpty()) {
            position = position + wants.size() + 1;
        }
        return position;
    }

    private boolean isTrend(int position) {
        if (trends.isEmpty()) {
            return false;
        }

        int trendStartPosition = getTrendHeaderPosition() + 1;
        int trendEndPosition = trendStartPosition + trends.size() - 1;
        return position >= trendStartPosition && position <= trendEndPosition;
    }

    /**
     * Index 0 is the row just after the trend header. There is no range check, so an out-of-range
     * position throws from trends.get.
     */
    private TrendBean getTrend(int position) {
        int index = position - (getTrendHeaderPosition() + 1);
        return trends.get(index);
    }

    private boolean isCommentHeader(int position) {
        return !comments.isEmpty() && position == getCommentHeaderPosition();
    }

    /**
     * Adds each earlier section in turn: one each for the banner and the header, and size plus one
     * for the plans and for the trends when present. The example gives 1 + 1 + 3 + 0 = 5.
     */
    private int getCommentHeaderPosition() {
        int position = getBaseOffset();
        if (!covers.isEmpty()) {
            position++;
        }
        if (projectDetail != null) {
            position++;
        }
        if (!wants.isEmpty()) {
            position = position + wants.size() + 1;
        }
        if (!trends.isEmpty()) {
            position = position + trends.size() + 1;
        }
        return position;
    }

    private boolean isComment(int position) {
        if (comments.isEmpty()) {
            return false;
        }

        int commentStartPosition = getCommentHeaderPosition() + 1;
        int commentEndPosition = commentStartPosition + comments.size() - 1;
        return position >= commentStartPosition && position <= commentEndPosition;
    }

    /**
     * Unlike getWant and getTrend, a bad position yields null instead of an exception, and both
     * the bind code and the VHCommentItem handlers check for that null.
     */
    private TrendBean getComment(int position) {
        try {
            int index = position - (getCommentHeaderPosition() + 1);
            return comments.get(index);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Project header row. It listens for taps on the detail area and on the contact link and
     * forwards them to onDetailClick and onContactClick.
     */
    class VHHeader extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.cv_avatar)
        CircleImageView cvAvatar;
        @Bind(R.id.ll_avatar)
        View vAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_contact)
        TextView tvContact;
        @Bind(R.id.simpleProgress)
        SimpleProgressBar simpleProgress;
        @Bind(R.id.tv_total_amount)
        TextView tvTotalAmount;
        @Bind(R.id.tv_current_amount)
        TextView tvCurrentAmount;
        @Bind(R.id.tv_backed_count)
        TextView tvBackedCount;

        public VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // detailView has no @Bind field, so it is looked up here by id; if the id is absent
            // from the header layout, the lookup returns nothing and this call fails.
            itemView.findViewById(R.id.detailView).setOnClickListener(this);
            tvContact.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is checked on each tap rather than at construction, so one set after
            // the holder exists still receives clicks.
            if (listener == null) {
                return;
            }

            switch (v.getId()) {
                case R.id.detailView:
                    listener.onDetailClick();
                    break;
                case R.id.tv_contact:
                    listener.onContactClick();
                    break;
            }
        }

    }

    /*计划项*/
    class VHWantHeader extends RecyclerView.ViewHolder {

        /**
         * Static plan header with nothing to bind; onBindViewHolder has no branch for it.
         */
        public VHWantHeader(View itemView) {
            super(itemView);
        }
    }


    class VHWantItem extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_support_people)
        TextView tvSupportPeople;

        public VHWantItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /*列表动态*/
    class VHTrendHeader extends RecyclerView.ViewHolder {
        /**
         * Static trend header with nothing to bind; onBindViewHolder has no branch for it.
         */
        public VHTrendHeader(View itemView) {
            super(itemView);
        }
    }


    /**
     * Trend row holder. It owns a four-column photo grid and a reply list, and turns taps on them
     * into listener calls using the row's current adapter position.
     */
    class VHTrendItem extends RecyclerView.ViewHolder implements View.OnClickListener,
            ProjectDetailPhotoAdapter.OnPhotoClickListener, TrendCommentAdapter.OnCommentClickListener {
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
            tvShowMoreComment.setOnClickListener(this);
            ivLiveCover.setOnClickListener(this);
            ivComment.setOnClickListener(this);
            rlProject.setOnClickListener(this);

            // The photo and reply adapters are created once here and fetched back in
            // onBindViewHolder by casting getAdapter(), so the adapter types here must match those
            // casts.
            ProjectDetailPhotoAdapter photoAdapter = new ProjectDetailPhotoAdapter(context,
                    R.layout.item_project_detail_photo_85);
            rvTrendCover.setHasFixedSize(true);
            rvTrendCover.setLayoutManager(new GridLayoutManager(context, 4));
            rvTrendCover.setAdapter(photoAdapter);
            photoAdapter.setOnPhotoClickListener(this);

            /*评论列表*/
            TrendCommentAdapter commentAdapter = new TrendCommentAdapter();
            rvCommentList.setLayoutManager(new LinearLayoutManager(context));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(commentAdapter);
            commentAdapter.setOnCommentClickListener(this);
        }

        /**
         * Records the tap as type 0 together with the reply index, then reports the reply's sender
         * uuid and comment id. The index comes from TrendCommentAdapter and is applied to
         * trend.comments as currently held.
         */
        @Override
        public void onItemClick(final int commentPosition) {
            if (listener == null) {
                return;
            }

            // A row without a current adapter position, such as one being removed, drops the tap
            // instead of mapping a stale position.
            int trendPosition = getAdapterPosition();
            if (trendPosition == RecyclerView.NO_POSITION) {
                return;
            }

            TrendBean trend = getTrend(trendPosition);
            setClickPosition(trendPosition);
            setClickSubPosition(commentPosition);
            setClickType(0);

            TrendCommentBean trendComment = trend.comments.get(commentPosition);
            listener.onCommentClick(trendComment.sender.uuid, "comment", trendComment.commentId);

        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }

            int trendPosition = getAdapterPosition();
            if (trendPosition == RecyclerView.NO_POSITION) {
                return;
            }

            TrendBean trend = getTrend(trendPosition);
            switch (v.getId()) {
                case R.id.iv_comment://评论
                    setClickPosition(trendPosition);
                    // -1 marks that the tap was on the row itself, not on a reply.
                    setClickSubPosition(-1);
                    setClickType(0);
                    // The trend's own entity and id identify which trend the tap targets.
                    listener.onCommonClick(trend.entity, trend.id);
                    break;
                case R.id.tv_show_more_comment://更多评论查询
                    // The "more" link hides itself and clears showMoreComment on the bean before
                    // the request, so a rebind keeps it hidden. The id of the last reply currently
                    // held is passed to onLoadMoreComments.
                    if (trend.comments != null && trend.comments.size() > 0) {
                        trend.showMoreComment = false;
                        tvShowMoreComment.setVisibility(View.GONE);
                        setClickPosition(trendPosition);
                        setClickSubPosition(-1);
                        setClickType(0);
                        TrendCommentBean trendComment = trend.comments.get(trend.comments.size() - 1);
                        listener.onLoadMoreComments(trendComment.commentId);
                    }
                    break;
            }
        }

        @Override
        public void onPhotoClick(ImageView ivCover, int position) {
            if (listener == null) {
                return;
            }

            int trendPosition = getAdapterPosition();
            if (trendPosition == RecyclerView.NO_POSITION) {
                return;
            }

            TrendBean trend = getTrend(trendPosition);
            // Hands the listener the grid view, the trend's full image list and the tapped index.
            listener.onTrendCoverClick(rvTrendCover, trend.images, position);
        }
    }

    /*支持者*/
    class VHCommentHeader extends RecyclerView.ViewHolder {
        TextView tvSupportAmount;

        public VHCommentHeader(View itemView) {
            super(itemView);
            tvSupportAmount = (TextView) itemView.findViewById(R.id.tv_support_amount);
        }
    }


    /**
     * Supporter comment row holder. It follows the trend row pattern, but it records clickType 1
     * and reads its data through getComment, which may return null.
     */
    class VHCommentItem extends RecyclerView.ViewHolder implements View.OnClickListener,
            TrendCommentAdapter.OnCommentClickListener {
        @Bind(R.id.iv_flag)
        ImageView ivFlag;
        @Bind(R.id.iv_common)
        ImageView ivCommon;
        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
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
            tvShowMoreComment.setOnClickListener(this);
            ivCommon.setOnClickListener(this);

            /*评论列表*/
            TrendCommentAdapter commentAdapter = new TrendCommentAdapter();
            commentAdapter.setOnCommentClickListener(this);
            rvCommentList.setLayoutManager(new LinearLayoutManager(context));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(commentAdapter);
        }

        @Override
        public void onItemClick(int commentPosition) {
            if (listener == null) {
                return;
            }

            int trendPosition = getAdapterPosition();
            if (trendPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // The click state is recorded before the checks below, so position and type are
            // updated even when no listener call follows.
            setClickPosition(trendPosition);
            setClickSubPosition(commentPosition);
            setClickType(1);

            String senderUuid = getSenderUuid(trendPosition, commentPosition);
            if (TextUtils.isEmpty(senderUuid)) {
                return;
            }

            String commentId = getCommentId(trendPosition, commentPosition);
            if (TextUtils.isEmpty(commentId)) {
                return;
            }

            listener.onCommentClick(senderUuid, "comment", commentId);
        }

        private String getCommentId(int trendPosition, int commentPosition) {
            TrendCommentBean commentDetail = getCommentAt(trendPosition, commentPosition);
            return commentDetail != null ? commentDetail.commentId : null;
        }

        private String getSenderUuid(int trendPosition, int commentPosition) {
            TrendCommentBean commentDetail = getCommentAt(trendPosition, commentPosition);
            if (commentDetail != null && commentDetail.sender != null) {
                return commentDetail.sender.uuid;
            }
            return null;
        }

        /**
         * Shared by getCommentId and getSenderUuid. Any lookup failure, such as an index past the
         * reply list, is logged and becomes null, and onItemClick then returns without calling the
         * listener.
         */
        private TrendCommentBean getCommentAt(int trendPosition, int commentPosition) {
            TrendBean trend = getComment(trendPosition);
            if (trend != null && trend.comments != null) {
                try {
                    return trend.comments.get(commentPosition);
                } catch (Exception e) {
                    Logger.logError("getCommentDetail error: " + e.getMessage());
                }
            }
            return null;
        }


        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }

            int trendPosition = getAdapterPosition();
            if (trendPosition == RecyclerView.NO_POSITION) {
                return;
            }

            switch (v.getId()) {
                case R.id.iv_common://评论
                    TrendBean comment = getComment(trendPosition);
                    if (comment == null) {
                        return;
                    }
                    setClickPosition(trendPosition);
                    setClickSubPosition(-1);
                    setClickType(1);
                    // Supporter rows pass the fixed entity "order" with the row's id, where trend
                    // rows pass the trend's own entity.
                    listener.onCommonClick("order", comment.id);
                    break;
                case R.id.tv_show_more_comment://更多评论查询
                    // Mirrors the trend row's "more" handling, adding null checks for the row and
                    // its replies; an exception from the last-reply lookup is printed instead of
                    // thrown.
                    TrendBean trend = getComment(trendPosition);
                    if (trend != null && trend.comments != null && !trend.comments.isEmpty()) {
                        trend.showMoreComment = false;
                        tvShowMoreComment.setVisibility(View.GONE);
                        setClickPosition(trendPosition);
                        setClickSubPosition(-1);
                        setClickType(1);
                        try {
                            TrendCommentBean trendComment = trend.comments.get(trend.comments.size() - 1);
                            listener.onLoadMoreComments(trendComment.commentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    /*横幅*/
    class VHBanner extends RecyclerView.ViewHolder implements ProjectDetailBannerAdapter.OnBannerItemClickListener {
        @Bind(R.id.banner)
        DdBanner ddBanner;

        /**
         * Installs its own looping banner adapter, which onBindViewHolder later fetches back by
         * cast, and makes this holder the adapter's tap listener.
         */
        public VHBanner(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ProjectDetailBannerAdapter detailBannerAdapter = new ProjectDetailBannerAdapter(context);
            detailBannerAdapter.setListener(this);
            ddBanner.setLoop(true);
            ddBanner.setAdapter(detailBannerAdapter);
        }

        /**
         * Ignores taps when there is no listener or no cover, and taps on covers whose isLive is
         * true. A position outside covers is caught and printed instead of thrown.
         */
        @Override
        public void onItemClick(View view, int position) {
            if (listener == null) {
                return;
            }

            if (covers == null || covers.isEmpty()) {
                return;
            }

            try {
                CommonCoverBean commonCoverBean = covers.get(position);
                if (commonCoverBean == null) {
                    return;
                }
                if (!commonCoverBean.isLive) {
                    listener.onBannerClick(view, covers, position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the two header actions to the shared project listener; the trend, reply, load-more,
     * photo and banner callbacks used above are inherited from ProjectDetailActionListener.
     */
    public interface OnDreamActionListener extends ProjectDetailActionListener {

        /*查看项目详情*/
        void onDetailClick();

        /*联系发起人*/
        void onContactClick();
    }

}
