/*
 * Shows a project detail screen as one RecyclerView list built from optional sections: a project
 * header, cross details, a description, covers, a verify header with verify rows, a doubt block, a
 * volunteer block, a prove block, then trend rows and comment rows, each group under its own
 * header. Each section's position is worked out again on every call from which section beans are
 * non-null and from the sizes of the three lists, so getItemCount, getItemViewType and the
 * position helpers must keep one fixed section order. onCreateViewHolder inflates a holder for
 * each view type, and onBindViewHolder picks its branch by holder class and reads the section
 * beans. The holders pass taps to a ProjectDetailLoveListener; trend and comment holders first
 * record the tapped row in the selected fields.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.melsarix.social.bean.project.ProjectDoubtBean;
import com.melsarix.social.bean.project.ProjectVolunteerBean;
import com.melsarix.social.bean.project.detail.ProjectDetailCoverBean;
import com.melsarix.social.bean.project.detail.ProjectDetailCrossBean;
import com.melsarix.social.bean.project.detail.ProjectDetailDescriptionBean;
import com.melsarix.social.bean.project.detail.ProjectDetailHeaderBean;
import com.melsarix.social.bean.project.detail.ProjectDetailProveBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyHeaderBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyItemBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.engine.ProjectHelpers.TrendHelper;
import com.melsarix.social.ui.activity.project.listener.ProjectDetailActionListener;
import com.melsarix.social.ui.adapter.trend.TrendCommentAdapter;
import com.melsarix.social.ui.view.CatContentView;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.progress.TimeFormatter;
import android.text.Html;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.NetworkUtil;
import com.melsarix.social.util.ColorSpanUtils;
import com.melsarix.social.widget.lvmaomao.avatar.AvatarLayout;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with no item type parameter, so onCreateViewHolder and onBindViewHolder work on plain
 * RecyclerView.ViewHolder and bindings are chosen by instanceof checks. The inner holder classes
 * are non-static, so they read the section beans, the listener and the position helpers of the
 * adapter that created them.
 */
public class ProjectDetailLoveAdapter extends RecyclerView.Adapter {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. Each must stay
     * distinct, because RecyclerView pools and reuses holders by this id, and a shared id would
     * hand a holder of one class to a section that expects another.
     */
    private final static int TYPE_PROJECT_HEADER = 0;
    private final static int TYPE_RED_CROSS_DETAIL = 1;
    private final static int TYPE_PROJECT_DESCRIPTION = 2;
    private final static int TYPE_PROJECT_COVERS = 3;
    private final static int TYPE_VERIFY_HEADER = 4;
    private final static int TYPE_VERIFY_ITEM = 5;
    private final static int TYPE_QUERY = 6;
    private final static int TYPE_VOLUNTEER = 7;
    private final static int TYPE_PROVE_ITEM = 8;
    private final static int TYPE_PROVE_EMPTY = 9;
    private final static int TYPE_TREND_HEADER = 10;
    private final static int TYPE_TREND_ITEM = 11;
    private final static int TYPE_COMMENT_HEADER = 12;
    private final static int TYPE_COMMENT_ITEM = 13;

    /**
     * Used for string resources, image loading and the layout managers built inside the holder
     * constructors, so it must be available before any holder is created.
     */
    Context context;
    /**
     * Selection state written just before a tap is passed to the listener: 0 when the tap came
     * from a trend row, 1 when it came from a comment row.
     */
    int selectedType;
    /**
     * Adapter position of the last tapped trend or comment row. It holds whatever RecyclerView
     * reported at tap time and is not adjusted when sections are later added or removed.
     */
    int selectedPosition;
    /**
     * Index of the tapped entry inside the row's nested comment list, or -1 when the tap hit the
     * row's own comment button or the show-more label.
     */
    int selectedSubPosition;
    /**
     * Section beans. A null bean removes its section: no row is counted for it in getHeaderCount,
     * and no position helper matches it. onBindViewHolder reads them without null checks, so a
     * bean must stay non-null while its row can still be bound.
     */
    private ProjectDetailHeaderBean projectInfo;
    private ProjectDetailCoverBean coverInfo;
    private ProjectDetailCrossBean crossInfo;
    private ProjectDetailDescriptionBean descriptionInfo;
    private ProjectVerifyHeaderBean verifyHeader;
    private List<ProjectVerifyBean> verifyList;
    private ProjectDoubtBean doubtInfo;
    private ProjectDetailProveBean proveInfo;
    /**
     * Read by both prove holders on every bind to show or collapse their root view. The prove row
     * stays counted either way, so toggling it needs a rebind of getProvePosition to take effect.
     */
    private boolean proveVisible;
    /**
     * Backing lists for the verify, trend and comment rows. They are created in the constructor
     * and never set to null here, so the count helpers call isEmpty and size on them without
     * guarding.
     */
    private List<TrendBean> trendList;
    private List<TrendBean> commentTrends;
    private ProjectVolunteerBean volunteerInfo;
    /**
     * May be null; every tap handler except the empty-prove one checks it first and ignores the
     * tap when it is missing.
     */
    ProjectDetailLoveListener listener;

    /**
     * Starts with a blank cover bean and three empty lists, so with no other data getItemCount
     * adds up only the sections that coverInfo.isCoverVisible() reports. All other section beans
     * start null, and their sections stay absent while they remain so.
     */
    public ProjectDetailLoveAdapter(Context context) {
        this.context = context;
        coverInfo = new ProjectDetailCoverBean();
        verifyList = new ArrayList<>();
        trendList = new ArrayList<>();
        commentTrends = new ArrayList<>();
    }

    public void setListener(ProjectDetailLoveListener listener) {
        this.listener = listener;
    }

    /**
     * Plain setters for the selection fields. Tap handlers call all three in sequence before
     * notifying the listener, so a listener can read a consistent triple.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedSubPosition(int selectedSubPosition) {
        this.selectedSubPosition = selectedSubPosition;
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    /**
     * Maps each view type id to a layout and holder class in a chain of ifs. Trend and comment
     * rows use their own layouts. Holders that host nested lists build their inner adapters in
     * their constructors, so onBindViewHolder can later cast getAdapter() without a null check.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PROJECT_HEADER) {
            view = inflater.inflate(R.layout.item_project_detail_love_header, parent, false);
            return new VHHeader(view);
        }
        if (viewType == TYPE_RED_CROSS_DETAIL) {
            view = inflater.inflate(R.layout.item_project_detail_love_cross, parent, false);
            return new VHCross(view);
        }
        if (viewType == TYPE_PROJECT_DESCRIPTION) {
            view = inflater.inflate(R.layout.item_project_detail_love_description, parent, false);
            return new VHDescription(view);
        }
        if (viewType == TYPE_PROJECT_COVERS) {
            view = inflater.inflate(R.layout.item_project_detail_love_cover, parent, false);
            return new VHCover(view);
        }
        if (viewType == TYPE_VERIFY_HEADER) {
            view = inflater.inflate(R.layout.item_project_detail_love_verify_header, parent, false);
            return new VHVerifyHeader(view);
        }
        if (viewType == TYPE_VERIFY_ITEM) {
            view = inflater.inflate(R.layout.item_project_detail_love_verify_item, parent, false);
            return new VHVerifyItem(view);
        }
        if (viewType == TYPE_QUERY) {
            view = inflater.inflate(R.layout.item_project_detail_love_doubt, parent, false);
            return new VHDoubt(view);
        }
        if (viewType == TYPE_VOLUNTEER) {
            view = inflater.inflate(R.layout.item_project_detail_love_volunteer, parent, false);
            return new VHVolunteer(view);
        }

        if (viewType == TYPE_PROVE_EMPTY) {
            view = inflater.inflate(R.layout.item_project_detail_love_prove_empty, parent, false);
            return new VHProveEmpty(view);
        }
        if (viewType == TYPE_PROVE_ITEM) {
            view = inflater.inflate(R.layout.item_project_detail_love_prove, parent, false);
            return new VHProveItem(view);
        }
        if (viewType == TYPE_TREND_HEADER) {
            view = inflater.inflate(R.layout.item_project_detail_trend_header, parent, false);
            return new VHTrendHeader(view);
        }

        if (viewType == TYPE_TREND_ITEM) {
            view = inflater.inflate(R.layout.item_project_trend_item, parent, false);
            return new VHTrendItem(view);
        }

        if (viewType == TYPE_COMMENT_HEADER) {
            view = inflater.inflate(R.layout.item_project_detail_comment_header, parent, false);
            return new VHCommentHeader(view);
        }

        if (viewType == TYPE_COMMENT_ITEM) {
            view = inflater.inflate(R.layout.item_project_detail_comment_item, parent, false);
            return new VHCommentItem(view);
        }
        // Reached only for an id outside the fourteen constants, which getItemViewType never
        // returns; it exists to fail fast if a new type is added to getItemViewType without a
        // matching layout here.
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    /**
     * Branches on the holder's class rather than on the view type; VHTrendHeader and VHVolunteer
     * have no branch and keep their inflated layouts as they are. Every branch resets the
     * visibility of the views it may hide, because holders are recycled and would otherwise keep
     * state from their previous row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHHeader) {
            VHHeader vh = (VHHeader) holder;
            // Avatar and nickname are set only when a user is present; otherwise the recycled
            // holder keeps its old avatar and name.
            if (projectInfo.user != null) {
                // The avatar is fetched only when NetworkUtil.isMobileConnected returns false; in
                // the other case the image view is left as it was, with no placeholder set.
                if (!NetworkUtil.isMobileConnected(context)) {
                    ImageLoader.with(context).load(projectInfo.user.avatarThumb)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .into(vh.ivAvatar);
                }
                vh.tvNickname.setText(projectInfo.user.nickname);
            }
            // An empty createdAt leaves the previous date text in place rather than clearing it.
            if (!TextUtils.isEmpty(projectInfo.createdAt)) {
                vh.tvCreatedAt.setText(TimeFormatter.formatDate(projectInfo.createdAt));
            }

            // A non-null company switches the header into company mode: the support-count block
            // and its divider are hidden, the company block and its extra divider are shown. The
            // else branch does the exact reverse, so one holder can move safely between both
            // modes.
            if (projectInfo.company != null) {
                vh.llSupportNum.setVisibility(View.GONE);
                vh.dividerSupport.setVisibility(View.GONE);
                vh.llCompany.setVisibility(View.VISIBLE);
                vh.ivDividerAdd.setVisibility(View.VISIBLE);
                // A null company amount is shown as zero, e.g. null gives "0元" and 1500 gives
                // "1500元"; %s formats the boxed value with its own toString.
                vh.tvAmount.setText(String.format("%s元", (projectInfo.company.amount == null ? 0
                        : projectInfo.company.amount)));
                vh.tvCompanyName.setText(projectInfo.company.companyName);
                if (!NetworkUtil.isMobileConnected(context)) {
                    ImageLoader.with(context).load(projectInfo.company.companyLogo)
                            .error(R.mipmap.ic_avatar_default).placeholder(R.mipmap.ic_avatar_default).into(vh.ivCompanyLogo);
                }
                // The avatar strip and backer count text are shown only when the avatar list has
                // entries; a null or empty list hides the whole strip.
                if (projectInfo.avatars != null && !projectInfo.avatars.isEmpty()) {
                    vh.llAvatar.setVisibility(View.VISIBLE);
                    vh.avatarLayout.setAvatars(projectInfo.avatars);
                    // The backer count is put into a template string and passed to ColorSpanUtils
                    // with a fixed color and the offsets 2 and 3, so the template wording and
                    // those offsets must be changed together.
                    vh.tvBackerCount.setText(ColorSpanUtils.createColorSpan(context.getString(R.string.project_template_backer_count, projectInfo.backerCount), 0xff4a4a4a, 2, 3));
                } else {
                    vh.llAvatar.setVisibility(View.GONE);
                }
            } else {
                // Without a company the backer count is shown in its own label. %d needs an
                // integer backerCount; a count of 12 gives "12次".
                vh.llSupportNum.setVisibility(View.VISIBLE);
                vh.dividerSupport.setVisibility(View.VISIBLE);
                vh.tvBackedCount.setVisibility(View.VISIBLE);
                vh.llCompany.setVisibility(View.GONE);
                vh.ivDividerAdd.setVisibility(View.GONE);
                vh.tvBackedCount.setText(String.format("%d次", projectInfo.backerCount));
            }
            // Total and current amounts use the same null-to-zero rule as the company amount, so a
            // project with no amounts shows "0元" twice.
            vh.tvTotalAmount.setText(String.format("%s元", (projectInfo.totalAmount == null ? 0
                    : projectInfo.totalAmount)));
            vh.tvCurrentAmount.setText(String.format("%s元", (projectInfo.currentAmount == null ? 0
                    : projectInfo.currentAmount)));
            // statusType picks the label mode. Only 1 and -1 are handled; any other value changes
            // neither ivClose nor tvState, so both keep what the previous bind of this holder set.
            switch (projectInfo.statusType) {
                case 1:
                    vh.ivClose.setVisibility(View.GONE);
                    // For statusType 1, each listed state code selects its own string resource and
                    // the same ARGB color, and makes the label visible.
                    switch (projectInfo.state) {
                        case 1:
                            vh.tvState.setVisibility(View.VISIBLE);
                            vh.tvState.setText(R.string.project_state_wait_audit);
                            vh.tvState.setTextColor(0xfff25b4b);
                            break;
                        case 8:
                            vh.tvState.setVisibility(View.VISIBLE);
                            vh.tvState.setText(R.string.project_state_failed);
                            vh.tvState.setTextColor(0xfff25b4b);
                            break;
                        case 512:
                            vh.tvState.setVisibility(View.VISIBLE);
                            vh.tvState.setText(R.string.project_state_success);
                            vh.tvState.setTextColor(0xfff25b4b);
                            break;
                        case 16:
                            vh.tvState.setVisibility(View.VISIBLE);
                            vh.tvState.setText(R.string.project_state_freeze);
                            vh.tvState.setTextColor(0xfff25b4b);
                            break;
                        case 8192:
                            // 此状态不改变状态标签
                            break;
                        // Any unlisted state hides the label. Because tvState is recycled, this is
                        // what clears a label left over from another project.
                        default:
                            vh.tvState.setVisibility(View.GONE);
                    }
                    break;
                // Shows the close icon and sets the label text, but does not touch the label's
                // visibility or color; a holder last bound with a hidden or colored label keeps
                // that.
                case -1:
                    vh.ivClose.setVisibility(View.VISIBLE);
                    vh.tvState.setText(R.string.project_detail_love_label_second);
                    break;
            }
            vh.tvTitle.setText(projectInfo.title);
        } else if (holder instanceof VHCross) {
            VHCross vh = (VHCross) holder;
            // The cross amount is put into a string template by resource; source and hospital are
            // set as plain text.
            vh.tvAmountContent.setText(context.getString(R.string.project_detail_love_red_label_fix, crossInfo.amount));
            vh.tvSourceContent.setText(crossInfo.source);
            vh.tvHospitalContent.setText(crossInfo.hospital);
        } else if (holder instanceof VHDescription) {
            VHDescription vh = (VHDescription) holder;
            // A state of -1 swaps the description for the mosaic view; any other state renders the
            // description as HTML through Html.fromHtml, so markup in the text turns into styled
            // spans.
            if (descriptionInfo.state != -1) {
                vh.tvDescription.setVisibility(View.VISIBLE);
                vh.tvDescription.setText(Html.fromHtml(descriptionInfo.description));
                vh.mosaicParent.setVisibility(View.GONE);
            } else {
                // The text is cleared as well as hidden so no old description stays on the
                // recycled view.
                vh.tvDescription.setText("");
                vh.tvDescription.setVisibility(View.GONE);
                vh.mosaicParent.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof VHCover) {
            VHCover vh = (VHCover) holder;
            // The cast holds because VHCover's constructor always installs a
            // ProjectDetailPhotoAdapter; each bind hands it coverInfo.covers again.
            ProjectDetailPhotoAdapter adapter = (ProjectDetailPhotoAdapter) vh.rvCovers.getAdapter();
            adapter.setData(coverInfo.covers);
        } else if (holder instanceof VHVerifyHeader) {
            VHVerifyHeader vh = (VHVerifyHeader) holder;
            // The verify header only shows verifyType; the bean's other data is not read here.
            vh.title.setText(verifyHeader.verifyType);
        } else if (holder instanceof VHVerifyItem) {
            VHVerifyItem vh = (VHVerifyItem) holder;
            // Maps the list position back to an index in verifyList through
            // getVerifyStartPosition, so it depends on the same section count as getItemViewType.
            ProjectVerifyBean verifyBean = getVerifyItem(position);
            // Builds "name: value" and passes the length of the "name: " prefix together with the
            // color to ColorSpanUtils. The color depends on verifyBean.verify, one ARGB value for
            // true and another for false.
            String key = String.format("%s: ", verifyBean.name);
            String value = key + verifyBean.value;
            int color = verifyBean.verify ? 0xff4a4a4a : 0xfff25b4b;
            vh.tvFirst.setText(ColorSpanUtils.createColorSpan(value, color, key.length(), 0));

            // Without sub-items the second and third labels and both check icons are hidden
            // before returning.
            if (verifyBean.item == null || verifyBean.item.isEmpty()) {
                vh.tvSecond.setVisibility(View.GONE);
                vh.ivFirst.setVisibility(View.GONE);
                vh.ivSecond.setVisibility(View.GONE);
                vh.tvThird.setVisibility(View.GONE);
                return;
            }
            // From here at least one sub-item exists. The first sub-item always goes into tvSecond
            // and ivFirst, with text color and checkbox icon chosen by its check flag.
            vh.tvSecond.setVisibility(View.VISIBLE);
            vh.ivFirst.setVisibility(View.VISIBLE);
            ProjectVerifyItemBean item = verifyBean.item.get(0);
            vh.tvSecond.setText(item.name);
            vh.tvSecond.setTextColor(item.check ? Color.parseColor("#43AC43") : Color.parseColor("#CCCCCC"));
            vh.ivFirst.setImageResource(item.check ? R.mipmap.ic_checkbox_13_checked : R.mipmap.ic_checkbox_13_normal);
            // A second sub-item fills tvThird and ivSecond; entries after index 1 are never shown.
            // With exactly one sub-item the second pair is hidden so a recycled row does not show
            // stale data.
            if (verifyBean.item.size() >= 2) {
                vh.ivSecond.setVisibility(View.VISIBLE);
                vh.tvThird.setVisibility(View.VISIBLE);
                ProjectVerifyItemBean itemSecond = verifyBean.item.get(1);
                vh.tvThird.setText(itemSecond.name);
                vh.tvThird.setTextColor(itemSecond.check ? Color.parseColor("#43AC43") : Color.parseColor("#CCCCCC"));
                vh.ivSecond.setImageResource(itemSecond.check ? R.mipmap.ic_checkbox_13_checked : R.mipmap.ic_checkbox_13_normal);
            } else {
                vh.ivSecond.setVisibility(View.GONE);
                vh.tvThird.setVisibility(View.GONE);
            }
        } else if (holder instanceof VHDoubt) {
            VHDoubt vh = (VHDoubt) holder;
            // The three doubt texts are set as given; only the third label takes taps, set up in
            // VHDoubt.
            vh.tvFirst.setText(doubtInfo.first);
            vh.tvSecond.setText(doubtInfo.second);
            vh.tvThird.setText(doubtInfo.third);
        } else if (holder instanceof VHProveEmpty) {
            VHProveEmpty vh = (VHProveEmpty) holder;
            // The empty-prove row stays in the count but collapses its root view when proveVisible
            // is false.
            vh.rootView.setVisibility(proveVisible ? View.VISIBLE : View.GONE);
        } else if (holder instanceof VHProveItem) {
            VHProveItem vh = (VHProveItem) holder;
            // The same proveVisible flag gates the filled prove row; the title, content and inner
            // list are updated only while it is visible.
            if (!proveVisible) {
                vh.rootView.setVisibility(View.GONE);
            } else {
                vh.rootView.setVisibility(View.VISIBLE);
                // The evidence count is put into a template and passed with a fixed color and the
                // offsets 1 and 5; these offsets are tied to the template's wording.
                vh.tvTitle.setText(ColorSpanUtils.createColorSpan(context.getString(R.string.project_detail_love_prove_label_second, proveInfo.count), 0xff18b357, 1, 5));
                vh.tvContent.setText(proveInfo.content);
                // The inner adapter was installed by VHProveItem's constructor, so the cast holds;
                // it receives the whole proveInfo bean, not only its items.
                ProjectDetailProveAdapter adapter = (ProjectDetailProveAdapter) vh.proveList.getAdapter();
                adapter.setData(proveInfo);
            }
        } else if (holder instanceof VHTrendItem) {
            VHTrendItem vh = (VHTrendItem) holder;
            // Index into trendList is position minus the row after the trend header, e.g. header
            // at 7 means position 8 is trendList[0].
            TrendBean trend = getTrendItem(position);
            if (trend.user != null) {
                if (!NetworkUtil.isMobileConnected(context)) {
                    ImageLoader.with(context).load(trend.user.avatar)
                            .error(R.mipmap.ic_avatar_default)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .into(vh.ivAvatar);
                }
                vh.tvName.setText(trend.user.nickname);
            }

            // A non-empty type decides both the avatar badge and the comment button.
            // TrendHelper.iconForType returning -1 means no badge, and the badge is hidden.
            if (!TextUtils.isEmpty(trend.type)) {
                int res = TrendHelper.iconForType(trend.type);
                if (res != -1) {
                    vh.ivAvatarFlag.setVisibility(View.VISIBLE);
                    vh.ivAvatarFlag.setImageResource(res);
                } else {
                    vh.ivAvatarFlag.setVisibility(View.GONE);
                }
                // The three listed types hide the comment button; every other type shows it. A
                // trend with no type hides both the button and the badge.
                switch (trend.type) {
                    case "official_add":
                    case "withdraw":
                    case "project_verify":
                        vh.ivComment.setVisibility(View.GONE);
                        break;
                    default:
                        vh.ivComment.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                vh.ivComment.setVisibility(View.GONE);
                vh.ivAvatarFlag.setVisibility(View.GONE);
            }

            // A created value of 0 means no time is shown; any other value is turned into relative
            // text by DateUtils.formatRelativeTime.
            if (trend.created != 0) {
                vh.tvTime.setVisibility(View.VISIBLE);
                String timeAgo = DateUtils.formatRelativeTime(trend.created);
                vh.tvTime.setText(timeAgo);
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
                vh.tvContent.setText(trend.content);
            } else {
                vh.tvContent.setVisibility(View.GONE);
            }

            // The linked-project block is always hidden for trend rows in this adapter, whatever
            // the trend holds.
            vh.rlProject.setVisibility(View.GONE);
            // The cover grid appears only for trends with images; the grid's adapter receives URLs
            // extracted by TrendHelper.getImageUrls.
            if (trend.images != null && !trend.images.isEmpty()) {
                vh.rvTrendCover.setVisibility(View.VISIBLE);
                ProjectDetailPhotoAdapter adapter = (ProjectDetailPhotoAdapter) vh.rvTrendCover.getAdapter();
                adapter.setPhotos(TrendHelper.getImageUrls(trend));
            } else {
                vh.rvTrendCover.setVisibility(View.GONE);
            }

            // Trends with comments show the comment flag and nested list; otherwise the whole
            // comment container is hidden, which also covers the show-more label inside it.
            if (trend.comments != null && !trend.comments.isEmpty()) {
                vh.ivCommentFlag.setVisibility(View.VISIBLE);
                vh.rvCommentList.setVisibility(View.VISIBLE);
                TrendCommentAdapter adapter = (TrendCommentAdapter) vh.rvCommentList.getAdapter();
                adapter.setComments(trend.comments);
                vh.rvCommentList.setAdapter(adapter);
                // showMoreComment is read from the bean, so clearing it in onClick keeps the label
                // hidden on later rebinds of the same trend.
                vh.tvShowMoreComment.setVisibility(trend.showMoreComment ? View.VISIBLE : View.GONE);
                vh.llCommentList.setVisibility(View.VISIBLE);
            } else {
                vh.ivCommentFlag.setVisibility(View.GONE);
                vh.llCommentList.setVisibility(View.GONE);
            }
        } else if (holder instanceof VHCommentHeader) {
            VHCommentHeader vh = (VHCommentHeader) holder;
            vh.tvSupportAmount.setText(ColorSpanUtils.createColorSpan(context.getString(R.string.project_detail_comment_support_amount, commentTrends.size()), 0xfff25b44, 0, 3));
        } else if (holder instanceof VHCommentItem) {
            VHCommentItem vh = (VHCommentItem) holder;
            TrendBean trend = getCommentItem(position);
            // getCommentItem returns null for an out-of-range position; the bind then stops and
            // leaves the recycled holder showing its previous comment row.
            if (trend == null) {
                return;
            }
            // The comment flag, nested list and container all follow hasComment. The nested
            // adapter is given trend.comments even when it is null or empty.
            boolean hasComment = trend.comments != null && !trend.comments.isEmpty();
            vh.ivFlag.setVisibility(hasComment ? View.VISIBLE : View.GONE);
            vh.rvCommentList.setVisibility(hasComment ? View.VISIBLE : View.GONE);
            TrendCommentAdapter adapter = (TrendCommentAdapter) vh.rvCommentList.getAdapter();
            adapter.setComments(trend.comments);
            vh.rvCommentList.setAdapter(adapter);
            // The show-more label follows the bean flag even when hasComment is false, but it sits
            // inside llCommentList, which is hidden in that case.
            vh.tvShowMoreComment.setVisibility(trend.showMoreComment ? View.VISIBLE : View.GONE);
            vh.llCommentList.setVisibility(hasComment ? View.VISIBLE : View.GONE);

            if (trend.user != null) {
                // An empty avatar URL skips loading. This branch leaves the previous image in
                // place when it is skipped.
                if (!TextUtils.isEmpty(trend.user.avatar) && !NetworkUtil.isMobileConnected(context)) {
                    ImageLoader.with(context).load(trend.user.avatar)
                            .error(R.mipmap.ic_avatar_default)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .into(vh.ivAvatar);
                }
                // An empty nickname clears the name rather than keeping the previous one.
                if (!TextUtils.isEmpty(trend.user.nickname)) {
                    vh.tvName.setText(trend.user.nickname);
                } else {
                    vh.tvName.setText("");
                }
            }
            // A non-empty title is placed into a support text template and colored with the
            // offsets 3 and 1; an empty title clears the label.
            if (!TextUtils.isEmpty(trend.title)) {
                String support = context.getString(R.string.project_detail_support_text, trend.title);
                vh.tvTitle.setText(ColorSpanUtils.createColorSpan(support, 0xfff33939, 3, 1));
            } else {
                vh.tvTitle.setText("");
            }
            // Same rule as trend rows: created of 0 hides the time label.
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

            // The donate text label is shown only when the donate object exists and its text is
            // non-empty.
            if (trend.donate != null && !TextUtils.isEmpty(trend.donate.text)) {
                vh.tvMarket.setVisibility(View.VISIBLE);
                vh.tvMarket.setText(trend.donate.text);
            } else {
                vh.tvMarket.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Offset added to every section position and to the row count. Both the position helpers and
     * getHeaderCount start from it, so changing it shifts every row and the count together.
     */
    private int getBaseCount() {
        return 0;
    }

    /**
     * Counts one row per present single-row section, plus one header row each for a non-empty
     * trend list and a non-empty comment list. The verify header is counted only when verifyHeader
     * is set, whatever the size of verifyList.
     */
    private int getHeaderCount() {
        int headerCount = getBaseCount();
        if (projectInfo != null) {
            headerCount++;
        }
        if (crossInfo != null) {
            headerCount++;
        }
        if (descriptionInfo != null) {
            headerCount++;
        }
        if (coverInfo.isCoverVisible()) {
            headerCount++;
        }
        if (verifyHeader != null) {
            headerCount++;
        }
        if (doubtInfo != null) {
            headerCount++;
        }
        if (proveInfo != null) {
            headerCount++;
        }
        if (volunteerInfo != null) {
            headerCount++;
        }
        // The trend and comment headers exist only when their lists have entries, which matches
        // isTrendHeaderPosition and isCommentHeaderPosition.
        if (!trendList.isEmpty()) {
            headerCount++;
        }
        if (!commentTrends.isEmpty()) {
            headerCount++;
        }
        return headerCount;
    }

    /**
     * Single rows plus list rows. Example: project, description, visible covers, a verify header,
     * two verify rows, a prove bean, three trends and two comments give 7 single rows plus 2 + 3 +
     * 2, so 14 rows.
     */
    @Override
    public int getItemCount() {
        int headerCount = getHeaderCount();
        return headerCount + verifyList.size() + trendList.size() + commentTrends.size();
    }

    /**
     * Checks the sections in list order and returns the first one whose position range holds the
     * position. Each check requires its section to be present, so an absent section never claims a
     * position that belongs to the next one.
     */
    @Override
    public int getItemViewType(int position) {
        if (isProjectInfoPosition(position)) {
            return TYPE_PROJECT_HEADER;
        } else if (isCrossPosition(position)) {
            return TYPE_RED_CROSS_DETAIL;
        } else if (isDescriptionPosition(position)) {
            return TYPE_PROJECT_DESCRIPTION;
        } else if (isCoverPosition(position)) {
            return TYPE_PROJECT_COVERS;
        } else if (isVerifyHeaderPosition(position)) {
            return TYPE_VERIFY_HEADER;
        } else if (isVerifyItemPosition(position)) {
            return TYPE_VERIFY_ITEM;
        } else if (isDoubtPosition(position)) {
            return TYPE_QUERY;
        } else if (isVolunteerPosition(position)) {
            return TYPE_VOLUNTEER;
        } else if (isProveEmptyPosition(position)) {
            return TYPE_PROVE_EMPTY;
        } else if (isProveItemPosition(position)) {
            return TYPE_PROVE_ITEM;
        } else if (isTrendHeaderPosition(position)) {
            return TYPE_TREND_HEADER;
        } else if (isTrendItemPosition(position)) {
            return TYPE_TREND_ITEM;
        } else if (isCommentHeaderPosition(position)) {
            return TYPE_COMMENT_HEADER;
        } else if (isCommentItemPosition(position)) {
            return TYPE_COMMENT_ITEM;
        }
        // Thrown for a position that no section matches, such as one at or beyond getItemCount
        // when the data and the count disagree.
        throw new IllegalArgumentException("wrong position: " + position);
    }

    //项目状态、标题部分
    private boolean isProjectInfoPosition(int position) {
        return projectInfo != null && position == getProjectInfoPosition();
    }

    /**
     * The project header, when present, is always the first row.
     */
    private int getProjectInfoPosition() {
        return getBaseCount() + 0;
    }

    //红十字详情部分
    private boolean isCrossPosition(int position) {
        return crossInfo != null && position == getCrossPosition();
    }

    private int getCrossPosition() {
        // Each later section position adds 1 for every earlier single-row section that is present,
        // plus the verify list size. In the example under getItemCount: project 0, description 1,
        // covers 2, verify header 3.
        return getBaseCount() + (((projectInfo != null) ? 1 : 0) + 0);
    }

    //项目描述部分
    private boolean isDescriptionPosition(int position) {
        return descriptionInfo != null && position == getDescriptionPosition();
    }

    private int getDescriptionPosition() {
        return getBaseCount() + (((projectInfo != null) ? 1 : 0) + ((crossInfo != null) ? 1 : 0) + 0);
    }

    //项目封面
    private boolean isCoverPosition(int position) {
        return coverInfo.isCoverVisible() && position == getCoverPosition();
    }

    private int getCoverPosition() {
        return getBaseCount() + (((projectInfo != null) ? 1 : 0) + ((crossInfo != null) ? 1 : 0) + ((descriptionInfo != null) ? 1 : 0) + 0);
    }

    //审核标题
    private boolean isVerifyHeaderPosition(int position) {
        return verifyHeader != null && position == getVerifyHeaderPosition();
    }

    private int getVerifyHeaderPosition() {
        // Covers count here through isCoverVisible, the same test used by getHeaderCount, so the
        // two stay in step only while that method returns the same value between calls.
        return getBaseCount() + (((projectInfo != null) ? 1 : 0) + ((crossInfo != null) ? 1 : 0) + ((descriptionInfo != null) ? 1 : 0) + ((coverInfo.isCoverVisible()) ? 1 : 0) + 0);
    }

    //审核内容
    private boolean isVerifyItemPosition(int position) {
        // Verify rows span a closed range of verifyList.size() positions; with start 4 and two
        // entries the range is 4 to 5.
        if (verifyList.isEmpty()) return false;
        int size = verifyList.size();
        int startPosition = getVerifyStartPosition();
        int endPosition = startPosition + size - 1;
        return position >= startPosition && position <= endPosition;
    }

    private int getVerifyStartPosition() {
        // Same sum as getVerifyHeaderPosition plus one for the header when it exists, written in a
        // different order; the order of the terms does not change the result.
        return getBaseCount() + ((projectInfo != null ? 1 : 0) + (crossInfo != null ? 1 : 0) + ((verifyHeader != null) ? 1 : 0) + (descriptionInfo != null ? 1 : 0) + ((coverInfo.isCoverVisible()) ? 1 : 0) + 0);
    }

    /**
     * Assumes the position is inside the verify range; a position outside it makes verifyList.get
     * throw IndexOutOfBoundsException.
     */
    private ProjectVerifyBean getVerifyItem(int position) {
        return verifyList.get(position - getVerifyStartPosition());
    }

    //质疑
    private boolean isDoubtPosition(int position) {
        return doubtInfo != null && position == getDoubtPosition();
    }

    /**
     * Comes right after the verify rows. It is public, so outside code can ask where the doubt row
     * sits, for example to scroll to it.
     */
    public int getDoubtPosition() {
        return getBaseCount() + (((projectInfo != null) ? 1 : 0) + ((crossInfo != null) ? 1 : 0) + ((descriptionInfo != null) ? 1 : 0) + ((coverInfo.isCoverVisible()) ? 1 : 0) + ((verifyHeader != null) ? 1 : 0) + (!verifyList.isEmpty() ? verifyList.size() : 0) + 0);
    }

    //志愿者
    private boolean isVolunteerPosition(int position) {
        return volunteerInfo != null && position == getVolunteerPosition();
    }

    private int getVolunteerPosition() {
        return getBaseCount() + (((projectInfo != null) ? 1 : 0) + ((crossInfo != null) ? 1 : 0) + ((descriptionInfo != null) ? 1 : 0) + ((coverInfo.isCoverVisible()) ? 1 : 0) + ((verifyHeader != null) ? 1 : 0) + (!verifyList.isEmpty() ? verifyList.size() : 0) + ((doubtInfo != null) ? 1 : 0) + 0);
    }

    //Item证据
    private boolean isProveItemPosition(int position) {
        // The prove section always has one row at getProvePosition. Which holder it gets depends
        // on proveInfo.items: non-empty selects the filled row. items must be non-null whenever
        // proveInfo is set.
        if (proveInfo == null || position != getProvePosition()) {
            return false;
        }
        return !proveInfo.items.isEmpty();
    }

    //空证据
    private boolean isProveEmptyPosition(int position) {
        // Checked before the filled prove row in getItemViewType; the two tests exclude each
        // other, so the order makes no difference to the result.
        if (proveInfo == null || position != getProvePosition()) {
            return false;
        }
        return proveInfo.items.isEmpty();
    }

    /**
     * In the getItemCount example no doubt or volunteer row exists, so the prove row lands at 6.
     */
    private int getProvePosition() {
        return getBaseCount() + (((projectInfo != null) ? 1 : 0) + ((crossInfo != null) ? 1 : 0) + ((descriptionInfo != null) ? 1 : 0) + ((coverInfo.isCoverVisible()) ? 1 : 0) + ((verifyHeader != null) ? 1 : 0) + (!verifyList.isEmpty() ? verifyList.size() : 0) + ((doubtInfo != null) ? 1 : 0) + ((volunteerInfo != null) ? 1 : 0) + 0);
    }

    //动态标签
    private boolean isTrendHeaderPosition(int position) {
        return !trendList.isEmpty() && position == getTrendHeaderPosition();
    }

    /**
     * Adds one for the prove row. In the example the trend header is at 7 and the trends fill 8 to
     * 10.
     */
    private int getTrendHeaderPosition() {
        return getBaseCount() + (((projectInfo != null) ? 1 : 0) + ((crossInfo != null) ? 1 : 0) + ((descriptionInfo != null) ? 1 : 0) + ((coverInfo.isCoverVisible()) ? 1 : 0) + ((verifyHeader != null) ? 1 : 0) + (!verifyList.isEmpty() ? verifyList.size() : 0) + ((doubtInfo != null) ? 1 : 0) + ((volunteerInfo != null) ? 1 : 0) + ((proveInfo != null) ? 1 : 0) + 0);
    }

    //动态
    private boolean isTrendItemPosition(int position) {
        if (trendList.isEmpty()) return false;
        int size = trendList.size();
        // Trend rows begin right after the trend header, and this range has the same bounds that
        // getTrendItem uses for its index.
        int startPosition = getTrendHeaderPosition() + 1;
        int endPosition = startPosition + size - 1;
        return position >= startPosition && position <= endPosition;
    }

    private TrendBean getTrendItem(int position) {
        return trendList.get(position - (getTrendHeaderPosition() + 1));
    }

    //评论标签
    private boolean isCommentHeaderPosition(int position) {
        return !commentTrends.isEmpty() && position == getCommentHeaderPosition();
    }

    private int getCommentHeaderPosition() {
        // Same sum as getTrendHeaderPosition, kept separate because the trend block may be absent.
        int position = getBaseCount() + (((projectInfo != null) ? 1 : 0) + ((crossInfo != null) ? 1 : 0) + ((descriptionInfo != null) ? 1 : 0) + ((coverInfo.isCoverVisible()) ? 1 : 0) + ((verifyHeader != null) ? 1 : 0) + (!verifyList.isEmpty() ? verifyList.size() : 0) + ((doubtInfo != null) ? 1 : 0) + ((volunteerInfo != null) ? 1 : 0) + ((proveInfo != null) ? 1 : 0));
        // Skips the trend header and all trend rows when trends exist. In the example 7 + 3 + 1
        // gives the comment header at 11 and comments at 12 and 13.
        if (!trendList.isEmpty()) position += trendList.size() + 1;
        return position;
    }

    //评论
    private boolean isCommentItemPosition(int position) {
        if (commentTrends.isEmpty()) return false;
        int size = commentTrends.size();
        // Comment rows start right after their header and cover commentTrends.size() positions.
        int startPosition = getCommentHeaderPosition() + 1;
        int endPosition = startPosition + size - 1;
        return position >= startPosition && position <= endPosition;
    }

    /**
     * Returns null instead of throwing when the computed index falls outside commentTrends, so
     * every caller must check for null.
     */
    private TrendBean getCommentItem(int position) {
        try {
            return commentTrends.get(position - (getCommentHeaderPosition() + 1));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Holds the project header views; ButterKnife binds each annotated field by id from the
     * inflated item layout.
     */
    class VHHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.tv_createdAt)
        TextView tvCreatedAt;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_totalAmount)
        TextView tvTotalAmount;
        @Bind(R.id.tv_currentAmount)
        TextView tvCurrentAmount;
        @Bind(R.id.tv_backedCount)
        TextView tvBackedCount;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.iv_close)
        ImageView ivClose;
        @Bind(R.id.tv_backer_count)
        TextView tvBackerCount;
        @Bind(R.id.tv_company_name)
        TextView tvCompanyName;
        @Bind(R.id.iv_company_logo)
        ImageView ivCompanyLogo;
        @Bind(R.id.iv_divider_add)
        ImageView ivDividerAdd;
        @Bind(R.id.ll_avatar)
        LinearLayout llAvatar;
        @Bind(R.id.ll_company)
        LinearLayout llCompany;
        @Bind(R.id.ll_support_num)
        LinearLayout llSupportNum;
        @Bind(R.id.divider_support)
        View dividerSupport;
        @Bind(R.id.avatar_layout)
        AvatarLayout avatarLayout;

        public VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Three labels for the cross section, filled directly from crossInfo on bind.
     */
    class VHCross extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_amount_content)
        TextView tvAmountContent;
        @Bind(R.id.tv_source_content)
        TextView tvSourceContent;
        @Bind(R.id.tv_hospital_content)
        TextView tvHospitalContent;

        public VHCross(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the description text and the mosaic view that takes its place when the description
     * state is -1.
     */
    class VHDescription extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_description)
        TextView tvDescription;
        @Bind(R.id.ll_mosaic)
        View mosaicParent;

        public VHDescription(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Hosts the cover grid and also receives its photo taps.
     */
    class VHCover extends RecyclerView.ViewHolder implements ProjectDetailPhotoAdapter.OnPhotoClickListener {
        @Bind(R.id.rv_covers)
        RecyclerView rvCovers;

        public VHCover(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The inner photo adapter is created once per holder and reused on every bind; the
            // bind only swaps its data.
            ProjectDetailPhotoAdapter adapter = new ProjectDetailPhotoAdapter(context, R.layout.item_project_detail_photo_85);
            rvCovers.setHasFixedSize(true);
            // Four-column grid; setHasFixedSize tells RecyclerView that changes to the adapter's
            // content do not change this grid's own size.
            rvCovers.setLayoutManager(new GridLayoutManager(context, 4));
            rvCovers.setAdapter(adapter);
            adapter.setOnPhotoClickListener(this);
        }

        /**
         * Tapped photos are reported with coverInfo.coverUrls, not with the covers list used for
         * binding, so the position index must line up across both lists.
         */
        @Override
        public void onPhotoClick(ImageView view, int position) {
            if (listener == null) return;
            // Nothing is sent when no URL list exists, which keeps the listener from getting a
            // null or empty gallery.
            if (coverInfo.coverUrls == null || coverInfo.coverUrls.isEmpty()) {
                return;
            }
            listener.onPhotoClick(rvCovers, coverInfo.coverUrls, position);
        }
    }

    /**
     * The title view is bound through the support library's shared title id rather than an
     * app-specific id.
     */
    class VHVerifyHeader extends RecyclerView.ViewHolder {
        @Bind(android.support.v4.R.id.title)
        TextView title;

        public VHVerifyHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Hosts one verify row; the whole row is the tap target.
     */
    class VHVerifyItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.img_cat)
        CatContentView imgCat;
        @Bind(R.id.tvFirst)
        TextView tvFirst;
        @Bind(R.id.ivFirst)
        ImageView ivFirst;
        @Bind(R.id.tvSecond)
        TextView tvSecond;
        @Bind(R.id.ivSecond)
        ImageView ivSecond;
        @Bind(R.id.tvThird)
        TextView tvThird;

        public VHVerifyItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sets the label text of the CatContentView from a string resource, with start and
            // vertical-center gravity and the value 5.
            imgCat.setLabel(context.getResources().getString(R.string.data_review), Gravity.START | Gravity.CENTER_VERTICAL, 5);
            itemView.setOnClickListener(this);
        }

        /**
         * Taps on the whole row land here. It may report both a hospital and a transfer for one
         * item.
         */
        @Override
        public void onClick(View v) {
            if (listener == null) return;
            int position = getAdapterPosition();
            // NO_POSITION occurs while the row is being removed or before a pending layout;
            // mapping it would compute a negative verify index.
            if (position == RecyclerView.NO_POSITION) return;
            ProjectVerifyBean verify = getVerifyItem(position);
            if (verify.hospital != null) {
                listener.onHospitalSelected(verify.hospital.name);
            }
            if (verify.transfer != null) {
                listener.onTransferSelected();
            }
        }
    }

    /**
     * Hosts the doubt block; only the third text view takes taps.
     */
    class VHDoubt extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_doubt_first)
        TextView tvFirst;
        @Bind(R.id.tv_doubt_second)
        TextView tvSecond;
        @Bind(R.id.tv_doubt_third)
        TextView tvThird;

        public VHDoubt(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only tvThird is wired, so taps on the first two texts do nothing.
            tvThird.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) return;
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onDoubtSelected();
        }
    }

    /**
     * Has no bound views and no branch in onBindViewHolder; the inflated layout is shown
     * unchanged.
     */
    class VHVolunteer extends RecyclerView.ViewHolder {
        public VHVolunteer(View itemView) {
            super(itemView);
        }
    }

    /**
     * Hosts the filled prove row with its horizontal evidence list, a done button and a more
     * control.
     */
    class VHProveItem extends RecyclerView.ViewHolder implements View.OnClickListener, ProjectDetailProveAdapter.OnProveListener {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.rv_prove_list)
        RecyclerView proveList;
        /**
         * Kept so onBindViewHolder can collapse the whole row when proveVisible is false.
         */
        View rootView;

        public VHProveItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            itemView.findViewById(R.id.rv_prove_more).setOnClickListener(this);
            itemView.findViewById(R.id.tv_done).setOnClickListener(this);
            ProjectDetailProveAdapter adapter = new ProjectDetailProveAdapter(context);
            adapter.setOnProveListener(this);
            proveList.setHasFixedSize(true);
            proveList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            proveList.setAdapter(adapter);
        }

        /**
         * Called by the inner prove adapter. The new content is written straight into the shared
         * proveInfo bean, so it survives rebinds and can be read from that bean.
         */
        @Override
        public void onProveContentChanged(String content) {
            proveInfo.content = content;
            // Rebinding the prove row refreshes tvContent from the bean and hands the updated bean
            // to the inner adapter again.
            notifyItemChanged(getProvePosition());
        }

        /**
         * Dispatches by view id: tv_done goes to onPrimaryAction and rv_prove_more to
         * onSecondaryAction; other ids are ignored.
         */
        @Override
        public void onClick(View v) {
            if (listener == null) return;
            switch (v.getId()) {
                case R.id.tv_done:
                    listener.onPrimaryAction();
                    break;
                case R.id.rv_prove_more:
                    listener.onSecondaryAction();
                    break;
            }
        }
    }

    /**
     * Placeholder row used when the prove bean has no items.
     */
    class VHProveEmpty extends RecyclerView.ViewHolder implements View.OnClickListener {
        View rootView;

        public VHProveEmpty(View itemView) {
            super(itemView);
            this.rootView = itemView;
            itemView.findViewById(R.id.empty).setOnClickListener(this);
        }

        /**
         * A tap on the empty view leads to the same onPrimaryAction as the done button in the
         * filled prove row.
         */
        @Override
        public void onClick(View v) {
            listener.onPrimaryAction();
        }
    }

    /**
     * Static trend header with no bound views and no bind branch.
     */
    class VHTrendHeader extends RecyclerView.ViewHolder {
        public VHTrendHeader(View itemView) {
            super(itemView);
        }
    }

    /**
     * Hosts one trend row and takes taps from its buttons, from its photo grid and from its nested
     * comment list.
     */
    class VHTrendItem extends RecyclerView.ViewHolder implements View.OnClickListener, ProjectDetailPhotoAdapter.OnPhotoClickListener, TrendCommentAdapter.OnCommentClickListener {

        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @Bind(R.id.iv_avatar_flag)
        ImageView ivAvatarFlag;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        EmojiconTextView tvContent;
        @Bind(R.id.iv_live_cover)
        ImageView ivLiveCover;
        @Bind(R.id.fl_stream)
        View flStream;
        @Bind(R.id.rv_trend_cover)
        RecyclerView rvTrendCover;
        @Bind(R.id.iv_project_img)
        ImageView ivProjectImg;
        @Bind(R.id.tv_project_name)
        TextView tvProjectName;
        @Bind(R.id.tv_sub_title)
        TextView tvSubTitle;
        @Bind(R.id.tv_project_info)
        TextView tvProjectInfo;
        @Bind(R.id.rl_project)
        RelativeLayout rlProject;
        @Bind(R.id.iv_comment)
        ImageView ivComment;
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
            // The live cover and linked-project block get click listeners, but onClick only
            // handles iv_comment and tv_show_more_comment, so taps on those two views are ignored.
            ivLiveCover.setOnClickListener(this);
            ivComment.setOnClickListener(this);
            rlProject.setOnClickListener(this);
            tvShowMoreComment.setOnClickListener(this);
            // Photo grid and comment list adapters are created once here and reused on every bind;
            // onBindViewHolder relies on them being present.
            ProjectDetailPhotoAdapter adapter = new ProjectDetailPhotoAdapter(context, R.layout.item_project_detail_photo_85);
            rvTrendCover.setHasFixedSize(true);
            rvTrendCover.setLayoutManager(new GridLayoutManager(context, 4));
            rvTrendCover.setAdapter(adapter);
            adapter.setOnPhotoClickListener(this);
            // The nested comment adapter calls back into onItemClick below with the index of the
            // tapped comment.
            TrendCommentAdapter commentAdapter = new TrendCommentAdapter();
            rvCommentList.setLayoutManager(new LinearLayoutManager(context));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(commentAdapter);
            commentAdapter.setOnCommentClickListener(this);
        }

        /**
         * position here is the index inside the nested comment list; the trend's own row index
         * comes from getAdapterPosition.
         */
        @Override
        public void onItemClick(int position) {
            if (listener == null) return;
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            // Assumes the row is still a trend row; getTrendItem maps it into trendList by offset.
            TrendBean trendBean = getTrendItem(adapterPosition);
            // Records the tap as trend type 0 with the sub-index of the comment, before the
            // listener is notified.
            setSelectedPosition(adapterPosition);
            setSelectedSubPosition(position);
            setSelectedType(0);
            // Reads the comment straight from the trend's list, so the nested list must still
            // match trend.comments and the comment needs a non-null sender.
            TrendCommentBean comment = trendBean.comments.get(position);
            listener.onCommentClick(comment.sender.uuid, "comment", comment.commentId);
        }

        /**
         * Handles the row's own buttons; both cases first record the row with sub-position -1 and
         * type 0.
         */
        @Override
        public void onClick(View v) {
            if (listener == null) return;
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            TrendBean trendBean = getTrendItem(position);
            switch (v.getId()) {
                case R.id.iv_comment:
                    setSelectedPosition(position);
                    setSelectedSubPosition(-1);
                    setSelectedType(0);
                    listener.onTrendClick(trendBean.entity, trendBean.id);
                    break;
                case R.id.tv_show_more_comment:
                    // Show-more needs at least one loaded comment because it sends the id of the
                    // last one.
                    if (trendBean.comments == null || trendBean.comments.size() <= 0) return;
                    // Clearing the bean flag keeps the label hidden on later binds; hiding the
                    // view as well updates the screen at once without a rebind.
                    trendBean.showMoreComment = false;
                    tvShowMoreComment.setVisibility(View.GONE);
                    setSelectedPosition(position);
                    setSelectedSubPosition(-1);
                    setSelectedType(0);
                    // The last comment's id goes to the listener; with three loaded comments this
                    // is the id at index 2.
                    TrendCommentBean lastComment = trendBean.comments.get(trendBean.comments.size() - 1);
                    listener.onCommentMoreClick(lastComment.commentId);
                    break;
            }
        }

        @Override
        public void onPhotoClick(ImageView view, int position) {
            if (listener == null) return;
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            TrendBean trendBean = getTrendItem(adapterPosition);
            listener.onPhotoClick(rvTrendCover, trendBean.images, position);
        }
    }

    /**
     * Shows how many comment rows exist, taken from commentTrends.size() at bind time.
     */
    class VHCommentHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_support_amount)
        TextView tvSupportAmount;

        public VHCommentHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Hosts one comment row: its nested reply list, a comment button and a show-more label.
     */
    class VHCommentItem extends RecyclerView.ViewHolder implements View.OnClickListener, TrendCommentAdapter.OnCommentClickListener {
        @Bind(R.id.tv_show_more_comment)
        TextView tvShowMoreComment;
        @Bind(R.id.tv_content)
        EmojiconTextView tvContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @Bind(R.id.rv_comment_list)
        RecyclerView rvCommentList;
        @Bind(R.id.iv_flag)
        ImageView ivFlag;
        @Bind(R.id.iv_common)
        ImageView ivCommon;
        @Bind(R.id.tv_market)
        TextView tvMarket;
        @Bind(R.id.ll_comment_list)
        LinearLayout llCommentList;

        public VHCommentItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivCommon.setOnClickListener(this);
            tvShowMoreComment.setOnClickListener(this);
            TrendCommentAdapter commentAdapter = new TrendCommentAdapter();
            commentAdapter.setOnCommentClickListener(this);
            rvCommentList.setLayoutManager(new LinearLayoutManager(context));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(commentAdapter);
        }

        /**
         * Returns null when getComment finds nothing, so callers can stop on a missing id.
         */
        private String getCommentId(int parentPosition, int position) {
            TrendCommentBean comment = getComment(parentPosition, position);
            if (comment != null) {
                return comment.commentId;
            }
            return null;
        }

        private String getSenderUuid(int parentPosition, int position) {
            TrendCommentBean comment = getComment(parentPosition, position);
            if (comment != null && comment.sender != null) {
                return comment.sender.uuid;
            }
            return null;
        }

        /**
         * Null-safe lookup: a missing row, a missing comment list or an out-of-range index all
         * give null; an index error is also logged.
         */
        private TrendCommentBean getComment(int parentPosition, int position) {
            TrendBean trendBean = getCommentItem(parentPosition);
            if (trendBean != null && trendBean.comments != null) {
                try {
                    return trendBean.comments.get(position);
                } catch (Exception e) {
                    Logger.logError("getCommentDetail error: " + e.getMessage());
                }
            }
            return null;
        }

        /**
         * Unlike the trend row, this handler looks the comment up defensively and sends nothing
         * when the sender uuid or the comment id is empty.
         */
        @Override
        public void onItemClick(int position) {
            if (listener == null) return;
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            // The selection is recorded as type 1 before the uuid and id checks, so it changes
            // even when the tap is not reported.
            setSelectedPosition(adapterPosition);
            setSelectedSubPosition(position);
            setSelectedType(1);
            String uuid = getSenderUuid(adapterPosition, position);
            if (TextUtils.isEmpty(uuid)) return;
            String commentId = getCommentId(adapterPosition, position);
            if (TextUtils.isEmpty(commentId)) return;
            listener.onCommentClick(uuid, "comment", commentId);
        }

        /**
         * Both cases look up the row again through getCommentItem and give up when it returns
         * null.
         */
        @Override
        public void onClick(View v) {
            if (listener == null) return;
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                // The comment button reports the row under the fixed entity "order" together with
                // the trend's id, after recording sub-position -1 and type 1.
                case R.id.iv_common:
                    TrendBean trendBean = getCommentItem(position);
                    if (trendBean == null) return;
                    setSelectedPosition(position);
                    setSelectedSubPosition(-1);
                    setSelectedType(1);
                    listener.onTrendClick("order", trendBean.id);
                    break;
                case R.id.tv_show_more_comment:
                    TrendBean trendBean2 = getCommentItem(position);
                    if (trendBean2 == null) return;
                    if (trendBean2.comments == null || trendBean2.comments.isEmpty()) return;
                    // Same show-more rule as trend rows: the bean flag is cleared so rebinds keep
                    // the label hidden, and the view is hidden at once.
                    trendBean2.showMoreComment = false;
                    tvShowMoreComment.setVisibility(View.GONE);
                    setSelectedPosition(position);
                    setSelectedSubPosition(-1);
                    setSelectedType(1);
                    // Any failure while reading the last comment or notifying the listener is
                    // caught and printed, so the tap ends without an exception.
                    try {
                        TrendCommentBean lastComment = trendBean2.comments.get(trendBean2.comments.size() - 1);
                        listener.onCommentMoreClick(lastComment.commentId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Adds the project-specific actions. onPhotoClick, onCommentClick, onTrendClick and
     * onCommentMoreClick, which the holders also call, are not declared here and so come from
     * ProjectDetailActionListener.
     */
    public interface ProjectDetailLoveListener extends ProjectDetailActionListener {
        void onPrimaryAction();

        void onSecondaryAction();

        void onHospitalSelected(String name);

        void onTransferSelected();

        void onDoubtSelected();
    }
}
