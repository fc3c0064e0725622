/*
 * Shows the detail screen of a dream-story project by filling the hooks of
 * ProjectDetailBaseActivity and the ProjectDetailDreamView callbacks.
 * ProjectDetailDreamPresenterImpl is created in initPresenter and delivers project data, banners,
 * back reports and verify items back through the show and update methods. showActionState and
 * showFavoriteState each store half of the state that updateMaskView needs, so the review mask
 * appears only after both have run, whichever runs first. The two tab fragments are kept in the
 * fragment manager under fixed tags. TabPagerAdapter only shows and hides them in one batched
 * transaction per pager update and never creates them.
 */
package com.melsarix.social.project.detail.dream;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectBackReportBean;
import com.melsarix.social.bean.project.ProjectDreamBackReportBean;
import com.melsarix.social.bean.project.ProjectMenuBean;
import com.melsarix.social.bean.project.detail.ProjectDetailBean2;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.project.detail.base.ProjectDetailBaseActivity;
import com.melsarix.social.project.detail.base.ProjectDetailPresenter;
import com.melsarix.social.project.detail.base.ProjectFavoriteStateBean;
import com.melsarix.social.project.detail.common.ProjectDetailManagerDialogFragment;
import com.melsarix.social.project.detail.dream.bean.LabelBean;
import com.melsarix.social.project.detail.dream.bean.VerifyItemBean;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleCommentFragment;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleTrendFragment;
import com.melsarix.social.ui.adapter.project.detail.ProjectDetailBannerAdapter;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.DisplayUtils;
import com.squareup.picasso.Picasso;
import com.lorbebex.library.banner.DdBannerIndicator;
import com.lorbebex.library.design.DdLinearLayout;
import com.lorbebex.library.design.DdToolBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 梦想故事项目详情
 */
public class ProjectDetailDreamActivity extends ProjectDetailBaseActivity implements ProjectDetailDreamView {
    @Bind(R.id.dd_banner_viewpager)
    ViewPager bannerPager;
    @Bind(R.id.dd_banner_indicator)
    DdBannerIndicator bannerIndicator;
    @Bind(R.id.avatar)
    CircleImageView avatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_project_title)
    TextView tvProjectTitle;
    @Bind(R.id.tv_project_detail)
    TextView tvProjectDetail;
    @Bind(R.id.tv_btn)
    TextView tvBtn;
    @Bind(R.id.tv_project_time)
    TextView tvProjectTime;
    @Bind(R.id.simple_progress)
    AngleProgressBar simpleProgress;
    @Bind(R.id.tv_target_amount)
    TextView tvTargetAmount;
    @Bind(R.id.tv_money_amount)
    TextView tvMoneyAmount;
    @Bind(R.id.tv_support_number)
    TextView tvSupportNumber;
    @Bind(R.id.tv_tag_1)
    TextView tvTag1;
    @Bind(R.id.tv_tag_2)
    TextView tvTag2;
    @Bind(R.id.layMask)
    View layMask;
    @Bind(R.id.layMask2)
    View layMask2;
    @Bind(R.id.layMaskTip)
    View layMaskTip;
    @Bind(R.id.tv_toolbar_title2)
    TextView tvToolbarTitle2;
    @Bind(R.id.iv_toolbar_menu2)
    DdToolBarView ivToolbarMenu2;
    @Bind(R.id.iv_toolbar_home2)
    View ivToolbarHome2;
    @Bind(R.id.shipParent)
    LinearLayout shipParent;
    @Bind(R.id.tv_fund_use_detail)
    TextView tvFundUseDetail;
    @Bind(R.id.ll_verify)
    LinearLayout llVerify;
    @Bind(R.id.rv_verify)
    RecyclerView rvVerify;
    @Bind(R.id.ll_feedback_content)
    DdLinearLayout llFeedbackContent;
    @Bind(R.id.ll_ddLinearLayout)
    DdLinearLayout llDdLinearLayout;

    private ProjectDetailBannerAdapter bannerAdapter;
    /**
     * Stays null until updateBanners runs. The banner click handler passes whatever list is stored
     * here to the photo gallery.
     */
    private List<CommonCoverBean> bannerCovers;
    private ProjectDetailDreamPresenter presenter;
    private String projectDescription;
    private ProjectDetailDreamVerifyAdapter verifyAdapter;
    /**
     * Boxed, so that null can mean showActionState has not run yet. updateMaskView does nothing
     * until this is set.
     */
    private Boolean isOwner;
    /**
     * Null until showFavoriteState runs, which turns a null status into an empty string. Only the
     * value "1" triggers the mask.
     */
    private String analysisStatus;

    @OnClick(R.id.layMaskClose)
    void layMaskClose() {
        layMask.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_toolbar_home2)
    void onClickHome2() {
        onClickHome();
    }

    @OnClick(R.id.iv_toolbar_menu2)
    void onClickMenu2() {
        onClickMenu();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_dream;
    }

    @Override
    protected void initPresenter() {
        presenter = new ProjectDetailDreamPresenterImpl(this, this);
    }

    @Override
    protected ProjectDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initExtraViews() {
        // banner pager
        {
            // A single empty cover gives the pager and indicator one page to show until
            // updateBanners replaces the data.
            List<CommonCoverBean> temp = new ArrayList<>(1);
            temp.add(new CommonCoverBean());
            bannerAdapter = new ProjectDetailBannerAdapter(this);
            bannerAdapter.setData(temp);
            bannerAdapter.setListener(new ProjectDetailBannerAdapter.OnBannerItemClickListener() {
                @Override
                public void onItemClick(View view, int index) {
                    UriRouter.openPhotoGallery(ProjectDetailDreamActivity.this, bannerCovers, index);
                }
            });
            bannerPager.setAdapter(bannerAdapter);
            bannerIndicator.setupViewpager(bannerPager);
        }
        // tabs
        {
            // The first colour is used for unselected tab text and the second for the selected
            // tab.
            tabLayout.setTabTextColors(Color.BLACK,
                    getResources().getColor(R.color.common_green));
        }
        // verifyAdapter.
        {
            verifyAdapter = new ProjectDetailDreamVerifyAdapter(this);
            // Fixed size lets the RecyclerView skip re-measuring itself when the verify adapter's
            // items change.
            rvVerify.setHasFixedSize(true);
            rvVerify.setLayoutManager(new LinearLayoutManager(this));
            rvVerify.setAdapter(verifyAdapter);
        }
        // Returning true consumes every touch, so while layMask2 is visible nothing beneath it can
        // be tapped or scrolled.
        layMask2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    protected PagerAdapter createPagerAdapter() {
        return new TabPagerAdapter();
    }

    @Override
    protected void setupTabs() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        saleFragment = (ProjectDetailSaleTrendFragment) fragmentManager.findFragmentByTag("trendFragment");
        dreamFragment = (ProjectDetailSaleCommentFragment) fragmentManager.findFragmentByTag("commentFragment");

        if (saleFragment == null) {
            saleFragment = new ProjectDetailSaleTrendFragment();
            dreamFragment = new ProjectDetailSaleCommentFragment();
            Bundle args = new Bundle();
            // The comment fragment gets an isLove flag so that it can tell it is shown for a dream
            // project.
            args.putBoolean("isLove", true);
            dreamFragment.setArguments(args);
            // Both hints start false. TabPagerAdapter sets the hint to true only for the page it
            // makes primary.
            saleFragment.setUserVisibleHint(false);
            dreamFragment.setUserVisibleHint(false);

            transaction.add(R.id.contentPager, saleFragment, "trendFragment");
            transaction.add(R.id.contentPager, dreamFragment, "commentFragment");
        }

        // Both fragments start hidden whether they were reused or new. The adapter's
        // instantiateItem shows the pages the pager asks for.
        transaction.hide(saleFragment).hide(dreamFragment);

        // commitAllowingStateLoss avoids the exception a plain commit throws after the state has
        // been saved. executePendingTransactions then runs the transaction at once, so both
        // fragments are attached before the pager selects page 1.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();

        contentPager.setCurrentItem(1);
    }

    @Override
    public void showMenuItems(ArrayList<ProjectMenuBean> menus) {
        ProjectDetailManagerDialogFragment fragment = new ProjectDetailManagerDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("menus", menus);
        fragment.setArguments(args);
        fragment.setMenuItemClickListener(new ProjectDetailManagerDialogFragment.OnDialogMenuClickListener() {
            @Override
            public void onMenuItemClick(int id) {
                switch (id) {
                    case R.string.project_menu_close:
                        showDeleteDialog();
                        break;
                    case R.string.project_menu_dynamic:
                        presenter.closeProject();
                        break;
                    case R.string.project_menu_editor:
                        openEditor();
                        break;
                    case R.string.project_menu_editor_amount:
                        presenter.showDeleteConfirm();
                        break;
                    case R.string.project_menu_editor_time:
                        presenter.refreshData();
                        break;
                    case R.string.project_menu_end:
                        presenter.refreshHeader();
                        break;
                    case R.string.project_menu_help:
                        UriRouter.openHelpCenter(ProjectDetailDreamActivity.this);
                        break;
                    case R.string.project_menu_prove:
                        presenter.publishProject();
                        break;
                    case R.string.project_menu_record:
                        presenter.checkStatus();
                        break;
                    case R.string.project_menu_support:
                        presenter.openKefu();
                        break;
                }
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(fragment, "bottomSheetManagerDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showSupporters(String key) {
        // Both fragments must already exist, so this is valid only after setupTabs.
        saleFragment.setProjectUuid(key);
        dreamFragment.loadByKey(key);
    }

    @Override
    public void showActionState(boolean isOwner, boolean hasAuthority, String templateType) {
        super.showActionState(isOwner, hasAuthority, templateType);
        this.isOwner = isOwner;

        // A viewer who is not the owner but has authority sees the report icon on the second
        // toolbar menu in place of its default drawable.
        if (!isOwner && hasAuthority) {
            ivToolbarMenu2.setInnerDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_menu_report_content));
        }

        updateMaskView();
    }

    @Override
    public void showFavoriteState(ProjectFavoriteStateBean favoriteBean) {
        // A null status becomes an empty string, so after this call analysisStatus is never null.
        // A status other than "1" leaves the mask hidden.
        this.analysisStatus = favoriteBean.analysisStatus;
        if (this.analysisStatus == null) {
            this.analysisStatus = "";
        }
        updateMaskView();
    }

    @Override
    public void showNotice(String title) {
        // The title set by the base is mirrored into the second toolbar title.
        super.showNotice(title);
        tvToolbarTitle2.setText(title);
    }

    private void updateMaskView() {
        // The mask applies only when both the owner flag and the status are known and the status
        // is "1". For an owner the controls below are hidden and support is disabled. Any other
        // viewer gets the touch-blocking layMask2 instead.
        if (this.isOwner != null && this.analysisStatus != null && "1".equals(this.analysisStatus)) {
            if (this.isOwner) {
                ivToolbarMenu.setVisibility(View.GONE);
                tvChat.setVisibility(View.GONE);
                tvFavorite.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                // Clearing tvSupport's margins lets the disabled button fill the bottom bar once
                // the other actions are hidden. The bar and the button share the same grey.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvSupport.getLayoutParams();
                layoutParams.setMargins(0,0,0,0);
                tvSupport.setLayoutParams(layoutParams);
                int color = getResources().getColor(R.color.text_DDD);
                tvSupport.setBackgroundColor(color);
                bottomContainer.setBackgroundColor(color);
                tvSupport.setEnabled(false);
                tvSupport.setText(R.string.project_detail_dream_mask_tip);
                layMask.setVisibility(View.VISIBLE);
            } else {
                layMask2.setVisibility(View.VISIBLE);
                tvSupport.setEnabled(false);
                tvSupport.setText(R.string.project_detail_dream_mask_tip3);
            }
        }
    }

    @OnClick(R.id.tv_btn)
    void readMore() {
        presenter.openFullDetail();
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    public void openEditor() {
        // Builds a PROJECT_EDIT route with query template=dream&status=update&uuid=<project uuid>.
        // It is opened with request code 10003 so that the result can come back to this activity.
        Uri uri = ApiUrls.Route.PROJECT_EDIT.buildUpon().appendQueryParameter("template", "dream")
                .appendQueryParameter("status", "update")
                .appendQueryParameter("uuid", presenter.getProjectUuid()).build();
        UriRouter.openUri(this, uri, 10003);
    }

    @Override
    public void updateBanners(List<CommonCoverBean> covers) {
        // The list is kept for the gallery click as well as handed to the adapter, so the gallery
        // opens on the same covers the pager shows.
        bannerCovers = covers;
        bannerAdapter.setData(covers);
    }

    @Override
    public void showProjectDetail(ProjectDetailBean2 data) {
        //用户
        if (data.user != null) {
            if (!TextUtils.isEmpty(data.user.avatarThumb)) {
                Picasso.with(this)
                        .load(data.user.avatarThumb)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(avatar);
            }
            if (!TextUtils.isEmpty(data.user.nickname)) {
                tvName.setText(data.user.nickname);
            }
        }

        //标签
        if (data.labels == null || data.labels.isEmpty()) {
            tvTag1.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
        } else {
            int size = data.labels.size();
            if (size >= 1) {
                LabelBean bean = data.labels.get(0);
                if (bean != null) {
                    tvTag1.setVisibility(View.VISIBLE);
                    tvTag1.setText(bean.text);
                    // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException on any other string.
                    tvTag1.setBackgroundColor(Color.parseColor(bean.bgColor));
                    tvTag1.setTextColor(Color.parseColor(bean.color));
                } else {
                    tvTag1.setVisibility(View.GONE);
                }
            }
            if (size >= 2) {
                LabelBean bean = data.labels.get(1);
                if (bean != null) {
                    tvTag2.setVisibility(View.VISIBLE);
                    tvTag2.setText(bean.text);
                    tvTag2.setBackgroundColor(Color.parseColor(bean.bgColor));
                    tvTag2.setTextColor(Color.parseColor(bean.color));
                } else {
                    tvTag2.setVisibility(View.GONE);
                }
            } else {
                tvTag2.setVisibility(View.GONE);
            }
        }
        tvProjectTitle.setText(data.title);
        projectDescription = data.description;
        tvProjectDetail.setText(projectDescription);
        String tmp = null;

        // Each state with a case shows the time line with its own text. Any other state hides it,
        // and because tmp stays null the text is cleared too.
        switch (data.state) {
            case 1:
                //审核中
                tvProjectTime.setVisibility(View.VISIBLE);
                tmp = getString(R.string.project_state_wait_audit);
                break;
            case 8192:
                //筹款中
                tvProjectTime.setVisibility(View.VISIBLE);
                // For example, remainingDays 5 formats project_detail_expired with 5, while 0 or a
                // negative value shows the over text.
                tmp = data.remainingDays > 0 ?
                        getString(R.string.project_detail_expired, data.remainingDays)
                        : getString(R.string.project_detail_expired_over);
                break;
            case 512:
                //成功
                tvProjectTime.setVisibility(View.VISIBLE);
                tmp = getString(R.string.project_state_success);
                break;
            case 8:
                //失败
                tvProjectTime.setVisibility(View.VISIBLE);
                tmp = getString(R.string.project_state_failed);
                break;
            case 16:
                //冻结
                tvProjectTime.setVisibility(View.VISIBLE);
                tmp = getString(R.string.project_state_freeze);
                break;
            default:
                tvProjectTime.setVisibility(View.GONE);
                break;
        }
        tvProjectTime.setText(tmp);
        // The int cast drops any fraction of the progress value.
        simpleProgress.setProgress((int) data.progress);
        String targetAmount = data.targetAmount;
        // A missing amount becomes "0", so the format call and buildAmountText always get a
        // non-null number.
        if (targetAmount == null) {
            targetAmount = "0";
        }
        tmp = getString(R.string.project_detail_packet_amount, targetAmount);
        tvTargetAmount.setText(buildAmountText(tmp, targetAmount));

        String raisedAmount = data.raisedAmount;
        if (raisedAmount == null) {
            raisedAmount = "0";
        }
        tmp = getString(R.string.project_detail_packet_amount, raisedAmount);
        tvMoneyAmount.setText(buildAmountText(tmp, raisedAmount));
        tmp = getString(R.string.project_detail_packet_count, data.supportCount);
        // The support count is passed as text so that buildAmountText can measure how many leading
        // characters to enlarge.
        tvSupportNumber.setText(buildAmountText(tmp, String.valueOf(data.supportCount)));

        // A disabled chat button is also greyed out with a lighter text colour. The enabled branch
        // restores both, so repeated calls keep them in step.
        if (data.chatDisabled) {
            tvChat.setEnabled(false);
            tvChat.setTextColor(0xFFCCCCCC);
        } else {
            tvChat.setEnabled(true);
            tvChat.setTextColor(0xFF999999);
        }
    }

    /**
     * Makes the first fontText.length() characters 18dp and the rest 12dp, so the format string
     * must start with the amount. For fontText "1200", characters 0–3 are large and everything
     * after them is small. A fontText longer than fullText makes setSpan throw.
     */
    private SpannableStringBuilder buildAmountText(String fullText, String fontText) {
        SpannableStringBuilder text = new SpannableStringBuilder(fullText);
        text.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 18f)), 0, fontText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12f)), fontText.length(), fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    @Override
    public void showBackReport(ProjectDreamBackReportBean report) {
        // The fund-use section and the feedback list are each shown or hidden on their own. A null
        // report hides both.
        if (report != null && !TextUtils.isEmpty(report.purpose)) {
            shipParent.setVisibility(View.VISIBLE);
            tvFundUseDetail.setText(report.purpose);
        } else {
            shipParent.setVisibility(View.GONE);
        }
        if (report != null && report.data != null && !report.data.isEmpty()) {
            llFeedbackContent.setVisibility(View.VISIBLE);
            // isBefore equal to "1" selects the title shown above the feedback items. Any other
            // value, null included, selects the back-report title.
            addFeedbackItems(report.data,"1".equals(report.isBefore));
        } else {
            llFeedbackContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVerifyItems(List<VerifyItemBean> items) {
        // A null or empty list hides the whole verify block, and the adapter keeps its previous
        // items.
        if (items == null || items.isEmpty()) {
            llVerify.setVisibility(View.GONE);
        } else {
            llVerify.setVisibility(View.VISIBLE);
            verifyAdapter.setItems(items);
        }
    }

    private void addFeedbackItems(List<ProjectBackReportBean> items, boolean isForward) {
        // Clearing first means repeated reports replace the list instead of appending to it.
        llDdLinearLayout.removeAllViews();
        // Inflating with the parent but without attaching gives the header the container's layout
        // params. The explicit addView then appends it in order.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_project_detail_dream_feedback_head, llDdLinearLayout, false);
        ((TextView) headView.findViewById(R.id.tv_title)).setText(isForward?getString(R.string.project_support_want):getString(R.string.project_dream_back_report_title));
        llDdLinearLayout.addView(headView);

        for (int i = 0; i < items.size(); i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_project_detail_dream_feedback_item, llDdLinearLayout, false);
            TextView tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);

            SpannableStringBuilder amount = new SpannableStringBuilder();
            ProjectBackReportBean item = items.get(i);
            // The amounts of one item are joined with " - ". For example, amounts [10, 50] give
            // the formatted 10, then " - ", then the formatted 50, and a single amount gets no
            // separator.
            for (int j = 0; j < item.amount.size(); j++) {
                // The money string resource is parsed as HTML, so its markup becomes styling in
                // the span.
                amount.append(Html.fromHtml(getString(R.string.project_dream_feed_back_money, item.amount.get(j))));
                if (j < item.amount.size() - 1) {
                    amount.append(" - ");
                }
            }
            tvAmount.setText(amount);
            tvTitle.setText(item.supportContent);
            llDdLinearLayout.addView(itemView);
        }
    }

    @Override
    public void showSubmitEntry(String uuid, String status, int groupId, String projectType, String projectStatus) {
        // Uses the presenter's uuid and template type rather than the arguments. The tag id is the
        // template's first tag, or 0 when it has no tags.
        ProjectTemplateBean bean = presenter.getProjectTemplate();
        int id = bean.tags.size() > 0 ? bean.tags.get(0).id : 0;
        UriRouter.openProjectCategory(this,presenter.getProjectUuid(), "update",presenter.getTemplateType(), id);
    }

    @Override
    public void showEditEntry(String uuid, String type, int groupId, String projectType, String status) {
        ProjectTemplateBean bean = presenter.getProjectTemplate();
        int id = bean.tags.size() > 0 ? bean.tags.get(0).id : 0;
        // Opens PROJECT_VERIFY/<type>/<uuid>/verify?tag_id=<id>, where the tag id is chosen as in
        // showSubmitEntry.
        UriRouter.openUri(this,ApiUrls.Routes.PROJECT_VERIFY.buildUpon().appendPath(type).appendPath(presenter.getProjectUuid()).appendPath("verify").appendQueryParameter("tag_id", String.valueOf(id)).build());
    }

    /**
     * Serves the two fragments that setupTabs created instead of creating them itself. Everything
     * between startUpdate and finishUpdate is collected into one transaction.
     */
    private class TabPagerAdapter extends PagerAdapter {
        private final FragmentManager fragmentManager = getSupportFragmentManager();
        private Fragment currentFragment;
        private FragmentTransaction currentTransaction = null;
        /**
         * The page count comes from this array, but getFragmentAt only knows positions 0 and 1, so
         * the array must not hold more than two titles.
         */
        private String[] tabTitles = getResources().getStringArray(R.array.project_detail_dream_tab_title_array);

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // Mapping each fragment to a fixed position keeps the pager from dropping the pages.
            // Any other object gets POSITION_NONE.
            if (object == saleFragment) {
                return 0;
            } else if (object == dreamFragment) {
                return 1;
            }
            return POSITION_NONE;
        }

        @Override
        public void startUpdate(ViewGroup container) {

        }

        private Fragment getFragmentAt(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = saleFragment;
                    break;
                case 1:
                    fragment = dreamFragment;
                    break;
                default:
                    throw new IllegalArgumentException("position: " + position);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The transaction is created lazily and shared with destroyItem until finishUpdate
            // commits it.
            if (currentTransaction == null) {
                currentTransaction = fragmentManager.beginTransaction();
            }

            final Fragment fragment = getFragmentAt(position);
            currentTransaction.show(fragment);
            // A page that is instantiated but not yet primary is shown with a false hint.
            // setPrimaryItem then switches the hint for the page the user sees.
            fragment.setUserVisibleHint(fragment == currentFragment);

            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (currentTransaction == null) {
                currentTransaction = fragmentManager.beginTransaction();
            }
            // Hiding instead of removing keeps the fragment and its state alive for when the page
            // comes back.
            currentTransaction.hide((Fragment) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // The batched show and hide calls are committed together and run at once, so each
            // fragment's view exists before the pager calls isViewFromObject.
            if (currentTransaction != null) {
                currentTransaction.commitAllowingStateLoss();
                currentTransaction = null;
                fragmentManager.executePendingTransactions();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return ((Fragment) object).getView() == view;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            Fragment fragment = (Fragment) object;
            // At most one page has a true visibility hint at a time: the old primary is cleared
            // before the new one is set.
            if (currentFragment != fragment) {
                if (currentFragment != null) {
                    currentFragment.setUserVisibleHint(false);
                }

                if (fragment != null) {
                    fragment.setUserVisibleHint(true);
                }

                currentFragment = fragment;
            }
        }

        @Override
        public Parcelable saveState() {
            // The adapter keeps no state of its own. After recreation the fragments are found
            // again by tag in setupTabs.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
