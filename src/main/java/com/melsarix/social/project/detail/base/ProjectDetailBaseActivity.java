/*
 * Provides the shared screen for a project detail page: subclasses supply the layout, presenter,
 * pager adapter and tabs, and this class binds views, wires the tab pager and implements
 * ProjectDetailView so the presenter can drive the UI. Startup runs in a fixed order: set the
 * layout, bind views, build the pager, create the presenter, then hand it the launching intent and
 * ask it to load the detail and refresh state. Toolbar and bottom-bar clicks go to the presenter,
 * which calls back into the show and set methods here to open other screens, show dialogs or
 * update counts. A loading animation covers the content until setSupportState reveals it or shows
 * an error view whose reload repeats the load.
 */
package com.melsarix.social.project.detail.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleCommentFragment;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleKehuDialogFragment;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleShareDialogFragment;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleTrendFragment;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.project.ProjectEndActivity;
import com.melsarix.social.ui.activity.project.PublishProjectDynamicActivity;
import com.melsarix.social.ui.activity.project.editor.ProjectEditorLoveAmountActivity;
import com.melsarix.social.ui.activity.project.editor.ProjectEditorLoveTimeActivity;
import com.melsarix.social.ui.activity.project.publicity.ProjectPublicityActivity;
import com.melsarix.social.ui.activity.project.report.ProjectReportActivity;
import com.melsarix.social.ui.view.animation.AnimationLayout;
import com.melsarix.social.ui.view.animation.AnimationListener;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.TextHelper;
import com.melsarix.social.util.progress.ClipboardUtil;
import com.melsarix.social.util.progress.ProjectShareHelper;
import com.lorbebex.library.design.DdHeaderLayout;
import com.lorbebex.library.design.DdToolBarView;

public abstract class ProjectDetailBaseActivity extends BaseActivity implements ProjectDetailView {

    /**
     * Must return the presenter created by initPresenter; every click handler, onDestroy and
     * initIntent dereference it.
     */
    protected abstract ProjectDetailPresenter getPresenter();

    /**
     * Layout resource passed to setContentView; it must contain every view id bound below, or
     * binding fails.
     */
    protected abstract int getLayoutId();

    /**
     * Called after the views and pager are ready and before the intent is handled; getPresenter
     * must return a non-null presenter once this has run.
     */
    protected abstract void initPresenter();

    /**
     * Called once during initViews; the adapter is attached before tabLayout is linked to the
     * pager.
     */
    protected abstract PagerAdapter createPagerAdapter();

    /**
     * Runs after setupWithViewPager, which builds one tab per adapter page, so changes made here
     * apply to those tabs.
     */
    protected abstract void setupTabs();


    @BindView(R.id.ddHeaderLayout)
    DdHeaderLayout ddHeaderLayout;
    @BindView(R.id.iv_toolbar_menu)
    protected DdToolBarView ivToolbarMenu;
    @BindView(R.id.iv_toolbar_home)
    View ivToolbarHome;
    @BindView(R.id.animationLayout)
    AnimationLayout mAnimationLayout;
    @BindView(R.id.tab_layout)
    protected TabLayout tabLayout;
    @BindView(R.id.contentPager)
    protected ViewPager contentPager;
    @BindView(R.id.bottomContainer)
    protected View bottomContainer;
    @BindView(R.id.tv_chat)
    protected TextView tvChat;
    @BindView(R.id.tvFavorite)
    protected TextView tvFavorite;
    @BindView(R.id.tvShare)
    protected TextView tvShare;
    @BindView(R.id.tvSupport)
    protected TextView tvSupport;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Optional child fragments that refreshFragments reloads; this class never assigns them, so
     * they stay null unless a subclass sets them.
     */
    protected ProjectDetailSaleTrendFragment saleFragment;
    protected ProjectDetailSaleCommentFragment dreamFragment;


    /**
     * Loads the detail first and then refreshes the state; used both when an intent is handled and
     * when the error view asks to retry.
     */
    private void reloadPresenterData() {
        this.getPresenter().loadDetail();
        this.getPresenter().refreshState();
    }

    /**
     * Ignores intents that arrive while the activity is finishing; otherwise it requires the
     * presenter, lets it read the intent, then reloads.
     */
    private void initIntent(Intent intent) {
        if (isFinishing()) return;

        if (getPresenter() == null) throw new IllegalArgumentException("presenter must not be null");

        getPresenter().handleIntent(intent);

        this.reloadPresenterData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(getLayoutId());

        ButterKnife.bind(this);

        this.initViews();

        // The presenter is created only here, after initViews, so createPagerAdapter and setupTabs
        // run before initPresenter has been called.
        this.initPresenter();

        // initIntent throws IllegalArgumentException if getPresenter still returns null at this
        // point.
        this.initIntent(getIntent());
    }


    private void initViews() {
        // Shows the loading state before any data is requested; setSupportState later ends it and
        // refreshFragments restarts it.
        mAnimationLayout.startLoading();
        // The error view's reload action repeats the same two presenter calls as the first load.
        this.mAnimationLayout.setAnimationListener(new AnimationListener() {
            @Override
            public void netErrorReload() {
                reloadPresenterData();
            }
        });

        // Hook for subclasses to prepare extra views before the pager adapter is created.
        this.initExtraViews();

        contentPager.setAdapter(createPagerAdapter());

        tabLayout.setupWithViewPager(contentPager);

        setupTabs();
    }

    protected void initExtraViews() {

    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        this.getPresenter().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the running activity goes through initIntent again, so the
        // presenter re-reads it and both loads run again.
        this.initIntent(intent);
    }

    /**
     * Opens the amount editor with the project's uuid, template and both amounts; request code
     * 10003 is shared by every screen started for a result here, and onActivityResult checks only
     * the result code.
     */
    @Override
    public void showAmounts(String projectUuid, String template, String totalAmount, String currentAmount) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", projectUuid);
        bundle.putString("total_amount", totalAmount);
        bundle.putString("template", template);
        bundle.putString("current_amount", currentAmount);
        PageRouter.startActivityForResultWithExtras(this, ProjectEditorLoveAmountActivity.class, 10003, bundle);
    }

    @Override
    public void showSupporters(String projectUuid) {

    }

    /**
     * Opens the verify page with -1 as its last argument, whereas showEditEntry passes the real
     * state.
     */
    @Override
    public void showVerifyPage(String projectUuid, String status, String template) {
        PageRouter.openVerifyPage(this, projectUuid, template, -1);
    }

    @Override
    public void showVerifyDetail(String projectUuid, String status) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", projectUuid);
        bundle.putString("template", status);
        PageRouter.startActivityForResultWithExtras(this, ProjectEndActivity.class, 10003, bundle);
    }

    @Override
    public void showEditEntry(String projectUuid, String template, int state, String submittedNum, String featuredNum) {
        // state 3349 goes straight to the project page
        if (3349 == state) {
            openProjectPage(projectUuid);
        } else {
            // Every other state is forwarded unchanged to the verify page.
            PageRouter.openVerifyPage(this, projectUuid, template, state);
        }
    }

    /**
     * Opens the publicity screen for the project; like the other screens started with 10003 it
     * returns through onActivityResult, where RESULT_OK triggers refreshFragments.
     */
    @Override
    public void showFollowersPage(String projectUuid, String template) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", projectUuid);
        bundle.putString("template", template);
        PageRouter.startActivityForResultWithExtras(this, ProjectPublicityActivity.class, 10003, bundle);
    }

    @Override
    public void showProjectDetails(String projectUuid, String projectTemplate) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", projectUuid);
        bundle.putString("template", projectTemplate);
        PageRouter.startActivityForResultWithExtras(this, PublishProjectDynamicActivity.class, 10003, bundle);
    }

    @Override
    public void showEditPage(String projectUuid, String template) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", projectUuid);
        PageRouter.startActivityForResultWithExtras(this, ProjectEditorLoveTimeActivity.class, 10003, bundle);
    }

    /**
     * Opens the category route in its update mode with the status and numeric template; the
     * submitted and featured counts are not passed on.
     */
    @Override
    public void showSubmitEntry(String projectUuid, String status, int projectTemplate, String submittedNum, String featuredNum) {
        PageRouter.openCategoryRoute(this, projectUuid, "update", status, projectTemplate);
    }

    @Override
    public void showNotice(String notice) {
        tvToolbarTitle.setText(notice);
    }

    /**
     * Chooses the toolbar menu icon: deletable wins and shows the manage icon; report-only shows
     * the report icon except for the sale template (matched case-insensitively), where the menu is
     * hidden; neither flag hides it. For example deletable=false, reportable=true and template
     * "SALE" ends with the menu GONE.
     */
    @Override
    public void showActionState(boolean deletable, boolean reportable, String project_template) {
        if (deletable || reportable) {
            ivToolbarMenu.setVisibility(View.VISIBLE);
            if (deletable) {
                ivToolbarMenu.setInnerDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_menu_manager_content));
            } else {
                if ("sale".equalsIgnoreCase(project_template)){
                    ivToolbarMenu.setVisibility(View.GONE);

                }else {
                    ivToolbarMenu.setInnerDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_menu_report_content));
                }
            }
        } else {
            ivToolbarMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLink(String keyword) {
        // Builds a dialog around the keyword layout so its own two buttons, not AlertDialog's,
        // handle dismissal.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_project_keyword_dialog, null);
        TextView message = (TextView) inflate.findViewById(R.id.message);
        Button negativeButton = (Button) inflate.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) inflate.findViewById(R.id.positiveButton);
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TransparentStyle).setView(inflate).create();
        String content = TextHelper.formatKeyword(keyword);
        // If the character is not found, indexStart is -1 and the plain content is shown.
        int indexStart = content.indexOf("轻");
        if (indexStart >= 0 && indexStart + 3 > content.length()) {
            Spanned text = Html.fromHtml(content.substring(0, indexStart) + getString(R.string.share_project_keywords_app, "示例平台") + content.substring(indexStart));
            message.setText(text);
        } else {
            message.setText(content);
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then copies the keyword to the clipboard, stores it under the
                // preference key "key", sets the inherited isLaunchActivity flag and hands off to
                // ProjectShareHelper.openWeChat.
                alertDialog.dismiss();
                ClipboardUtil.copyText(ProjectDetailBaseActivity.this, keyword);
                PreferenceHelper.init(ProjectDetailBaseActivity.this).putStringSync("key", keyword);
                isLaunchActivity = true;
                ProjectShareHelper.openWeChat(ProjectDetailBaseActivity.this);
            }
        });
        alertDialog.show();
    }

    @Override
    public void showMenu() {
        // Sends the user to the Passport login flow with no extra argument.
        Passport.instance.toLogin(this, null);
    }

    @Override
    public void setShowVerify(boolean enable) {
        // Alpha 255 makes the menu's circle fully opaque and 0 makes it fully transparent.
        ivToolbarMenu.setCircleAlpha(enable ? 255 : 0);
    }

    @Override
    public void setRefreshing(boolean provided) {
        // Enables or disables the support button according to the flag.
        tvSupport.setEnabled(provided);
    }

    @Override
    public void setFollowerCount(int followerCount) {
        // Shows the follower count as plain digits, so 42 becomes "42".
        tvFavorite.setText(String.valueOf(followerCount));
    }

    @Override
    public void setFollowing(boolean following) {
        // Swaps the favorite button's top drawable between checked and normal icons; the 0 ids
        // leave the other three sides without a drawable.
        if (following) {
            tvFavorite.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_focus_checked, 0, 0);
        } else {
            tvFavorite.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_focus_normal, 0, 0);
        }
    }

    /**
     * Asks for confirmation before publishing; only the confirm button calls publishProject, while
     * cancel just closes the dialog.
     */
    @Override
    public void showVerifyEntry() {
        CommonDialog.Builder builder = new CommonDialog.Builder(ProjectDetailBaseActivity.this);
        builder.setTitleRes(R.string.publish_verify_dialog_title);
        builder.setMessageRes(R.string.publish_verify_dialog_content);

        builder.setPositiveButtonRes(R.string.action_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getPresenter().publishProject();
            }
        });
        builder.setNegativeButtonRes(R.string.app_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void showLikeCount(int supportCount) {
        tvSupport.setText(supportCount);
    }

    @Override
    public void showShareCount(int shareCount) {
        // Converts the count to text before setting it.
        tvShare.setText(String.valueOf(shareCount));
    }

    @Override
    public void showReportDialog(String projectUuid, String templateName) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", projectUuid);
        bundle.putString("template", templateName);
        // The report screen is started without a result, so closing it does not trigger
        // refreshFragments.
        PageRouter.startActivityWithExtras(this, ProjectReportActivity.class, bundle);
    }

    @OnClick(R.id.iv_toolbar_home)
    protected void onClickHome() {
        onComplete();
    }

    @OnClick(R.id.iv_toolbar_menu)
    protected void onClickMenu() {
        // Re-reads both flags from the presenter at click time rather than using the values last
        // passed to showActionState; manage takes priority over report, and with neither set the
        // click does nothing.
        boolean deletable = getPresenter().isManageable();
        boolean reportable = getPresenter().isReportable();
        if (deletable || reportable) {
            if (deletable) {
                getPresenter().openManager();
            } else {
                getPresenter().onClickReport();
            }
        }
    }

    @OnClick(R.id.tv_chat)
    void onClickChat() {
        getPresenter().openChat();
    }

    @OnClick(R.id.tvFavorite)
    void onClickFavorite() {
        getPresenter().toggleFavorite();
    }

    @OnClick(R.id.tvShare)
    void onClickShare() {
        // A deleted project shows a message instead of the share sheet.
        if (getPresenter().isDeleted()) {
            showMessage(getString(R.string.project_detail_error_deleted));
            return;
        }

        ProjectDetailSaleShareDialogFragment dialogFragment = new ProjectDetailSaleShareDialogFragment();
        // Each share option forwards a fixed type code to shareProject, except the keyword option,
        // which calls shareLink.
        dialogFragment.setListener(new ProjectDetailSaleShareDialogFragment.ShareDialogListener() {
            @Override
            public void onWechat() {
                getPresenter().shareProject(0);
            }

            @Override
            public void onQqView() {
                getPresenter().shareProject(2);
            }

            @Override
            public void onKeywords() {
                getPresenter().shareLink();
            }

            @Override
            public void onQrCode() {
                getPresenter().shareProject(11);
            }

            @Override
            public void onWechatMoment() {
                getPresenter().shareProject(1);
            }

            @Override
            public void onWeibo() {
                getPresenter().shareProject(4);
            }

        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(dialogFragment, "bottomSheetShareDialog");
        // commitAllowingStateLoss lets the sheet be added even after the activity state has been
        // saved, at the cost of it not being restored if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.tvSupport)
    void onClickSupport() {
        getPresenter().support();
    }

    /**
     * Protected and final so subclasses can show it but not change it; only the red-styled confirm
     * button calls deleteProject.
     */
    protected final void showDeleteDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(ProjectDetailBaseActivity.this);
        builder.setTitleRes(R.string.project_delete_title);
        builder.setMessageRes(R.string.project_delete_content);
        builder.setPositiveButtonResStyled(R.string.project_delete,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getPresenter().deleteProject();
                    }
                },
                R.drawable.common_red_corner_selector);
        builder.setNegativeButtonRes(R.string.app_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void openProjectPage(String projectUuid) {
        // Appends the uuid as a query parameter to the project page URI and routes to the result.
        PageRouter.openUri(this, ApiUrls.PROJECT_PAGE_URI.buildUpon().appendQueryParameter("uuid", projectUuid).build());
    }

    @Override
    public void showShareOptions(String title, String description, String url) {
        // Forwards title, description and url to the share dialog route with null as the last
        // argument.
        UriRouter.openShareDialog(this, title, description, url, null);
    }

    @Override
    public void showShareDialog(String title, String description, int settings) {
        PageRouter.openVerifyPage(this, title, description, settings);
    }

    @Override
    public void showFavoriteState(ProjectFavoriteStateBean bean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: every OK result, from whichever screen, reloads the state and
        // the child fragments.
        if (resultCode == RESULT_OK) {
            refreshFragments();
        }
    }

    /**
     * Shows the loading animation again, refreshes the presenter state and reloads whichever child
     * fragments exist; unlike reloadPresenterData it does not call loadDetail.
     */
    protected void refreshFragments() {
        mAnimationLayout.startLoading();
        getPresenter().refreshState();
        if (saleFragment != null) saleFragment.reload();
        if (dreamFragment != null) dreamFragment.refresh();
    }

    /**
     * Shows the customer-support bottom sheet: one option opens the help page through the web page
     * route, the other opens the dialer with ACTION_DIAL, which fills in the number without
     * placing the call.
     */
    @Override
    public void dismissShareDialog() {
        ProjectDetailSaleKehuDialogFragment dialogFragment = new ProjectDetailSaleKehuDialogFragment();
        dialogFragment.setListener(new ProjectDetailSaleKehuDialogFragment.KefuActionListener() {
            @Override
            public void onOnlineSupport() {
                PageRouter.openUri(ProjectDetailBaseActivity.this, ApiUrls.WEB_PAGE_URI.buildUpon().appendQueryParameter("url", "https://help.example/help.html").build());
            }

            @Override
            public void onCallSupport() {
                PageRouter.openUriWithAction(ProjectDetailBaseActivity.this, Uri.parse("tel:00000000"), Intent.ACTION_DIAL);
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(dialogFragment, "bottomSheetKefuDialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * With support true the content is shown and loading ends; otherwise the header, pager and
     * bottom bar are hidden and the error view shows errorCode, whose reload repeats
     * reloadPresenterData.
     */
    @Override
    public void setSupportState(boolean support, int errorCode) {
        if (support) {
            ivToolbarHome.setVisibility(View.VISIBLE);
            ddHeaderLayout.setVisibility(View.VISIBLE);
            contentPager.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            this.mAnimationLayout.hideLoading();
        } else {
            // The home button becomes INVISIBLE rather than GONE, so it keeps its space in the
            // toolbar layout.
            ivToolbarHome.setVisibility(View.INVISIBLE);
            ddHeaderLayout.setVisibility(View.GONE);
            contentPager.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            this.mAnimationLayout.showError(errorCode);
        }
    }
}
