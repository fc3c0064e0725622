/*
 * Renders a project detail screen: a summary header with amounts, progress and backer counts, a
 * detail text with a read-more link, a cover thumbnail grid, a verification list, a sponsor block,
 * a proof summary with a horizontal proof list, and three tabbed fragments. A presenter created in
 * initPresenter drives the screen through the ProjectDetailLoveView callbacks (show*), while taps
 * are forwarded to the presenter or open web pages and activities through PageRouter. The
 * callbacks and handlers share state held in fields: showCovers stores coverList for the photo
 * click handler, showDetailContent stores projectDescription for readMore, and setupTabs creates
 * the fragment fields that TabPagerAdapter and the show* callbacks use afterwards.
 */
package com.melsarix.social.project.detail.love;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectMenuBean;
import com.melsarix.social.bean.project.detail.ProjectCovers;
import com.melsarix.social.bean.project.detail.ProjectDetailContent;
import com.melsarix.social.bean.project.detail.ProjectProveSummary;
import com.melsarix.social.bean.project.detail.ProjectSummary;
import com.melsarix.social.bean.project.verify.ProjectVerifyBean;
import com.melsarix.social.project.detail.base.ProjectDetailBaseActivity;
import com.melsarix.social.project.detail.base.ProjectDetailPresenter;
import com.melsarix.social.project.detail.common.ProjectDetailManagerDialogFragment;
import com.melsarix.social.project.detail.dream.bean.VerifyItemBean;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleCommentFragment;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleTrendFragment;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.project.prove.ProjectProveEditorActivity;
import com.melsarix.social.ui.adapter.project.detail.ProjectDetailPhotoAdapter;
import com.melsarix.social.ui.adapter.project.detail.ProjectDetailProveAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.progress.TimeFormatter;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for the detail page, built on ProjectDetailBaseActivity, which calls the overridden
 * hooks (layout id, presenter, tabs, pager adapter, extra views). It also implements the view
 * interface that its presenter reports to.
 */
@Deprecated
public class ProjectDetailLoveActivity extends ProjectDetailBaseActivity implements ProjectDetailLoveView {

    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rv_prove_list)
    RecyclerView rvProveList;
    @BindView(R.id.ll_love_prove)
    LinearLayout llLoveProve;
    @BindView(R.id.ll_love_prove_empty)
    LinearLayout llLoveProveEmpty;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_new_tag)
    ImageView ivNewTag;
    /**
     * Full detail text from the last showDetailContent call. It is set to an empty string in
     * initExtraViews so readMore has a value to send before any content arrives.
     */
    private String projectDescription;
    private ProjectDetailLovePresenter presenter;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tv_project_detail)
    TextView tvProjectDetail;
    @BindView(R.id.rv_verify)
    RecyclerView rvVerify;
    @BindView(R.id.ll_verify)
    LinearLayout llVerify;
    @BindView(R.id.rv_trend_cover)
    RecyclerView rvTrendCover;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_acceptance_content)
    TextView tvAcceptanceContent;
    @BindView(R.id.ll_sponsor)
    LinearLayout llSponsor;
    /**
     * Full-size covers from the last non-empty showCovers call. The photo click handler indexes
     * into this list by the tapped thumbnail position, so it must line up with the thumbnail list
     * given to photoAdapter.
     */
    public List<CommonCoverBean> coverList;
    private ProjectDetailPhotoAdapter photoAdapter;
    private ProjectDetailLoveVerifyAdapter verifyAdapter;
    ProjectDetailProveAdapter proveAdapter;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_project_time)
    TextView tvProjectTime;
    @BindView(R.id.simple_progress)
    AngleProgressBar simpleProgress;
    @BindView(R.id.tv_target_amount)
    TextView tvTargetAmount;
    @BindView(R.id.tv_money_amount)
    TextView tvMoneyAmount;
    @BindView(R.id.tv_personal_time)
    TextView tvPersonalTime;
    @BindView(R.id.tv_yqb_time)
    TextView tvYqbTime;
    @BindView(R.id.ll_yqb)
    LinearLayout llYqb;

    /**
     * These three fragments are created or recovered in setupTabs and then shared by
     * TabPagerAdapter, showPublicityState and showSupporters. Calls to those methods made before
     * setupTabs would dereference null.
     */
    private ProjectDetailSaleTrendFragment trendFragment;
    private ProjectDetailSaleCommentFragment commentFragment;
    private ProjectDetailLoveFragment publicityFragment;

    /**
     * Handler for the fund_flow view; it only opens the informational dialog and does not contact
     * the presenter.
     */
    @OnClick(R.id.fund_flow)
    void fundFlow() {
        showLoveDialog();
    }

    /**
     * Builds a one-off dialog from its own layout with a transparent style. Its confirm button
     * only dismisses it, and no result is passed back.
     */
    private void showLoveDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.layout_project_publish_love_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentStyle)
                .setView(dialogView)
                .create();
        Button sure = (Button) dialogView.findViewById(R.id.btn_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void setLoadMoreEnabled(boolean isEnabled) {
        tvChat.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity twice, once as its context and once as the view it
        // reports results to.
        presenter = new ProjectDetailLovePresenterImpl(this, this);
    }

    @Override
    protected PagerAdapter createPagerAdapter() {
        // A new adapter is returned on each call, and it reads the fragment fields, so setupTabs
        // must already have filled them.
        return new TabPagerAdapter();
    }

    @Override
    protected ProjectDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_love;
    }

    @Override
    protected void setupTabs() {
        // Finds fragments that an earlier instance of the activity may have added, so a recreated
        // activity reuses them and does not stack duplicates in the container.
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        trendFragment = (ProjectDetailSaleTrendFragment) fragmentManager.findFragmentByTag("trendFragment");
        commentFragment = (ProjectDetailSaleCommentFragment) fragmentManager.findFragmentByTag("commentFragment");
        publicityFragment = (ProjectDetailLoveFragment) fragmentManager.findFragmentByTag("publicityFragment");

        // All three fragments are added in the same transaction, so a missing trendFragment is
        // taken to mean that none exist yet and all three are created together.
        if (trendFragment == null) {
            trendFragment = new ProjectDetailSaleTrendFragment();
            commentFragment = new ProjectDetailSaleCommentFragment();
            publicityFragment = new ProjectDetailLoveFragment();
            // Visibility hints start false. TabPagerAdapter.setPrimaryItem later sets true on the
            // fragment that is currently selected.
            trendFragment.setUserVisibleHint(false);
            commentFragment.setUserVisibleHint(false);
            publicityFragment.setUserVisibleHint(false);
            transaction.add(R.id.contentPager, trendFragment, "trendFragment");
            transaction.add(R.id.contentPager, commentFragment, "commentFragment");
            transaction.add(R.id.contentPager, publicityFragment, "publicityFragment");
        }
        // Every fragment starts hidden, fresh or recovered. The pager then shows them one by one
        // through instantiateItem instead of adding or removing them.
        transaction.hide(trendFragment);
        transaction.hide(commentFragment);
        transaction.hide(publicityFragment);
        // Allowing state loss keeps the commit from throwing if it runs after state is saved. The
        // pending transaction is then executed at once so the fragments are attached before the
        // pager first asks for them.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    @Override
    protected void initExtraViews() {
        projectDescription = "";

        // Cover thumbnails are laid out in a four-column grid. A tap opens the full cover list at
        // the same index, and is ignored while coverList is null or empty.
        photoAdapter = new ProjectDetailPhotoAdapter(this, R.layout.item_project_detail_photo_85);
        rvTrendCover.setHasFixedSize(true);
        rvTrendCover.setLayoutManager(new GridLayoutManager(this, 4));
        rvTrendCover.setAdapter(photoAdapter);
        photoAdapter.setListener(new ProjectDetailPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ImageView view, int position) {
                if (coverList != null && !coverList.isEmpty()) {
                    PageRouter.showCoverBeans(ProjectDetailLoveActivity.this, coverList, position);
                }
            }
        });

        // Selecting an item in the horizontal proof list copies that item's text into tvContent,
        // replacing the first proof text set by showProveSummary.
        proveAdapter = new ProjectDetailProveAdapter(this);
        //添加点击事件
        proveAdapter.setListener(new ProjectDetailProveAdapter.OnProveSelectListener() {
            @Override
            public void onItemSelected(String content) {
                tvContent.setText(content);
            }
        });
        rvProveList.setHasFixedSize(true);
        rvProveList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvProveList.setAdapter(proveAdapter);

        // The verification list is vertical. Its container llVerify is shown or hidden by
        // showVerifyList depending on whether the list has items.
        verifyAdapter = new ProjectDetailLoveVerifyAdapter(this);
        rvVerify.setHasFixedSize(true);
        rvVerify.setLayoutManager(new LinearLayoutManager(this));
        rvVerify.setAdapter(verifyAdapter);

        // Unselected tabs are black and the selected tab uses the common_green color. The "new"
        // tag starts hidden until showSummary decides.
        tabLayout.setTabTextColors(Color.BLACK, getResources().getColor(R.color.common_green));
        ivNewTag.setVisibility(View.GONE);
    }

    /**
     * The button and the floating button share this handler, so both ask the presenter to add a
     * proof.
     */
    @OnClick({R.id.btnProveAdd, R.id.fbProveAdd})
    void onActionProveAdd() {
        presenter.requestProveAdd();
    }

    /**
     * Opens the text-detail web page with the whole description and the localized title as query
     * parameters, then plays a slide-up transition over a still background.
     */
    @OnClick(R.id.tv_btn)
    void readMore() {
        PageRouter.openUri(this, ApiUrls.WebPages.TEXT_DETAIL.buildUpon()
                .appendQueryParameter("text", projectDescription)
                .appendQueryParameter("title", getString(R.string.project_detail))
                .build());
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @OnClick(R.id.tv_prove_more)
    void proveMore() {
        presenter.onClickChat();
    }

    @OnClick(R.id.tvChat)
    void onClickChat() {
        presenter.openFundFlow();
    }

    /**
     * Reached from the project_menu_editor menu entry. It opens the editor web page in update mode
     * with the love template, the project uuid and the category id as query parameters.
     */
    public void reloadPresenterData() {
        Uri proveEditor = ApiUrls.WebPages.PROJECT_EDITOR;
        PageRouter.openUri(this, proveEditor.buildUpon()
                .appendQueryParameter("template", "love")
                .appendQueryParameter("status", "update")
                .appendQueryParameter("uuid", presenter.getProjectUuid())
                .appendQueryParameter("loveType", String.valueOf(presenter.getCategoryId()))
                .build()
        );
    }

    @Override
    public void showMenuItems(ArrayList<ProjectMenuBean> list) {
        // The menu list goes to the bottom-sheet dialog as a parcelable argument under "menus".
        // The dialog reports back the string resource id of the tapped entry.
        ProjectDetailManagerDialogFragment projectDetailManagerDialogFragment = new ProjectDetailManagerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("menus", list);
        projectDetailManagerDialogFragment.setArguments(bundle);
        projectDetailManagerDialogFragment.setMenuItemClickListener(new ProjectDetailManagerDialogFragment.OnDialogMenuClickListener() {
            @Override
            public void onMenuItemClick(int menuTitle) {
                // Each menu string resource id maps to exactly one action: a presenter call, the
                // help center, the delete dialog, or reloadPresenterData. Ids not listed here are
                // ignored.
                switch (menuTitle) {
                    case R.string.project_menu_prove:  // 发起证明
                        presenter.publishProject();
                        break;
                    case R.string.project_menu_dynamic: // 项目动态
                        presenter.closeProject();
                        break;
                    case R.string.project_menu_editor_amount:
                        presenter.showDeleteConfirm();
                        break;
                    case R.string.project_menu_support:
                        presenter.openKefu();
                        break;
                    case R.string.project_menu_help:
                        PageRouter.openHelpCenter((Context) ProjectDetailLoveActivity.this);
                        break;
                    case R.string.project_menu_close:
                        showDeleteDialog();
                        break;
                    case R.string.project_menu_editor: // 重新编辑
                        reloadPresenterData();
                        break;
                    case R.string.project_menu_editor_time:
                        presenter.refreshData();
                        break;
                    case R.string.project_menu_confirm:
                        presenter.onClickChat();
                        break;
                    case R.string.project_menu_record:
                        presenter.checkStatus();
                        break;
                    case R.string.project_menu_end:
                        presenter.refreshHeader();
                        break;
                    case R.string.project_menu_publicity:
                        presenter.updateShareCount();
                        break;
                }
            }
        });
        // The dialog fragment is added through a plain transaction with a tag rather than shown
        // directly. Allowing state loss avoids an exception if the menu arrives after the
        // activity's state is saved.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(projectDetailManagerDialogFragment, "bottomSheetManagerDialog");
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onReplyComment(String projectId, String commentId) {
        // The proof editor activity gets projectId under "uuid" and commentId under "template".
        Bundle bundle = new Bundle();
        bundle.putString("uuid", projectId);
        bundle.putString("template", commentId);
        PageRouter.startActivityWithExtras(this, ProjectProveEditorActivity.class, bundle);
    }

    @Override
    public void showSummary(ProjectSummary projectSummary) {
        // The same title fills both the toolbar and the header. The time, target and current
        // amounts are formatted from string resources, and the time and target strings are parsed
        // as HTML.
        tvToolbarTitle.setText(projectSummary.title);
        tvProjectTitle.setText(projectSummary.title);
        tvProjectTime.setText(Html.fromHtml(getString(R.string.project_detail_love_time, TimeFormatter.formatDaysAgo(projectSummary.createdAt, false))));
        simpleProgress.setProgress(projectSummary.progress);
        tvTargetAmount.setText(Html.fromHtml(getString(R.string.project_detail_love_total_amount, projectSummary.totalAmount)));
        String moneys = getString(R.string.project_detail_love_money, projectSummary.currentAmount);
        // The current amount is passed again as the keyword, so the leading characters matching
        // its length are drawn large and the rest small.
        tvMoneyAmount.setText(buildSizedText(moneys, projectSummary.currentAmount));
        String personTime = getString(R.string.project_detail_love_count, String.valueOf(projectSummary.backerCount));
        tvPersonalTime.setText(buildSizedText(personTime, String.valueOf(projectSummary.backerCount)));
        // Only a categoryId of 3349 shows the extra count row, its divider and the "new" tag.
        // Every other category hides all three, so a summary reloaded with another category clears
        // them again.
        if (3349 == projectSummary.categoryId) {
            String times = getString(R.string.project_detail_love_count, projectSummary.togetherDonate);
            tvYqbTime.setText(buildSizedText(times, projectSummary.togetherDonate));
            vLine.setVisibility(View.VISIBLE);
            llYqb.setVisibility(View.VISIBLE);
            ivNewTag.setVisibility(View.VISIBLE);
        } else {
            vLine.setVisibility(View.GONE);
            llYqb.setVisibility(View.GONE);
            ivNewTag.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes by position, not by search: the first keyword.length() characters get 18dp and the
     * remainder 12dp. For text "56 people" and keyword "56", indices 0–2 are 18dp and 2–9 are
     * 12dp. This only works when the keyword is the start of text, and a keyword longer than text
     * makes setSpan throw an IndexOutOfBoundsException.
     */
    private SpannableStringBuilder buildSizedText(String text, String keyword) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 18.0F));
        builder.setSpan(span1, 0, keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12.0F));
        builder.setSpan(span2, keyword.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public void showDetailContent(ProjectDetailContent content) {
        projectDescription = content.detail;
        tvProjectDetail.setText(projectDescription);
        // getLineCount only reflects the new text once the view has been laid out, so the check is
        // posted to run after the new text has been measured.
        tvProjectDetail.post(new Runnable() {
            @Override
            public void run() {
                // The read-more button appears only when the laid-out text reaches seven lines or
                // more, so shorter descriptions show in full without it.
                tvBtn.setVisibility(tvProjectDetail.getLineCount() >= 7 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showVerifyItems(List<VerifyItemBean> list) {

    }

    @Override
    public void showVerifyList(List<ProjectVerifyBean> list) {
        // A null or empty list hides the whole verification section. In that case the adapter
        // keeps its previous items, but they are not visible.
        if (list != null && !list.isEmpty()) {
            llVerify.setVisibility(View.VISIBLE);
            verifyAdapter.setItems(list);
        } else {
            llVerify.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCovers(ProjectCovers projectCovers) {
        // A null covers object leaves the grid and coverList exactly as they were.
        if (projectCovers == null) {
            //数据为空不做处理
        } else if (projectCovers.covers.isEmpty() || projectCovers.coverThumbs.isEmpty()) {
            rvTrendCover.setVisibility(View.GONE);
        } else {
            rvTrendCover.setVisibility(View.VISIBLE);
            // The full list is kept for click lookups while the adapter only sees thumbnails, so
            // both lists have to share the same order.
            coverList = projectCovers.covers;
            photoAdapter.setPhotos(projectCovers.coverThumbs);
        }
    }

    @Override
    public void showUser(UserBean userBean, boolean isDouble) {
        // Without a user the sponsor block is hidden and nothing else in it is updated.
        if (userBean == null) {
            llSponsor.setVisibility(View.GONE);
            return;
        }
        llSponsor.setVisibility(View.VISIBLE);

        //头像
        if (!TextUtils.isEmpty(userBean.avatarThumb) && !AppContext.isActivityFinishing(ProjectDetailLoveActivity.this)) {
            // Glide loading is skipped when there is no avatar URL or the activity is finishing.
            // The same default drawable serves as both placeholder and error image.
            GlideRequest<Drawable> request = GlideApp.with(this)
                    .load(userBean.avatarThumb);
            request.placeholder(R.drawable.ic_banner_default);
            request.error(R.drawable.ic_banner_default);
            request.into(ivAvatar);
        }
        //姓名
        tvUserName.setText(userBean.nickname);

        //验收
        tvAcceptanceContent.setText(isDouble ? getString(R.string.project_love_doubt_content_sick) : getString(R.string.project_love_doubt_content_rests));
    }

    @Override
    public void showProveSummary(ProjectProveSummary projectProveSummary) {
        // A missing summary or a total of zero or less swaps in the empty-state layout and leaves
        // the title, content and adapter untouched.
        if (projectProveSummary == null || projectProveSummary.total <= 0) {
            llLoveProve.setVisibility(View.GONE);
            llLoveProveEmpty.setVisibility(View.VISIBLE);
            return;
        }
        llLoveProve.setVisibility(View.VISIBLE);
        llLoveProveEmpty.setVisibility(View.GONE);

        // The formatted label is styled by fixed offsets: the color and bold spans run from index
        // 1 to five characters before the end. For a 12-character label that is indices 1–7. The
        // label must have at least six characters, because a shorter one gives an end before the
        // start and setSpan throws.
        String template = getString(R.string.project_detail_love_prove_label_second, projectProveSummary.total);
        SpannableString spannableString = new SpannableString(template);
        // The color is parsed from a fixed hex string, not taken from a color resource.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#18b357"));
        spannableString.setSpan(colorSpan, 1, spannableString.length() - 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, spannableString.length() - 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTitle.setText(spannableString);
        // tvContent starts with the first proof's text and is later overwritten whenever a proof
        // is selected in proveAdapter.
        tvContent.setText(projectProveSummary.firstContent);
        proveAdapter.bindDetail(projectProveSummary);
    }

    @Override
    public void onCommentAction(String projectId, String projectTitle, String projectNote) {
        // Builds the comment web page with the project id, title and note as the u, t and uu query
        // parameters, then opens it through the base class's intentToUri.
        Uri commentWeb = ApiUrls.WebPages.PROJECT_COMMENT.buildUpon()
                .appendQueryParameter("u", projectId)
                .appendQueryParameter("t", projectTitle)
                .appendQueryParameter("uu", projectNote)
                .build();
        this.intentToUri(commentWeb);
    }

    @Override
    public void showPublicityState(int state) {
        // Forwarded straight to the publicity tab fragment, which must already exist from
        // setupTabs.
        publicityFragment.setPublicityState(state);
    }

    @Override
    public void showSupporters(String uuid) {
        // One uuid starts loading in all three tabs at once, each through its own fragment method.
        trendFragment.setProjectUuid(uuid);
        commentFragment.loadByKey(uuid);
        publicityFragment.searchTrend(uuid);
    }

    /**
     * Swaps the three fragments created in setupTabs by showing and hiding them instead of adding
     * and removing them. All changes from one pager update are batched into a single transaction
     * that finishUpdate commits.
     */
    private class TabPagerAdapter extends PagerAdapter {

        private final FragmentManager fragmentManager;
        private FragmentTransaction currentTransaction = null;
        private Fragment currentFragment;
        private String[] tabTitles;

        TabPagerAdapter() {
            this.fragmentManager = getSupportFragmentManager();
            // The page count comes from this string array, but getFragment handles only positions
            // 0 to 2. An array with more than three titles would make instantiateItem throw.
            tabTitles = ProjectDetailLoveActivity.this.getResources().getStringArray(R.array.project_detail_love_tab_title_array);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page matches a view when the fragment's root view is that view. This is why the
            // fragments must be attached, with views created, before the pager asks.
            return ((Fragment) object).getView() == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The transaction is opened lazily and shared by every instantiateItem and destroyItem
            // call until finishUpdate commits it.
            if (currentTransaction == null) {
                currentTransaction = fragmentManager.beginTransaction();
            }

            Fragment fragment = getFragment(position);
            currentTransaction.show(fragment);
            // A newly shown fragment reports itself visible only if it is already the primary
            // item. Otherwise setPrimaryItem sets the hint later.
            fragment.setUserVisibleHint(fragment == currentFragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (currentTransaction == null) {
                currentTransaction = fragmentManager.beginTransaction();
            }

            // Pages leaving the pager's range are only hidden, so their fragment and state survive
            // for when they come back.
            currentTransaction.hide((Fragment) object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // Commits the batched show/hide changes and resets the transaction so the next update
            // starts a new one. Executing the pending work at once makes the changes visible
            // before the pager lays out.
            if (currentTransaction != null) {
                currentTransaction.commitAllowingStateLoss();
                currentTransaction = null;
                fragmentManager.executePendingTransactions();
            }
        }

        @Override
        public Parcelable saveState() {
            // The adapter saves no state of its own. After recreation the fragments are found
            // again by tag in setupTabs.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            Fragment fragment = (Fragment) object;
            // Runs on every scroll frame, so hints change only when the primary fragment actually
            // changes. The old primary gets false and the new one true.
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
        public int getItemPosition(Object object) {
            // Each known fragment keeps a fixed position, so notifyDataSetChanged never moves or
            // drops them. Any other object is reported as removed.
            if (object == trendFragment) {
                return 0;
            } else if (object == commentFragment) {
                return 1;
            } else if (object == publicityFragment) {
                return 2;
            }
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        private Fragment getFragment(int position) {
            switch (position) {
                case 0:
                    return trendFragment;
                case 1:
                    return commentFragment;
                case 2:
                    return publicityFragment;
                default:
                    // Positions outside 0–2 have no fragment and raise an IllegalArgumentException
                    // that names the bad position.
                    throw new IllegalArgumentException("position: " + position);
            }
        }
    }
}
