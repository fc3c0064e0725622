/*
 * Builds one scrolling feed from up to three kinds of rows: an optional banner carousel, an
 * optional insurance image, then one card per project. Each row's position is worked out afresh
 * from which parts are present, so getItemCount, getItemViewType, getItem and the notify calls in
 * addAll, clear, setBanners and setInsurance all rely on the same offset rules. A project with
 * template life gets the first-type card, while sale, love, dream or live get the third-type card,
 * and any other template throws. Taps leave through a single OnItemActionListener that is read
 * when the tap happens.
 */
package com.melsarix.social.ui.adapter.project;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.InsuranceSummaryBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.ui.adapter.FirstBannerAdapter;
import com.melsarix.social.ui.adapter.project.tag.ProjectAttrTagsAdapter;
import com.melsarix.social.ui.adapter.tag.ProjectItemTagAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.ColorSpanUtils;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.Logger;
import com.melsarix.social.widget.lvmaomao.avatar.AvatarLayout;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.lorbebex.library.banner.DdBanner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProjectTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Project rows in display order; their adapter positions start at getProjectOffset().
     */
    private ArrayList<ProjectTemplateBean> projects;
    /**
     * All banners share one row, which exists only while this list is non-empty.
     */
    private ArrayList<BannerBean> banners;

    private OnItemActionListener listener;

    /**
     * Null means there is no insurance row.
     */
    private InsuranceSummaryBean insurance;

    /**
     * Read when the banner row binds; auto-play also needs at least two banners.
     */
    private boolean bannerAutoPlay;
    /**
     * Used to load images with Glide, format strings and build nested adapters; image loads are
     * skipped when AppContext.isActivityFinishing reports true for it.
     */
    private Context context;

    public ProjectTemplateAdapter(Context context) {
        this.context = context;
        projects = new ArrayList<>();
        banners = new ArrayList<>();
    }

    /**
     * The banner row sits right after the headers, so it is position 0 while there are none.
     */
    private int getBannerPosition() {
        return getHeaderCount();
    }

    /**
     * Example: a banner, an insurance entry and 5 projects give 0 + 1 + 1 + 5 = 7 rows.
     */
    private int computeItemCount() {
        int count = getHeaderCount();
        if (!banners.isEmpty()) {
            count += 1;
        }
        if (insurance != null) {
            count += 1;
        }
        if (!projects.isEmpty()) {
            count += projects.size();
        }
        return count;
    }

    /**
     * Turns an adapter position into an index into projects, so callers must pass a project row.
     * Example: with a banner and an insurance row, position 2 maps to projects[0].
     */
    private ProjectTemplateBean getItem(int position) {
        return projects.get(position - getProjectOffset());
    }

    public InsuranceSummaryBean getInsurance() {
        return insurance;
    }

    private int getHeaderCount() {
        // number of fixed headers placed before the banner; currently none
        return 0;
    }

    /**
     * The insurance check comes first because getInsurancePosition returns a position even when
     * there is no insurance row.
     */
    public boolean isInsurancePosition(int position) {
        return insurance != null && position == getInsurancePosition();
    }

    /**
     * Gives 1 when a banner row exists and 0 otherwise, while there are no headers.
     */
    public int getInsurancePosition() {
        int position = getHeaderCount();
        if (!banners.isEmpty()) {
            position += 1;
        }
        return position;
    }

    /**
     * True only for a project row whose template is sale, love, dream or live. Banner and
     * insurance positions fail the range check before any list lookup.
     */
    public boolean isThirdTypePosition(int position) {
        if (projects.isEmpty()) {
            return false;
        }

        int firstPosition = getProjectOffset();
        int lastPosition = firstPosition + projects.size() - 1;

        if (position < firstPosition || position > lastPosition) {
            return false;
        }

        ProjectTemplateBean bean = projects.get(position - firstPosition);

        // A null template throws here, because equals is called on it.
        return bean.template.equals("sale")
                || bean.template.equals("love")
                || bean.template.equals("dream")
                || bean.template.equals("live");
    }

    /**
     * Counts the rows before the first project: the headers, plus one each for a banner and an
     * insurance row when present. Example: a banner only gives 1.
     */
    private int getProjectOffset() {
        int offset = getHeaderCount();
        if (!banners.isEmpty()) {
            offset += 1;
        }
        if (insurance != null) {
            offset += 1;
        }
        return offset;
    }

    /**
     * Uses the same range check as isThirdTypePosition but matches only the life template.
     */
    public boolean isFirstTypePosition(int position) {
        if (projects.isEmpty()) {
            return false;
        }

        int firstPosition = getProjectOffset();
        int lastPosition = firstPosition + projects.size() - 1;

        if (position < firstPosition || position > lastPosition) {
            return false;
        }

        ProjectTemplateBean bean = projects.get(position - firstPosition);

        return bean.template.equals("life");
    }

    /**
     * New projects go after the existing ones, and the insert position is taken before the list
     * grows. Example: offset 2 and 3 existing projects make the insert start at position 5.
     */
    public void addAll(List<ProjectTemplateBean> projects) {
        if (projects == null || projects.isEmpty()) {
            return;
        }

        int startPosition = getProjectOffset() + this.projects.size();

        this.projects.addAll(projects);

        notifyItemRangeInserted(startPosition, projects.size());
    }

    /**
     * The size is saved before clearing because the removal notice needs how many rows went away;
     * banner and insurance rows stay.
     */
    public void clear() {
        if (projects.isEmpty()) {
            return;
        }

        int projectCount = projects.size();

        projects.clear();

        notifyItemRangeRemoved(getProjectOffset(), projectCount);
    }

    /**
     * Returns the live list rather than a copy, so changes made through it are not announced to
     * the RecyclerView.
     */
    public ArrayList<ProjectTemplateBean> getProjects() {
        return this.projects;
    }

    @Override
    public int getItemCount() {
        return computeItemCount();
    }

    /**
     * The type numbers 0 to 3 must match the branches in onCreateViewHolder. Banner and insurance
     * are checked first, so templates are read only for project rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (isBannerPosition(position)) {
            return 0;
        }

        if (isInsurancePosition(position)) {
            return 1;
        }

        if (isFirstTypePosition(position)) {
            return 2;
        } else if (isThirdTypePosition(position)) {
            return 3;
        } else {
            // Logs which optional rows exist and how many projects there are, so the failing
            // position can be traced.
            Logger.logWarn("banner exists: " + !banners.isEmpty());
            Logger.logWarn("insurance exists: " + (insurance != null));
            Logger.logWarn("project size: " + projects.size());
            throw new IllegalArgumentException("Wrong project template --- position: " + position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHBanner) {
            VHBanner vhBanner = (VHBanner) holder;
            DdBanner banner = vhBanner.ddBanner;
            // The cast holds because VHBanner installs a FirstBannerAdapter in its constructor.
            FirstBannerAdapter adapter = (FirstBannerAdapter) banner.getAdapter();
            // Auto-play needs at least two banners and bannerAutoPlay set. Otherwise it is
            // stopped, so a rebound row does not keep playing.
            if (!banners.isEmpty() && banners.size() >= 2 && bannerAutoPlay) {
                banner.startAutoPlay();
            } else {
                banner.stopAutoPlay();
            }
            adapter.setData(banners);
        } else if (holder instanceof VHInsurance) {
            VHInsurance vhInsurance = (VHInsurance) holder;

            // While the activity is finishing no load starts, and a reused view keeps whatever
            // image it last showed.
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(insurance.src);
                request.placeholder(R.drawable.ic_banner_default);
                request.error(R.drawable.ic_banner_default);
                request.into(vhInsurance.ivInsurance);
            }
        } else if (holder instanceof ThirdViewHolder) {
            ThirdViewHolder thirdHolder = (ThirdViewHolder) holder;
            ProjectTemplateBean bean = getItem(position);

            List<CommonCoverBean> covers = bean.cover;
            // With no covers the photo strip is hidden. Otherwise the photo adapter that the
            // holder created gets the new covers.
            if (covers == null || covers.isEmpty()) {
                thirdHolder.photoList.setVisibility(View.GONE);
            } else {
                thirdHolder.photoList.setVisibility(View.VISIBLE);
                ProjectPhotoAdapter adapter = (ProjectPhotoAdapter) thirdHolder.photoList.getAdapter();
                adapter.setCovers(bean.cover);
            }

            thirdHolder.backerCount.setText(ColorSpanUtils.createColorSpan(
                    context.getString(R.string.project_template_backer_count, bean.backerCount),
                    0xff4a4a4a, 2, 3));

            // A new tag adapter is built on every bind. Its taps reach whichever listener is set
            // at tap time.
            ProjectItemTagAdapter tagAdapter = new ProjectItemTagAdapter(bean.tags, context);
            tagAdapter.setListener(new ProjectItemTagAdapter.OnTagClickListener() {
                @Override
                public void onTagClick(TagBean tag) {
                    if (listener != null) {
                        listener.onTagClick(tag);
                    }
                }
            });

            thirdHolder.tagList.setAdapter(tagAdapter);

            // Replaces the empty attribute adapter set in the holder's constructor with one that
            // holds this bean's attribute tags.
            ProjectAttrTagsAdapter attrTagsAdapter = new ProjectAttrTagsAdapter(context);
            attrTagsAdapter.setItems(bean.attrTags);
            thirdHolder.attrTagList.setAdapter(attrTagsAdapter);

            if (!AppContext.isActivityFinishing(context)) {
                // bean.user must be set for third-type projects, because it is read here and for
                // the nickname.
                GlideRequest<Drawable> request = GlideApp.with(context).load(bean.user.avatarThumb);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(thirdHolder.avatarView);
            }

            thirdHolder.nickname.setText(bean.user.nickname);
            thirdHolder.time.setText(DateUtils.formatRelativeSeconds(bean.createdAt));

            thirdHolder.title.setText(bean.title);
            thirdHolder.description.setText(bean.description);
            thirdHolder.totalAmount.setText(formatTotalAmount(bean.totalAmount));
            thirdHolder.currentAmount.setText(ColorSpanUtils.createColorSpan(
                    context.getString(R.string.project_template_current_amount, bean.currentAmount),
                    0xff4a4a4a, 2, 1));

            // Progress is cut to an int before formatting, so 99.9 shows as 99; the string
            // resource is parsed as HTML.
            thirdHolder.progress.setText(
                    Html.fromHtml(context.getString(R.string.project_template_progress_,
                            (int) bean.progress)));
        } else if (holder instanceof FirstViewHolder) {
            ProjectTemplateBean bean = getItem(position);
            FirstViewHolder firstHolder = (FirstViewHolder) holder;

            List<CommonCoverBean> covers = bean.cover;
            if (covers == null || covers.isEmpty()) {
                firstHolder.photoList.setVisibility(View.GONE);
            } else {
                firstHolder.photoList.setVisibility(View.VISIBLE);
                ProjectPhotoAdapter adapter = (ProjectPhotoAdapter) firstHolder.photoList.getAdapter();
                adapter.setCovers(bean.cover);
            }

            // The v_avatar view shows only when there are 11 or more backers; with 10 it stays
            // hidden. bean.backer must not be null.
            if (bean.backer.size() < 11) {
                firstHolder.avatarView.setVisibility(View.GONE);
            } else {
                firstHolder.avatarView.setVisibility(View.VISIBLE);
            }

            firstHolder.avatarLayout.setAvatars(bean.backer);

            firstHolder.location.setText(bean.location);

            firstHolder.title.setText(bean.title);
            firstHolder.description.setText(bean.description);
            firstHolder.backerCount.setText(ColorSpanUtils.createColorSpan(
                    context.getString(R.string.project_template_backer_count, bean.backerCount),
                    0xff4a4a4a, 2, 3));

            firstHolder.totalAmount.setText(formatTotalAmount(bean.totalAmount));
            firstHolder.currentAmount.setText(ColorSpanUtils.createColorSpan(
                    context.getString(R.string.project_template_current_amount, bean.currentAmount),
                    0xff4a4a4a, 2, 1));

            firstHolder.annualizedYield.setText(ColorSpanUtils.createColorSpan(
                    context.getString(R.string.project_template_annualized_yield, bean.annualizedYield),
                    0xff4a4a4a, 4, 1
            ));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The viewType values match getItemViewType: 0 is the banner, 1 insurance, 2 the
        // first-type card and 3 the third-type card.
        if (viewType == 0) {
            View view = layoutInflater.inflate(R.layout.layout_common_banner, parent, false);
            return new VHBanner(view);
        } else if (viewType == 1) {
            View view = layoutInflater.inflate(R.layout.item_project_template_insurance,
                    parent, false);
            return new VHInsurance(view);
        } else if (viewType == 2) {
            View view = layoutInflater.inflate(R.layout.item_project_template_first, parent, false);
            return new FirstViewHolder(view);
        } else if (viewType == 3) {
            View view = layoutInflater.inflate(R.layout.item_project_template_third, parent, false);
            return new ThirdViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }


    /**
     * The insurance image row. A tap reads the adapter's insurance field when it happens, so it
     * reports the latest action, and nothing is sent when no listener or no insurance is set.
     */
    class VHInsurance extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_insurance)
        ImageView ivInsurance;

        public VHInsurance(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            ivInsurance.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }

            if (insurance == null) {
                return;
            }

            listener.onInsuranceClick(insurance.action);
        }
    }

    /**
     * The card for life projects, with views looked up by findViewById. A tap anywhere on the row
     * reports the project's uuid through onLifeClick.
     */
    class FirstViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView location;
        private TextView title;
        private TextView description;
        private TextView totalAmount;
        private TextView currentAmount;
        private TextView backerCount;
        private TextView annualizedYield;
        private View avatarView;
        private RecyclerView photoList;
        private AvatarLayout avatarLayout;

        public FirstViewHolder(View itemView) {
            super(itemView);

            ImageView ivBrand = (ImageView) itemView.findViewById(R.id.iv_brand);
            TextView name = (TextView) itemView.findViewById(R.id.tv_name);
            location = (TextView) itemView.findViewById(R.id.tv_location);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            description = (TextView) itemView.findViewById(R.id.tv_description);
            backerCount = (TextView) itemView.findViewById(R.id.tv_backer_count);
            totalAmount = (TextView) itemView.findViewById(R.id.tv_total_amount);
            currentAmount = (TextView) itemView.findViewById(R.id.tv_current_amount);
            annualizedYield = (TextView) itemView.findViewById(R.id.tv_annualized_yield);
            avatarLayout = (AvatarLayout) itemView.findViewById(R.id.avatar_layout);
            avatarView = itemView.findViewById(R.id.v_avatar);

            // Each holder owns one photo adapter, which onBindViewHolder reuses through getAdapter
            // instead of making a new one.
            ProjectPhotoAdapter adapter = new ProjectPhotoAdapter(context);

            photoList = (RecyclerView) itemView.findViewById(R.id.rv_project_photo);
            photoList.setHasFixedSize(true);
            photoList.setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false));
            photoList.setItemAnimator(new DefaultItemAnimator());
            photoList.setAdapter(adapter);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }

            // getAdapterPosition gives NO_POSITION while the row is being removed or an adapter
            // change waits for layout. The tap is then dropped rather than read from the wrong
            // project.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            ProjectTemplateBean bean = getItem(position);
            switch (v.getId()) {

            }
            listener.onLifeClick(bean.uuid);
        }
    }

    /**
     * The card for sale, love, dream and live projects. Both a tap on the row and a tap on a photo
     * in its strip go through handleItemClick.
     */
    class ThirdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            ProjectPhotoAdapter.OnPhotoClickListener {
        private CircleImageView avatarView;
        private TextView nickname;
        private TextView time;
        private TextView title;
        private TextView description;
        private TextView backerCount;
        private TextView totalAmount;
        private TextView currentAmount;
        private TextView progress;
        private RecyclerView photoList;
        private RecyclerView tagList;
        private RecyclerView attrTagList;

        public ThirdViewHolder(View itemView) {
            super(itemView);

            avatarView = (CircleImageView) itemView.findViewById(R.id.cv_avatar);
            nickname = (TextView) itemView.findViewById(R.id.tv_name);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            description = (TextView) itemView.findViewById(R.id.tv_description);
            backerCount = (TextView) itemView.findViewById(R.id.tv_backer_count);
            totalAmount = (TextView) itemView.findViewById(R.id.tv_total_amount);
            currentAmount = (TextView) itemView.findViewById(R.id.tv_current_amount);
            progress = (TextView) itemView.findViewById(R.id.tv_progress);
            View avatarView = itemView.findViewById(R.id.v_avatar);

            ProjectPhotoAdapter adapter = new ProjectPhotoAdapter(context);
            adapter.setOnItemClickListener(this);

            photoList = (RecyclerView) itemView.findViewById(R.id.rv_project_photo);
            photoList.setHasFixedSize(true);
            photoList.setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false));
            photoList.setItemAnimator(new DefaultItemAnimator());
            // Keeps the horizontal photo strip out of nested scrolling with the outer list.
            photoList.setNestedScrollingEnabled(false);
            photoList.setAdapter(adapter);

            View avatarContainer = itemView.findViewById(R.id.ll_avatar_container);

            tagList = (RecyclerView) itemView.findViewById(R.id.rv_tags);
            tagList.setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false));

            attrTagList = (RecyclerView) itemView.findViewById(R.id.rv_attr_tags);
            attrTagList.setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false));

            ProjectAttrTagsAdapter projectAttrTagsAdapter = new ProjectAttrTagsAdapter(context);
            attrTagList.setAdapter(projectAttrTagsAdapter);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    // do open project info page
                    handleItemClick();
                    break;
            }

        }

        @Override
        public void onItemClick() {
            handleItemClick();
        }

        /**
         * Routes the tap by template. sale passes the whole bean, while dream and love pass only
         * the uuid. live matches no branch, so tapping a live card sends nothing.
         */
        private void handleItemClick() {
            if (listener == null) {
                return;
            }

            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            ProjectTemplateBean bean = getItem(position);
            if (bean.template.equals("sale")) {
                listener.onProjectClick(bean);
            } else if (bean.template.equals("dream")) {
                listener.onDreamClick(bean.uuid);
            } else if (bean.template.equals("love")) {
                listener.onLoveClick(bean.uuid);
            }
        }
    }

    public interface OnItemActionListener {
        void onProjectClick(ProjectTemplateBean itemData);

        void onTagClick(TagBean tag);

        void onDreamClick(String id);

        void onLifeClick(String id);

        void onLoveClick(String id);

        void onInsuranceClick(String action);

        void onActionBannerClick(BannerBean item);
    }

    /**
     * True only at position 0 while banners exist.
     */
    public boolean isBannerPosition(int position) {
        return !banners.isEmpty() && position == getBannerPosition();
    }

    /**
     * Null is ignored, while an empty list removes the banner row. Going from no banners to some
     * inserts the row, and replacing a non-empty list only rebinds it. Each notify call comes
     * after the list change, so the item count already matches.
     */
    public void setBanners(List<BannerBean> banners) {
        if (banners == null) {
            return;
        }

        int position = getBannerPosition();

        if (banners.isEmpty()) {
            if (!this.banners.isEmpty()) {
                // do remove banner
                this.banners.clear();
                notifyItemRemoved(position);
            }
        } else {
            // do insert or replace banner
            if (this.banners.isEmpty()) {
                this.banners.addAll(banners);
                notifyItemInserted(position);
            } else {
                this.banners.clear();
                this.banners.addAll(banners);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * The position depends only on whether banners exist, so reading it before the change gives
     * the same value afterwards. Null removes the row, the first value inserts it, and a later
     * value rebinds it.
     */
    public void setInsurance(InsuranceSummaryBean insurance) {

        int position = getInsurancePosition();

        if (insurance == null) {
            if (this.insurance != null) {
                // remove
                this.insurance = null;
                notifyItemRemoved(position);
            }
        } else {
            if (this.insurance == null) {
                // insert
                this.insurance = insurance;
                notifyItemInserted(position);
            } else {
                // change
                this.insurance = insurance;
                notifyItemChanged(position);
            }
        }

    }

    public ArrayList<BannerBean> getBanners() {
        return banners;
    }

    /**
     * Ignored while there are no banners. Otherwise it rebinds row 0, which is where the banner
     * row sits while getHeaderCount returns 0.
     */
    public void setBannerAutoPlay(boolean autoPlay) {
        if (this.banners.isEmpty()) {
            return;
        }
        this.bannerAutoPlay = autoPlay;
        notifyItemChanged(0);
    }

    /**
     * Parses the amount as a BigDecimal, so a non-numeric string throws NumberFormatException.
     * Below 10000 the original string goes into the normal string resource. Otherwise the amount
     * is divided by 10000 and goes into the special one. Example: "25000" becomes "2.5" and
     * "20000" becomes "2".
     */
    private SpannableString formatTotalAmount(String totalAmount) {
        BigDecimal d = new BigDecimal(totalAmount);
        if (d.floatValue() < 10000) {
            return ColorSpanUtils.createColorSpan(
                    context.getString(R.string.project_template_total_amount_normal, totalAmount),
                    0xff4a4a4a, 2, 1);
        } else {
            String amount = d.divide(new BigDecimal(10000.0F)).toString();
            return ColorSpanUtils.createColorSpan(
                    context.getString(R.string.project_template_total_amount_special, amount),
                    0xff4a4a4a, 2, 2);
        }
    }

    /**
     * Sets up the banner carousel once per holder, with looping on and a FirstBannerAdapter whose
     * clicks are passed to the listener. onBindViewHolder later casts that adapter back to give it
     * the banner data.
     */
    class VHBanner extends RecyclerView.ViewHolder
            implements FirstBannerAdapter.OnBannerClickListener {
        @BindView(R.id.banner)
        DdBanner ddBanner;

        public VHBanner(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            FirstBannerAdapter adapter = new FirstBannerAdapter(context);
            adapter.setOnBannerClickListener(this);
            ddBanner.setLoop(true);
            ddBanner.setAdapter(adapter);
        }

        @Override
        public void onActionBannerClick(BannerBean item) {
            if (listener != null) {
                listener.onActionBannerClick(item);
            }
        }
    }
}
