/*
 * Shows a sale-type project detail: a cover banner, a header with owner, state, progress and
 * amounts, shipping info, a reward list, a food-insurance row and three content tabs. The
 * presenter is created in initPresenter and pushes data back through the view methods. Most of
 * those methods fill header widgets directly. Rate, appraise, comment, message and web content are
 * forwarded to the three tab fragments. setupTabs adds or recovers those fragments by tag, all
 * hidden. SalePagerAdapter then shows and hides them in the shared contentPager container instead
 * of creating pages, so the fragments must exist before the pager asks for items. Click handlers
 * and menu choices mostly delegate to the presenter or open routed URIs.
 */
package com.melsarix.social.project.detail.sale;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;
import com.melsarix.social.R;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectFoodInsurance;
import com.melsarix.social.bean.project.ProjectMenuBean;
import com.melsarix.social.bean.project.ProjectRateBean;
import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.bean.project.ProjectShipBean;
import com.melsarix.social.bean.project.comment.ProjectCommentBean;
import com.melsarix.social.bean.project.detail.ProjectDetailBean3;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.project.detail.base.ProjectDetailBaseActivity;
import com.melsarix.social.project.detail.base.ProjectDetailPresenter;
import com.melsarix.social.project.detail.common.ProjectDetailManagerDialogFragment;
import com.melsarix.social.project.detail.dream.bean.VerifyItemBean;
import com.melsarix.social.trade.appraise.bean.ProjectAppraiseBean;
import com.melsarix.social.ui.adapter.project.detail.ProjectDetailBannerAdapter;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.FormatUtils;
import com.melsarix.social.util.ColorSpanUtils;
import com.melsarix.social.util.ToastUtils;
import com.squareup.picasso.Picasso;
import com.lorbebex.library.banner.DdBannerIndicator;
import com.lorbebex.library.design.DdLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailSaleActivity extends ProjectDetailBaseActivity implements ProjectDetailSaleView {

    private ProjectDetailBannerAdapter bannerAdapter;
    /**
     * Holds the last list given to setBannerData; it stays null while only the placeholder cover
     * from initExtraViews is shown.
     */
    private List<CommonCoverBean> bannerCovers;

    @Bind(R.id.dd_banner_indicator)
    DdBannerIndicator bannerIndicator;

    @Bind(R.id.dd_banner_viewpager)
    ViewPager bannerPager;
    @Bind(R.id.headerParent)
    View headerParent;
    @Bind(R.id.ll_avatar)
    View vAvatar;
    @Bind(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.simpleProgress)
    AngleProgressBar simpleProgress;
    @Bind(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @Bind(R.id.tv_current_amount)
    TextView tvCurrentAmount;
    @Bind(R.id.tv_backed_count)
    TextView tvBackedCount;
    @Bind(R.id.tv_rate_avg)
    TextView tvRateAvg;
    @Bind(R.id.tv_test)
    TextView tvTest;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.shipParent)
    View shipParent;
    @Bind(R.id.tv_freight)
    TextView tvFreight;
    @Bind(R.id.tv_delivery)
    TextView tvDelivery;
    @Bind(R.id.rateParent)
    View rateParent;
    @Bind(R.id.goodsRatingView)
    RatingView ratingView;
    @Bind(R.id.tv_comment_project_score)
    TextView tvCommentScore;
    @Bind(R.id.tv_comment_project_num)
    TextView tvCommentNum;
    @Bind(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @Bind(R.id.ll_ddLinearLayout)
    DdLinearLayout llDdLinearLayout;
    @Bind(R.id.tv_btn)
    TextView tvBtn;

    @Bind(R.id.ll_food_insurance)
    View ll_food_insurance;
    @Bind(R.id.iv_logo)
    CircleImageView ivLogo;
    @Bind(R.id.item_food_insurance_tv)
    TextView tvFoodInsuranceTitle;

    @OnClick({R.id.tv_test})
    public void onTestOnClick() {
        // Delegates straight to the presenter; the activity keeps no state for it.
        presenter.onTestClick();
    }

    @OnClick(R.id.detailView)
    void onClickHeaderDetailView() {
        presenter.openProjectDetail();
        // Runs right after the presenter call so the slide-up animation applies to whatever screen
        // that call starts.
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @OnClick(R.id.ll_avatar)
    void onClickHeaderAvatar() {
        presenter.openUserProfile();
    }

    @OnClick(R.id.tv_contact)
    void onClickHeaderContact() {
        presenter.contactOwner();
    }

    @OnClick(R.id.tv_comment_project_num)
    void intentToRateDetail() {
        presenter.openRateDetail();
    }

    /**
     * Redraws the stored rewards with the three-item cap off, so every reward is listed, no mask
     * is shown and tvBtn ends up hidden.
     */
    @OnClick(R.id.tv_btn)
    void lookAtAllFeedback() {
        // rewardList is null until showRewards has run once, so a tap before any reward data is
        // ignored.
        if (null != rewardList) {
            showRewards(rewardList, false);
        }
    }

    @OnClick(R.id.rl_food_insurance)
    void onClickFoodInsurance() {
        // foodInsuranceUrl is only ever set to a non-empty value by showFoodInsurance, so this
        // branch covers the case where no usable url has arrived yet.
        if (TextUtils.isEmpty(foodInsuranceUrl)) {
            ToastUtils.showCenteredShort(getString(R.string.food_insurance_url_not_find));
        } else {
            // Uri.Builder percent-encodes each value, so the insurance url travels safely as a
            // single query parameter of the web page route.
            Uri foodInsuranceHtUri = ApiUrls.WEB_PAGE.buildUpon()
                    .appendQueryParameter("url", foodInsuranceUrl)
                    .appendQueryParameter("title", getString(R.string.project_detail_sale_food_insurance_title))
                    .appendQueryParameter("transition", "transition")
                    .appendQueryParameter("is_fixed_title", String.valueOf(true))
                    .build();
            intentToUri(foodInsuranceHtUri);
            overridePendingTransition(R.anim.slide_up, R.anim.stay);
        }
    }

    /**
     * The tab fragments are filled in by setupTabs and are read by both the view callbacks and
     * SalePagerAdapter.
     */
    private ProjectDetailSaleDetailFragment detailFragment;
    /**
     * Last reward list passed to showRewards, kept so lookAtAllFeedback can redraw it uncapped.
     */
    private List<ProjectRewardBean> rewardList;
    private ProjectDetailSaleContract presenter;
    private String foodInsuranceUrl;
    /**
     * Both food-insurance fields keep their earlier value when a later insurance object has an
     * empty url or title.
     */
    private String foodInsuranceTitle;


    @Override
    protected PagerAdapter createPagerAdapter() {
        // A new adapter over the three fixed tab fragments; it does not create pages itself.
        return new SalePagerAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_sale;
    }

    @Override
    protected void initPresenter() {
        // The activity is passed twice, once in each of the two constructor parameters;
        // getPresenter returns this same instance for the base class.
        presenter = new ProjectDetailSalePresenter(this, this);
    }

    @Override
    public void setBannerData(List<CommonCoverBean> list) {
        bannerCovers = list;
        // Replaces the placeholder cover set in initExtraViews; bannerCovers is kept so gallery
        // clicks open the same list the pager shows.
        bannerAdapter.setData(list);
    }

    @Override
    protected void initExtraViews() {
        // 设置adapter,防止等待数据加载的时候，空白
        List<CommonCoverBean> list = new ArrayList<>(1);
        // An empty cover bean gives the pager one page to draw before setBannerData supplies real
        // covers.
        list.add(new CommonCoverBean());
        bannerAdapter = new ProjectDetailBannerAdapter(this);
        bannerAdapter.setData(list);
        bannerAdapter.setListener(new ProjectDetailBannerAdapter.OnBannerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position from the banner is used as an index into bannerCovers; before
                // setBannerData has run, bannerCovers is still null when the gallery is opened.
                UriRouter.openPhotoGallery(ProjectDetailSaleActivity.this, bannerCovers, position);
            }
        });
        bannerPager.setAdapter(bannerAdapter);
        // The indicator is attached after the adapter is set, so it reads the placeholder page
        // count from the start.
        bannerIndicator.setupViewpager(bannerPager);
    }

    @Override
    protected ProjectDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showProjectHeader(ProjectDetailBean3 bean) {
        // A null bean hides the whole header and leaves every other widget as it was.
        if (bean != null) {
            headerParent.setVisibility(View.VISIBLE);
            if (null != bean.user) {
                // Picasso refuses an empty path; null shows the placeholder (a user without an avatar has "").
                Picasso.with(this).load(TextUtils.isEmpty(bean.user.avatarThumb) ? null : bean.user.avatarThumb).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(cvAvatar);
                tvName.setText(bean.user.nickname);
            }


            // Builds the state line as "label | state"; the separator is appended early and
            // trimmed below when no state text follows it.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(bean.label)) {
                ssb.append(FormatUtils.formatLabel(bean.label));
                ssb.append(" | ");
            }

            // Only the listed state values show tvState; any other value hides it, although the
            // label may still have been written into its text.
            switch (bean.state) {
                case 1:// 等待审核中
                    tvState.setVisibility(View.VISIBLE);
                    ssb.append(getString(R.string.project_state_wait_audit));
                    tvState.setTextColor(0xfff25b4b);
                    break;
                case 8: // 项目被拒绝
                    tvState.setVisibility(View.VISIBLE);
                    ssb.append(getString(R.string.project_state_failed));
                    tvState.setTextColor(0xfff25b4b);
                    break;
                case 16: // 冻结
                    tvState.setVisibility(View.VISIBLE);
                    ssb.append(getString(R.string.project_state_freeze));
                    tvState.setTextColor(0xfff25b4b);
                    break;
                case 512:
                    tvState.setVisibility(View.VISIBLE);
                    ssb.append(getString(R.string.project_state_success));
                    tvState.setTextColor(0xfff25b4b);
                    break;
                case 8192: // 逻辑过期
                    // With expiredTime of 0 or less this case adds no text and leaves tvState's
                    // visibility as it was. For example, label "A" and state 8192 with expiredTime
                    // 0 gives "A | ", which is trimmed to "A".
                    if (bean.expiredTime > 0) {
                        tvState.setVisibility(View.VISIBLE);
                        ssb.append(Html.fromHtml(String.format(getString(R.string.project_detail_expired_html), bean.expiredTime)));
                    }
                    break;
                default:
                    tvState.setVisibility(View.GONE);
                    break;
            }

            // Removes the three-character separator when nothing followed it, so a label with no
            // state shows as the label alone.
            if (ssb.toString().endsWith(" | ")) {
                tvState.setText(ssb.subSequence(0, ssb.length() - " | ".length()));
            } else {
                tvState.setText(ssb);
            }

            tvTitle.setText(bean.title);
            simpleProgress.setProgress(bean.progress);

            // A null amount is shown as "0"; the same "0" is passed to buildAmountText, so the
            // span length matches the digits in the formatted text.
            String totalAmount;
            if (null == bean.totalAmount) {
                totalAmount = "0";
            } else {
                totalAmount = bean.totalAmount;
            }
            totalAmount = getString(R.string.project_detail_packet_amount, totalAmount);
            tvTotalAmount.setText(buildAmountText(totalAmount, bean.totalAmount == null ? "0" : bean.totalAmount));

            String currentAmount;
            if (null == bean.currentAmount) {
                currentAmount = "0";
            } else {
                currentAmount = bean.currentAmount;
            }
            currentAmount = getString(R.string.project_detail_packet_amount, currentAmount);
            tvCurrentAmount.setText(buildAmountText(currentAmount, bean.currentAmount == null ? "0" : bean.currentAmount));

            // For backedCount 25, String.valueOf gives "25", so the first two characters are drawn
            // large.
            String backedCount = getString(R.string.project_detail_packet_count, bean.backedCount);
            tvBackedCount.setText(buildAmountText(backedCount, String.valueOf(bean.backedCount)));

            if (null != bean.user && !TextUtils.isEmpty(bean.user.rateAvg)) {
                tvRateAvg.setVisibility(View.VISIBLE);
                tvRateAvg.setText(Html.fromHtml(getString(R.string.comment_project_detail_user_rate, bean.user.rateAvg)));
            } else {
                tvRateAvg.setVisibility(View.GONE);
            }

            // tvContact is always hidden here even though its click handler stays bound.
            tvContact.setVisibility(View.GONE);
            // chatDisabled both disables tvChat and greys its text, so the look matches whether
            // taps work.
            if (bean.chatDisabled) {
                tvChat.setEnabled(false);
                tvChat.setTextColor(0xffcccccc);
            } else {
                tvChat.setEnabled(true);
                tvChat.setTextColor(0xff999999);
            }

        } else {
            headerParent.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the first s.length() characters at 18dp and the rest at 12dp. This assumes the
     * formatted text starts with the raw number. For "1200" plus a three-character unit,
     * characters 0 to 4 are 18dp and 4 to 7 are 12dp. If s were longer than the formatted text,
     * setSpan would throw.
     */
    private SpannableStringBuilder buildAmountText(String totalAmount, String s) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(totalAmount);
        AbsoluteSizeSpan ss18 = new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 18));
        AbsoluteSizeSpan ss12 = new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12));
        spannableStringBuilder.setSpan(ss18, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(ss12, s.length(), totalAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    @Override
    public void showShipInfo(ProjectShipBean ship) {
        // A null ship or one that reports itself invalid hides the whole shipping block instead of
        // showing empty fields.
        if (ship == null || ship.isInvalid()) {
            shipParent.setVisibility(View.GONE);
        } else {
            shipParent.setVisibility(View.VISIBLE);
            tvFreight.setText(ship.freight);
            tvDelivery.setText(ship.delivery);
        }
    }

    @Override
    public void showRate(ProjectRateBean rate) {
        // Rate, appraise and comment data all go to the comment tab fragment; these calls need
        // setupTabs to have run first.
        dreamFragment.showRate(rate);
    }

    @Override
    public void showAppraise(ProjectAppraiseBean appraise) {
        dreamFragment.showAppraise(appraise);
    }

    @Override
    public void showComment(ProjectCommentBean comment) {
        dreamFragment.showComment(comment);
    }

    @Override
    public void showMessage(String text) {
        // The message is sent to both the trend and the comment fragments, so each can show it on
        // its own tab.
        saleFragment.showMessage(text);
        dreamFragment.showMessage(text);
    }

    @Override
    public void showRewards(List<ProjectRewardBean> list, boolean isReturnGoodsBaoliu3) {
        // The container is cleared and the header re-added on every call, so repeated calls
        // replace the rows instead of adding more. list must be non-null because its size is read
        // below.
        llDdLinearLayout.removeAllViews();
        this.rewardList = list;
        // 添加标题头
        View head = LayoutInflater.from(this).inflate(R.layout.item_project_detail_sale_feedback_head, llDdLinearLayout, false);
        llDdLinearLayout.addView(head);

        int size;
        // With the cap on and five rewards, size is 3, the mask shows on row index 2 and tvBtn
        // becomes visible. With exactly three rewards, all three are shown with no mask and no
        // button.
        if (isReturnGoodsBaoliu3 && list.size() >= 3) {
            size = 3;
        } else {
            size = list.size();
        }

        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_project_detail_reward, llDdLinearLayout, false);
            ImageView ivAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
            TextView tvAmount = (TextView) view.findViewById(R.id.tvAmount);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            TextView tvPlaces = (TextView) view.findViewById(R.id.tvPlaces);
            ImageView mask_iv = (ImageView) view.findViewById(R.id.iv_mask);

            ProjectRewardBean bean = list.get(i);

            // A null entry ends the whole method, so later rewards are not added and tvBtn keeps
            // its previous visibility.
            if (null == bean) {
                return;
            }

            // Each row is inflated fresh, so skipping the load leaves the layout's own image in
            // place.
            if (bean.cover != null && !TextUtils.isEmpty(bean.cover.thumb)) {
                Picasso.with(this).load(bean.cover.thumb).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(ivAvatar);
            }

            tvAmount.setText(Html.fromHtml(getString(R.string.project_detail_reward_amount, bean.totalAmount)));

            tvTitle.setText(bean.title);
            // places of -1 shows the supportNumber label, a positive value shows the remaining
            // places, and 0 or any other negative value falls back to the first label without
            // numbers.
            if (bean.places == -1) {
                tvPlaces.setVisibility(View.VISIBLE);
                tvPlaces.setText(ColorSpanUtils.createColorSpan(getString(R.string.project_detail_reward_places_label_three, bean.supportNumber), 0xfff25b4b, 3, 1));
            } else if (bean.places > 0) {
                tvPlaces.setVisibility(View.VISIBLE);
                tvPlaces.setText(ColorSpanUtils.createColorSpan(getString(R.string.project_detail_reward_places_label_second, bean.places), 0xfff25b4b, 1, 1));
            } else {
                tvPlaces.setVisibility(View.VISIBLE);
                tvPlaces.setText(R.string.project_detail_reward_places_label_first);
            }

            // The mask marks the last visible row only when rows were actually cut off, that is,
            // when the cap is on and more than three rewards exist.
            mask_iv.setVisibility(isReturnGoodsBaoliu3 && list.size() > 3 && i == size - 1 ? View.VISIBLE : View.GONE);

            llDdLinearLayout.addView(view);
        }

        tvBtn.setVisibility(isReturnGoodsBaoliu3 && list.size() > 3 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showWebContent(String html) {
        // detailFragment is the one registered as "webFragment" in setupTabs and must exist before
        // HTML arrives.
        detailFragment.showContent(html);
    }

    @Override
    public void showFoodInsurance(ProjectFoodInsurance insurance) {
        // Each non-empty field updates its widget or stored value, and the row is shown whenever
        // an insurance object exists, even if all its fields are empty.
        if (null != insurance) { // 有轻食饮品险数据
            if (!TextUtils.isEmpty(insurance.logo)) {
                Picasso.with(this).load(insurance.logo).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(ivLogo);
            }
            if (!TextUtils.isEmpty(insurance.title)) {
                foodInsuranceTitle = insurance.title;
                tvFoodInsuranceTitle.setText(insurance.title);
            }

            if (!TextUtils.isEmpty(insurance.url)) {
                foodInsuranceUrl = insurance.url;
            }

            // 显示轻食饮品险的逻辑
            ll_food_insurance.setVisibility(View.VISIBLE);
        } else {
            ll_food_insurance.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupTabs() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Looking the fragments up by tag reuses the ones the FragmentManager restored after
        // recreation instead of adding duplicates. Only detailFragment is checked because all
        // three are always added together.
        detailFragment = (ProjectDetailSaleDetailFragment) fm.findFragmentByTag("webFragment");
        saleFragment = (ProjectDetailSaleTrendFragment) fm.findFragmentByTag("trendFragment");
        dreamFragment = (ProjectDetailSaleCommentFragment) fm.findFragmentByTag("commentFragment");

        if (detailFragment == null) {
            detailFragment = new ProjectDetailSaleDetailFragment();
            saleFragment = new ProjectDetailSaleTrendFragment();
            dreamFragment = new ProjectDetailSaleCommentFragment();
            // New fragments start as not user-visible; SalePagerAdapter's setPrimaryItem later
            // marks the current tab as visible.
            detailFragment.setUserVisibleHint(false);
            saleFragment.setUserVisibleHint(false);
            dreamFragment.setUserVisibleHint(false);
            ft.add(R.id.contentPager, detailFragment, "webFragment");
            ft.add(R.id.contentPager, saleFragment, "trendFragment");
            ft.add(R.id.contentPager, dreamFragment, "commentFragment");
        }
        // All three start hidden; the pager adapter shows them as it instantiates items.
        ft.hide(detailFragment);
        ft.hide(saleFragment);
        ft.hide(dreamFragment);
        // Allowing state loss lets this commit run even after the state is saved.
        // executePendingTransactions applies it at once, so the fragments are attached before the
        // pager asks for them.
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    @Override
    public void onReloadRequested() {
        presenter.reload();
    }

    @Override
    public void showVerifyItems(List<VerifyItemBean> verifyItemBeans) {

    }

    @Override
    public void showMenuItems(final ArrayList<ProjectMenuBean> menuList) {
        // The menu list is passed as parcelable arguments so the dialog can rebuild it after
        // recreation; the click listener is set directly and is not kept in those arguments.
        ProjectDetailManagerDialogFragment fragment = new ProjectDetailManagerDialogFragment();
        Bundle argument = new Bundle();
        argument.putParcelableArrayList("menus", menuList);
        fragment.setArguments(argument);
        fragment.setMenuItemClickListener(new ProjectDetailManagerDialogFragment.OnDialogMenuClickListener() {
            @Override
            public void onMenuItemClick(int menuRes) {
                // The dispatch uses the string resource id of the chosen item; ids not listed are
                // ignored.
                switch (menuRes) {

                    case R.string.project_menu_record://如何去记录我的欢乐
                        presenter.checkStatus();
                        break;
                    case R.string.project_menu_help://常见问题
                        UriRouter.openHelpCenter(ProjectDetailSaleActivity.this);
                        break;
                    case R.string.project_menu_support://联系客服
                        presenter.openKefu();
                        break;
                    case R.string.project_menu_dynamic://项目动态
                        presenter.closeProject();
                        break;
                    case R.string.project_menu_editor_time: //编辑项目期限
                        presenter.refreshData();
                        break;
                    case R.string.project_menu_editor_amount://编辑项目总金额
                        presenter.showDeleteConfirm();
                        break;
                    case R.string.project_menu_end://立即结束项目
                        presenter.refreshHeader();
                        break;
                    case R.string.project_menu_shipping: //新增物流信息
                        presenter.addShipping();
                        break;
                    case R.string.project_menu_food_insurance://轻食饮品险购买
                        presenter.buyFoodInsurance();
                        break;
                    case R.string.project_menu_editor: //编辑项目内容
                        openProjectEditor();
                        break;
                    case R.string.project_menu_close: //关闭项目
                        showDeleteDialog();
                        break;
                    case R.string.project_menu_prove:// 照片证明信息
                        presenter.publishProject();
                        break;
                }
            }
        });
        // Added without a container, as a dialog fragment is; the tag lets the FragmentManager
        // find it later.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(fragment, "bottomSheetManagerDialog");
        ft.commitAllowingStateLoss();
    }

    public void openProjectEditor() {
        // The editor route is told which template and project to load and that it is opening an
        // existing project, using the uuid held by the presenter.
        UriRouter.openUri(this, ApiUrls.Route.PROJECT_EDIT.buildUpon()
                .appendQueryParameter("template", "sale")
                .appendQueryParameter("uuid", presenter.getProjectUuid())
                .appendQueryParameter("status", "update")
                .build());
    }

    @Override
    public void openVerifyPage(String projectId, String projectTitle, int state, String rejectReason, String uuid) {
        // The URI is built from projectId alone, as SALE_PROJECT_URI/{projectId}/verify.
        UriRouter.openUri(ProjectDetailSaleActivity.this,
                ApiUrls.SALE_PROJECT_URI.buildUpon()
                        .appendPath(projectId)
                        .appendPath("verify")
                        .build());
    }

    @Override
    public void openPayeeVerify(String projectId, String projectTitle, int state, String rejectReason, String uuid) {
        // Same path as openVerifyPage with a trailing "payee" segment and verify_state fixed at 0.
        UriRouter.openUri(ProjectDetailSaleActivity.this,
                ApiUrls.SALE_PROJECT_URI.buildUpon()
                        .appendPath(projectId)
                        .appendPath("verify")
                        .appendPath("payee")
                        .appendQueryParameter("verify_state", String.valueOf(0))
                        .build());
    }

    /**
     * Pages are the three existing fragments sharing one container. Instead of adding and removing
     * them, the adapter shows and hides them. Changes collect in one transaction between
     * instantiateItem or destroyItem and finishUpdate, and the pager's primary item carries the
     * user-visible hint.
     */
    private class SalePagerAdapter extends PagerAdapter {
        private final FragmentManager fragmentManager;
        private String[] titles;
        private FragmentTransaction transaction = null;
        private Fragment currentFragment;

        public SalePagerAdapter() {
            this.fragmentManager = ProjectDetailSaleActivity.this.getSupportFragmentManager();
            // The tab titles array sets the page count, so it must have exactly as many entries as
            // getFragment handles, or getFragment throws.
            titles = ProjectDetailSaleActivity.this.getResources().getStringArray(R.array.project_detail_sale_tab_title_array);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public void startUpdate(ViewGroup container) {
        }

        @Override
        public int getItemPosition(Object object) {
            // Fixed positions for the three known fragments keep them in place when the pager
            // refreshes; any other object is reported as gone.
            if (object == detailFragment) {
                return 0;
            } else if (object == saleFragment) {
                return 1;
            } else if (object == dreamFragment) {
                return 2;
            } else {
                return POSITION_NONE;
            }
        }

        private Fragment getFragment(int position) {
            switch (position) {
                case 0:
                    return detailFragment;
                case 1:
                    return saleFragment;
                case 2:
                    return dreamFragment;
                default:
                    throw new IllegalArgumentException("position: " + position);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The transaction is opened lazily, so several show and hide calls in one pager update
            // go into a single commit in finishUpdate.
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            final Fragment f = getFragment(position);
            transaction.show(f);
            // Only the current primary fragment is marked visible; the neighbours the pager loads
            // beside it stay hidden from the user's point of view.
            f.setUserVisibleHint(f == currentFragment);
            return f;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            // Hiding keeps the fragment and its state alive, so the item can be shown again
            // without rebuilding it.
            transaction.hide((Fragment) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {

            if (null != transaction) {
                // Committing and then executing at once makes each fragment's view exist before
                // isViewFromObject compares it. Clearing transaction lets the next update start a
                // new one.
                transaction.commitAllowingStateLoss();
                transaction = null;
                fragmentManager.executePendingTransactions();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A fragment matches the pager's child only after its view has been created, which the
            // immediate execute in finishUpdate ensures.
            return ((Fragment) object).getView() == view;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            final Fragment fragment = (Fragment) object;
            // The hint moves only when the primary item changes, turning off the previous fragment
            // before turning on the new one.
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
            // Nothing is saved here because the fragments are recovered by tag in setupTabs.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
}
