/*
 * Feeds a RecyclerView with project-template cards under an optional banner row, or with a single
 * login row when the adapter is unavailable. Positions run from the base offset, which is 0: one
 * banner row when bannerList is non-empty, then one row per template. getHeaderCount gives the
 * index of the first template row, and getItem subtracts it. While available is false, addAll,
 * clear and setBanners do nothing and the item count is exactly one. The card layout is chosen
 * from each template's type string: "life" uses the first layout, "sale", "love" and "dream" use
 * the third, and any other string throws.
 */
package com.melsarix.social.ui.adapter.project;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.ui.adapter.FirstBannerAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.ColorSpanUtils;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.widget.lvmaomao.avatar.AvatarLayout;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.lorbebex.library.banner.DdBanner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProjectTemplateLoveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Template rows in display order; row i of this list sits at adapter position i +
     * getHeaderCount().
     */
    private ArrayList<ProjectTemplateBean> templateList;
    private ArrayList<BannerBean> bannerList;
    private OnTemplateActionListener listener;
    /**
     * When false, the list shows only the unavailable row, which holds the login button.
     */
    private boolean available = true;//默认可用

    /**
     * Read only when the banner row is bound; it takes effect only when there are two or more
     * banners.
     */
    private boolean bannerAutoPlay;

    public ProjectTemplateLoveAdapter(Context context) {
        this.context = context;
        this.templateList = new ArrayList<>();
        this.bannerList = new ArrayList<>();
    }

    public ProjectTemplateLoveAdapter(Context context, boolean available) {
        this(context);
        this.available = available;
    }

    /**
     * Null or empty input is ignored. The start position is taken before the list grows: with one
     * banner and 3 templates, adding 2 reports an insert of 2 rows at 3 + 1 = 4.
     */
    public void addAll(List<ProjectTemplateBean> items) {
        if (!available) {//策略不可用
            return;
        }

        if (items != null && !items.isEmpty()) {
            int previousCount = templateList.size();
            int positionStart = previousCount + getHeaderCount();

            templateList.addAll(items);
            notifyItemRangeInserted(positionStart, items.size());
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it send no
     * notifications.
     */
    public ArrayList<ProjectTemplateBean> getTemplates() {
        return templateList;
    }

    /**
     * The count is captured before clearing. With a banner and 5 templates, this reports positions
     * 1 to 5 as removed.
     */
    public void clear() {
        if (!available) {
            return;
        }
        if (templateList.isEmpty()) {
            return;
        }

        int previousCount = templateList.size();
        templateList.clear();
        notifyItemRangeRemoved(getHeaderCount(), previousCount);
    }

    public ArrayList<BannerBean> getBanners() {
        return bannerList;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order for a reason: with a banner, position 0 must be matched as
        // the banner before any template check, because getItem(0) would index the template list
        // at -1.
        if (isUnavailablePosition(position)) {
            return Type_Unavailable;
        }
        if (isBannerPosition(position)) {
            return Type_Banner;
        }
        if (isLifeTemplate(position)) {
            return Type_First;
        }
        if (isSupportedTemplate(position)) {
            return Type_Third;
        }
        // Reached for a template type string that is not one of "life", "sale", "love" or "dream".
        throw new IllegalArgumentException("Wrong project template");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each type constant returned by getItemViewType maps to one layout and holder class; an
        // unmatched value throws.
        if (viewType == Type_First) {
            View view = inflater.inflate(R.layout.item_project_template_first, parent, false);
            return new FirstItemViewHolder(view);
        } else if (viewType == Type_Banner) {
            View view = inflater.inflate(R.layout.layout_common_banner, parent, false);
            return new VHBanner(view);
        } else if (viewType == Type_Unavailable) {
            View view = inflater.inflate(R.layout.layout_love_browse_unavailable, parent, false);
            return new UnavailableViewHolder(view);
        } else if (viewType == Type_Third) {
            View view = inflater.inflate(R.layout.item_project_template_third, parent, false);
            return new ThirdItemViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " +
                    viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FirstItemViewHolder) {
            FirstItemViewHolder firstItemHolder = (FirstItemViewHolder) holder;
            ProjectTemplateBean template = getItem(position);

            //图片
            List<CommonCoverBean> cover = template.cover;
            // The nested photo adapter was created in the holder constructor and is fetched back
            // by casting getAdapter().
            if (cover == null || cover.isEmpty()) {
                firstItemHolder.photoList.setVisibility(View.GONE);
            } else {
                firstItemHolder.photoList.setVisibility(View.VISIBLE);
                ProjectPhotoAdapter photoAdapter = (ProjectPhotoAdapter) firstItemHolder.photoList.getAdapter();
                photoAdapter.setCovers(template.cover);
            }

            // The divider is hidden when there are fewer than 11 backers and shown otherwise, so a
            // recycled holder does not keep an earlier state. The backer list must not be null.
            if (template.backer.size() < 11) {
                firstItemHolder.avatarDivider.setVisibility(View.GONE);
            } else {
                firstItemHolder.avatarDivider.setVisibility(View.VISIBLE);
            }
            firstItemHolder.avatarLayout.setAvatars(template.backer);

            firstItemHolder.locationView.setText(template.location);
            firstItemHolder.titleView.setText(template.title);
            firstItemHolder.descriptionView.setText(template.description);
            // The string resource is formatted with the count, then passed to ColorSpanUtils with
            // the card's text color and two fixed numbers, which change from field to field.
            SpannableString backerCountString = ColorSpanUtils
                    .createColorSpan(context.getString(R.string.project_template_backer_count, template.backerCount),
                            0xFF4A4A4A, 2, 3);
            firstItemHolder.backerCountView.setText(backerCountString);

            //总额
            firstItemHolder.totalAmountView.setText(formatTotalAmount(template.totalAmount));

            //花蜜
            SpannableString currentAmountString = ColorSpanUtils
                    .createColorSpan(context.getString(R.string.project_template_current_amount, template.currentAmount),
                            0xFF4A4A4A, 2, 1);
            firstItemHolder.currentAmountView.setText(currentAmountString);

            //年化收益
            SpannableString annualizedYieldString = ColorSpanUtils
                    .createColorSpan(context.getString(R.string.project_template_annualized_yield, template.annualizedYield),
                            0xFF4A4A4A, 4, 1);
            firstItemHolder.annualizedYieldView.setText(annualizedYieldString);
        } else if (holder instanceof VHBanner) {
            // The banner view and its FirstBannerAdapter are built once per holder in the VHBanner
            // constructor.
            DdBanner ddBanner = ((VHBanner) holder).ddBanner;
            FirstBannerAdapter bannerAdapter = (FirstBannerAdapter) ddBanner.getAdapter();

            // Auto-play is started only for two or more banners with bannerAutoPlay on; in every
            // other case it is stopped, so a rebound or recycled banner never keeps playing.
            boolean multi = !bannerList.isEmpty() && (bannerList.size() >= 2);
            if (multi && bannerAutoPlay) {
                ddBanner.startAutoPlay();
            } else {
                ddBanner.stopAutoPlay();//stop
            }

            bannerAdapter.setData(bannerList);
        } else if (holder instanceof ThirdItemViewHolder) {
            ProjectTemplateBean template = getItem(position);
            ThirdItemViewHolder thirdItemHolder = (ThirdItemViewHolder) holder;
            //图片
            List<CommonCoverBean> cover = template.cover;
            // Same handling as the first card: hide the strip for no covers, otherwise hand the
            // covers to the strip's own adapter.
            if (cover == null || cover.isEmpty()) {
                thirdItemHolder.photoList.setVisibility(View.GONE);
            } else {

                thirdItemHolder.photoList.setVisibility(View.VISIBLE);
                ProjectPhotoAdapter photoAdapter = (ProjectPhotoAdapter) thirdItemHolder.photoList.getAdapter();
                photoAdapter.setCovers(cover);
            }

            // Same rule of 11 backers as the first card; backer must not be null.
            if (template.backer.size() < 11) {
                thirdItemHolder.avatarDivider.setVisibility(View.GONE);
            } else {
                thirdItemHolder.avatarDivider.setVisibility(View.VISIBLE);
            }
            // The initiator avatar is loaded only while AppContext reports the activity as not
            // finishing, and template.user must not be null.
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(template.user.avatarThumb);
                request.placeholder(R.mipmap.ic_avatar_default).
                        error(R.mipmap.ic_avatar_default);
                request.into(thirdItemHolder.avatarView);
            }
            thirdItemHolder.nameView.setText(template.user.nickname);
            String time = DateUtils.formatRelativeSeconds(template.createdAt);
            thirdItemHolder.timeView.setText(time);
            thirdItemHolder.titleView.setText(template.title);
            thirdItemHolder.descriptionView.setText(template.description);
            SpannableString backerCountString = ColorSpanUtils
                    .createColorSpan(context.getString(R.string.project_template_backer_count, template.backerCount),
                            0xFF4A4A4A, 2, 3);
            thirdItemHolder.backerCountView.setText(backerCountString);

            //总额
            thirdItemHolder.totalAmountView.setText(formatTotalAmount(template.totalAmount));

            //花蜜
            SpannableString currentAmountString = ColorSpanUtils
                    .createColorSpan(context.getString(R.string.project_template_current_amount, template.currentAmount),
                            0xFF4A4A4A, 2, 1);
            thirdItemHolder.currentAmountView.setText(currentAmountString);

            //项目进度
            SpannableString progressString = ColorSpanUtils
                    .createColorSpan(context.getString(R.string.project_template_progress, template.progress),
                            0xFF4A4A4A, 2, 1);
            thirdItemHolder.progressView.setText(progressString);
        } else if (holder instanceof UnavailableViewHolder) {
            //暂无可用
        }
    }

    /**
     * Parses the amount as a BigDecimal, so null or non-numeric text throws. Amounts below 10000
     * are shown as given through the normal resource. Larger ones are divided by 10000 through the
     * special resource: "25000" becomes "2.5", and "20000" becomes "2".
     */
    private SpannableString formatTotalAmount(String totalAmount) {
        int offset;
        int count;
        BigDecimal currentRaiseAmountBigDecimal = new BigDecimal(totalAmount);
        // The comparison uses the float value, so "9999.99" takes the first branch.
        float ratio = currentRaiseAmountBigDecimal.floatValue();
        if (ratio < 10000) {
            offset = 2;
            count = 1;
            return ColorSpanUtils.createColorSpan(context.getString(R.string.project_template_total_amount_normal, totalAmount),
                    0xFF4A4A4A, offset, count);
        } else {
            BigDecimal divisor = new BigDecimal(10000f);
            // divide without a rounding mode cannot throw here, because the divisor 10000 has only
            // the factors 2 and 5, so every quotient ends.
            String result = currentRaiseAmountBigDecimal.divide(divisor).toString();

            offset = 2;
            count = 2;
            return ColorSpanUtils.createColorSpan(context.getString(R.string.project_template_total_amount_special, result),
                    0xFF4A4A4A, offset, count);
        }
    }

    @Override
    public int getItemCount() {
        return computeItemCount();
    }

    /**
     * Examples: unavailable gives 1. Available with banners and 4 templates gives 0 + 1 + 4 = 5.
     * Available with nothing gives 0.
     */
    private int computeItemCount() {
        int paddingItemCount = getBaseOffset();

        if (!available) {
            return paddingItemCount + 1;//空列表布局
        }

        if (!bannerList.isEmpty()) {
            paddingItemCount++;
        }

        if (!templateList.isEmpty()) {
            paddingItemCount += templateList.size();
        }
        return paddingItemCount;
    }

    /**
     * Does not read available; the banner list is cleared when availability is turned off, so the
     * header count is then 0.
     */
    private int getHeaderCount() {
        int paddingItemCount = getBaseOffset();

        if (!bannerList.isEmpty()) {
            paddingItemCount++;
        }

        return paddingItemCount;
    }

    /**
     * The banner row and the unavailable row both sit at this offset, and they never show
     * together.
     */
    private int getBaseOffset() {
        return 0;
    }

    /**
     * The position must be a template row. With a banner, position 3 maps to list index 2.
     */
    private ProjectTemplateBean getItem(int position) {
        return templateList.get(position - getHeaderCount());
    }

    private int getBannerPosition() {
        return getBaseOffset();
    }

    private int getUnavailablePosition() {
        return getBaseOffset();
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Turning availability off removes all template rows, then the banner row, then inserts the
     * login row, so each notification matches the count at that moment. The banner row is reported
     * as removed only when banners existed. Turning it back on removes only the login row; the
     * lists are still empty at that point.
     */
    public void setAvailable(boolean available) {
        boolean notify = this.available && !available;
        if (notify) {
            this.available = false;

            // getHeaderCount still counts the banner at this point. With a banner and 3 templates,
            // the calls are: remove 3 rows at 1, remove row 0, then insert row 0.
            int previousCount = templateList.size();
            templateList.clear();
            notifyItemRangeRemoved(getHeaderCount(), previousCount);

            if (!bannerList.isEmpty()) {
                bannerList.clear();
                notifyItemRemoved(getBannerPosition());
            }

            notifyItemInserted(getUnavailablePosition());
        } else if (!this.available && available) {
            this.available = true;
            // The lists were cleared when availability was turned off and stay empty while it is
            // off, so the count drops from 1 to 0.
            notifyItemRemoved(getUnavailablePosition());
        }
    }

    /**
     * The empty-list and availability checks come before getItem, so no template is looked up in
     * those cases; the type string must not be null.
     */
    public boolean isSupportedTemplate(int position) {
        if (templateList.isEmpty()) {
            return false;
        }
        if (!available) {
            return false;
        }

        ProjectTemplateBean template = getItem(position);
        String type = template.template;
        return type.equals("sale") || type.equals("love") || type.equals("dream");
    }

    public boolean isLifeTemplate(int position) {
        // The empty check short-circuits before getItem; the template's type string must not be
        // null.
        return !templateList.isEmpty() && getItem(position).template.equals("life") && available;
    }

    public boolean isBannerPosition(int position) {
        // The banner can only occupy position 0, and only while available.
        return !bannerList.isEmpty() && position == getBannerPosition() && available;
    }

    public boolean isUnavailablePosition(int position) {
        return !available && position == getUnavailablePosition();
    }

    /**
     * One listener serves every holder type; with null, every click is ignored.
     */
    public void setTemplateActionListener(OnTemplateActionListener onLoginListener) {
        this.listener = onLoginListener;
    }

    /**
     * A null list is ignored. An empty list clears the stored banners and reports the banner row
     * as removed only if it existed.
     */
    public void setBanners(List<BannerBean> bannerBeanList) {
        if (!available) {
            return;
        }

        if (bannerBeanList == null) {
            return;
        }

        // Whether the list was empty is read before it is replaced. This decides between an
        // insert, when no banner row existed, a removal, when the new list is empty, and a change
        // of the existing row.
        boolean empty = bannerList.isEmpty();
        bannerList.clear();
        bannerList.addAll(bannerBeanList);
        if (empty) {
            if (!bannerList.isEmpty()) {
                notifyItemInserted(getBannerPosition());
            }
        } else if (bannerList.isEmpty()) {
            notifyItemRemoved(getBannerPosition());
        } else {
            notifyItemChanged(getBannerPosition());
        }
    }


    /**
     * Rebinds position 0 so the banner's start or stop logic runs again. When there is no banner,
     * whatever row sits at 0 is simply rebound.
     */
    public void setBannerAutoPlay(boolean autoPlay) {
        bannerAutoPlay = autoPlay;
        notifyItemChanged(0);
    }

    /**
     * onTemplateClick comes from "life" cards. onSaleClick, onDreamClick and onLoveClick come from
     * third-layout cards. onLoginClick comes from the unavailable row, and onActionBannerClick
     * from the banner row.
     */
    public interface OnTemplateActionListener {
        void onTemplateClick(String projectId);

        void onSaleClick(ProjectTemplateBean template);

        void onDreamClick(String projectId);

        void onLoveClick(String projectId);

        void onLoginClick();

        void onActionBannerClick(BannerBean banner);
    }

    class FirstItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AvatarLayout avatarLayout;//头像组
        private RecyclerView photoList;//图片缩略图列表
        private TextView locationView;//所在城市
        private TextView titleView;//标题
        private TextView descriptionView;//描述
        private TextView backerCountView;//支持人数
        private TextView totalAmountView;//累计金额
        private TextView currentAmountView;//当前花蜜
        private TextView annualizedYieldView;//年化收益
        /**
         * Divider next to the avatar group, shown only for 11 or more backers.
         */
        private View avatarDivider;

        public FirstItemViewHolder(View itemView) {
            super(itemView);
            ImageView logoView = (ImageView) itemView.findViewById(R.id.iv_brand);
            TextView nameView = (TextView) itemView.findViewById(R.id.tv_name);
            locationView = (TextView) itemView.findViewById(R.id.tv_location);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            backerCountView = (TextView) itemView.findViewById(R.id.tv_backer_count);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            totalAmountView = (TextView) itemView.findViewById(R.id.tv_total_amount);
            currentAmountView = (TextView) itemView.findViewById(R.id.tv_current_amount);
            annualizedYieldView = (TextView) itemView.findViewById(R.id.tv_annualized_yield);
            avatarLayout = (AvatarLayout) itemView.findViewById(R.id.avatar_layout);
            avatarDivider = itemView.findViewById(R.id.v_avatar);

            // Each holder owns one nested photo adapter, created here and reused on every bind.
            ProjectPhotoAdapter photoAdapter = new ProjectPhotoAdapter(context);
            photoList = (RecyclerView) itemView.findViewById(R.id.rv_project_photo);
            photoList.setHasFixedSize(true);
            photoList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            photoList.setItemAnimator(new DefaultItemAnimator());
            photoList.setAdapter(photoAdapter);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }

            // NO_POSITION means the holder is no longer tied to a row, for example during removal,
            // and getItem would then index outside the list.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            ProjectTemplateBean template = getItem(position);
            listener.onTemplateClick(template.uuid);
        }
    }

    class ThirdItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ProjectPhotoAdapter.OnPhotoClickListener {
        private CircleImageView avatarView;//发起人头像
        private TextView nameView;//发起人名称
        private TextView timeView;//发起时间
        private View avatarDivider;//支持者头像组左侧分隔线
        private RecyclerView photoList;//图片缩略图列表
        private TextView titleView;//标题
        private TextView descriptionView;//描述
        private TextView backerCountView;//支持人数
        private TextView totalAmountView;//累计金额
        private TextView currentAmountView;//当前花蜜
        private TextView progressView;//项目进度

        public ThirdItemViewHolder(View itemView) {
            super(itemView);
            //头部
            avatarView = (CircleImageView) itemView.findViewById(R.id.cv_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);

            //内容
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            backerCountView = (TextView) itemView.findViewById(R.id.tv_backer_count);
            totalAmountView = (TextView) itemView.findViewById(R.id.tv_total_amount);
            currentAmountView = (TextView) itemView.findViewById(R.id.tv_current_amount);
            progressView = (TextView) itemView.findViewById(R.id.tv_progress);

            avatarDivider = itemView.findViewById(R.id.v_avatar);

            ProjectPhotoAdapter photoAdapter = new ProjectPhotoAdapter(context);
            // Photo taps come back through onItemClick and go to the same dispatch as a tap on the
            // card.
            photoAdapter.setOnItemClickListener(this);
            photoList = (RecyclerView) itemView.findViewById(R.id.rv_project_photo);
            photoList.setHasFixedSize(true);
            photoList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            photoList.setItemAnimator(new DefaultItemAnimator());
            // Disabling nested scrolling stops the inner strip from taking part in the outer
            // list's nested scrolling.
            photoList.setNestedScrollingEnabled(false);//禁止滚动
            photoList.setAdapter(photoAdapter);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            dispatchCardClick();
        }

        /**
         * Calls the listener method that matches the template type. Any type other than "sale",
         * "dream" or "love" calls nothing; these are the same three that isSupportedTemplate
         * accepts.
         */
        private void dispatchCardClick() {
            if (listener == null) {
                return;
            }

            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            ProjectTemplateBean template = getItem(position);
            if (template.template.equals("sale")) {
                listener.onSaleClick(template);
            } else if (template.template.equals("dream")) {
                listener.onDreamClick(template.uuid);
            } else if (template.template.equals("love")) {
                listener.onLoveClick(template.uuid);
            }
        }

        @Override
        public void onItemClick() {
            dispatchCardClick();
        }
    }

    class UnavailableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Button loginButton;

        public UnavailableViewHolder(View itemView) {
            super(itemView);
            loginButton = (Button) itemView.findViewById(R.id.bt_login);
            loginButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }

            // Only the login button has this holder as its click listener.
            switch (v.getId()) {
                case R.id.bt_login:
                    listener.onLoginClick();
                    break;
            }
        }
    }

    class VHBanner extends RecyclerView.ViewHolder implements FirstBannerAdapter.OnBannerClickListener {
        @BindView(R.id.banner)
        DdBanner ddBanner;

        public VHBanner(View itemView) {
            super(itemView);
            // Must run before ddBanner is used below; the generated binding class fills the field.
            ButterKnife.bind(this, itemView);

            FirstBannerAdapter bannerAdapter = new FirstBannerAdapter(context);
            bannerAdapter.setOnBannerClickListener(this);
            // The banner is set to loop; auto-play is decided later, in onBindViewHolder.
            ddBanner.setLoop(true);
            ddBanner.setAdapter(bannerAdapter);
        }

        /**
         * Forwards the banner tapped in FirstBannerAdapter to the adapter-wide listener, if one is
         * set.
         */
        @Override
        public void onActionBannerClick(BannerBean banner) {
            if (listener != null) {
                listener.onActionBannerClick(banner);
            }
        }
    }

    /**
     * View type ids; they are only compared for equality, so each value must be distinct.
     */
    private static final int Type_Banner = 0;
    private static final int Type_First = 1;
    private static final int Type_Third = 3;
    private static final int Type_Unavailable = 7;
}
