/*
 * Shows the detail screen of an investment-type project. onCreate binds the collapsing toolbar,
 * the share bottom sheet and the list, then creates a presenter and hands it the launching intent;
 * the presenter fills the screen through the view methods (banner, title, project, investor list,
 * risk data, favorite icon) and asks it to open other screens. Every click on this screen and on
 * the share sheet goes through one onClick switch, which either forwards to the presenter or
 * starts another screen itself. The title and banner url it receives are kept in titles so that
 * navigation can pass the title on later.
 */
package com.melsarix.social.ui.activity.project.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.detail.ProjectDetailBean;
import com.melsarix.social.bean.project.invest.ProjectInvestInvestBean;
import com.melsarix.social.bean.project.invest.ProjectInvestRiskBean;
import com.melsarix.social.interaction.project.detail.invest.ProjectDetailInvestPresenter;
import com.melsarix.social.interaction.project.detail.invest.ProjectDetailInvestPresenterImpl;
import com.melsarix.social.interaction.project.detail.invest.ProjectDetailInvestView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.H5Activity;
import com.melsarix.social.ui.activity.account.certify.CertifyFirstActivity;
import com.melsarix.social.ui.activity.project.manage.ProjectBonusSendActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportInvestActivity;
import com.melsarix.social.ui.activity.publish.love.LoveVerifyOtherActivity;
import com.melsarix.social.ui.adapter.project.detail.ProjectDetailInvestAdapter;
import com.melsarix.social.util.UriRouter;
import com.melsarix.passport.Passport;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProjectDetailInvestActivity extends BaseActivity
        implements ProjectDetailInvestView, DialogInterface.OnClickListener {

    /**
     * Gets an offset listener in bindViews so the screen can react as the toolbar collapses and
     * expands.
     */
    private AppBarLayout appBarLayout;

    /**
     * Receives the project title in showTitle.
     */
    CollapsingToolbarLayout collapsingToolbar;
    private ImageView toolbarImage;

    Toolbar toolbar;

    private TextView favoriteView;
    private RecyclerView recyclerView;
    private ProjectDetailInvestAdapter adapter;

    private BottomSheetLayout bottomSheet;
    private View shareView;

    /**
     * Created in initPresenter after the views are bound; onResume, onDestroy and the click
     * handler depend on it.
     */
    ProjectDetailInvestPresenter presenter;

    /**
     * True only until the first onResume has passed it to the presenter, so the presenter can tell
     * the first resume from later ones.
     */
    private boolean firstResume = true;

    // 0 = title
    // 1 = image url
    private String[] titles = new String[2];

    boolean hasPendingState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail_invest);

        initViews();
        initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A finishing activity does not ask the presenter to resume.
        if (!isFinishing()) {
            presenter.resume(firstResume);
            // Cleared after the first call, so every later resume passes false.
            if (firstResume) {
                firstResume = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The null check guards the case where onCreate did not get as far as creating the
        // presenter.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    private void initPresenter() {
        presenter = new ProjectDetailInvestPresenterImpl(this, this);
        // Reads the intent that launched this screen, so the presenter must be created after the
        // views it will call back into.
        presenter.handleIntent(getIntent());
    }

    protected void initViews() {
        // Fullscreen flags are applied before the views are looked up and wired.
        setFullscreenFlags();
        bindViews();
    }

    private void bindViews() {
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        appBarLayout.addOnOffsetChangedListener(new ProjectDetailInvestOffsetListener(this));

        toolbarImage = (ImageView) findViewById(R.id.toolbarImage);

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbarLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The navigation icon is set before the toolbar becomes the action bar, which then shows
        // it as the up button.
        toolbar.setNavigationIcon(R.mipmap.ic_toolbar_back_expand);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // 底部菜单
        bottomSheet = (BottomSheetLayout) findViewById(R.id.bottomsheet);
        // Inflated against the bottom sheet for layout params but not attached; showShareSheet
        // attaches it when the sheet opens.
        shareView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_share, bottomSheet, false);
        // Each share target and the cancel button report to this activity's onClick.
        shareView.findViewById(R.id.wechatMomentView).setOnClickListener(this);
        shareView.findViewById(R.id.wechatView).setOnClickListener(this);
        shareView.findViewById(R.id.qqView).setOnClickListener(this);
        shareView.findViewById(R.id.weiboView).setOnClickListener(this);
        shareView.findViewById(R.id.bottomCancel).setOnClickListener(this);

        favoriteView = (TextView) findViewById(R.id.favorite);
        favoriteView.setOnClickListener(this);

        // 分享
        findViewById(R.id.share).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new ProjectDetailInvestAdapter(this);
        recyclerView.setAdapter(adapter);
        // Clicks inside list items go to a separate listener that holds this activity.
        adapter.setListener(new ProjectDetailInvestAdapterListener(this));

        // The support button triggers presenter.support through onClick.
        findViewById(R.id.support).setOnClickListener(this);
    }

    private void setFullscreenFlags() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void loadBanner(String url) {
        Picasso.with(this)
                .load(url)
                .placeholder(R.drawable.ic_banner_default)
                .error(R.drawable.ic_banner_default)
                .into(toolbarImage);
        // Slot 1 of titles keeps the banner url.
        titles[1] = url;
    }

    @Override
    public void showTitle(String title) {
        collapsingToolbar.setTitle(title);
        // Slot 0 keeps the title; it stays null until this runs, so openProjectH5 sends a null
        // projectName if it comes first.
        titles[0] = title;
    }

    @Override
    public void showProject(ProjectDetailBean project) {
        adapter.setProject(project);
    }

    @Override
    public void showInvestList(List<ProjectInvestInvestBean> list) {
        adapter.setInvestList(list);
    }

    @Override
    public void showRisk(ProjectInvestRiskBean risk) {
        adapter.setRisk(risk);
    }

    @Override
    public void setFavorite(boolean focus) {
        // The focus flag only picks the top drawable: checked when true, normal when false.
        if (focus) {
            favoriteView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_focus_checked, 0, 0);
        } else {
            favoriteView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_focus_normal, 0, 0);
        }
    }

    @Override
    public void openSupport(String uuid, String way) {
        Bundle args = new Bundle();
        args.putString("uuid", uuid);
        // The support way is passed under the key template.
        args.putString("template", way);
        UriRouter.startActivity(this, ProjectSupportInvestActivity.class, args);
    }

    @Override
    public void openProjectH5(String url) {
        Bundle args = new Bundle();
        // The page url travels under the key uuid, which is the key H5Activity is handed here.
        args.putString("uuid", url);
        args.putString("projectName", titles[0]);
        UriRouter.startActivity(this, H5Activity.class, args);
    }

    @Override
    public void openLogin() {
        Passport.instance.toLogin(this, null);
    }

    @Override
    public void openCertify() {
        UriRouter.startActivity(this, CertifyFirstActivity.class);
    }

    @Override
    public void showShareSheet() {
        bottomSheet.showWithSheetView(shareView);
    }

    @Override
    public void onClick(View v) {
        // Sheet entries dismiss the sheet before acting; QQ shares with code 2 and Weibo with code
        // 3, while the WeChat entry starts LoveVerifyOtherActivity instead.
        switch (v.getId()) {
            case R.id.favorite:
                presenter.toggleFavorite();
                break;
            case R.id.support:
                presenter.support();
                break;
            case R.id.share:
                presenter.share();
                break;
            case R.id.wechatMomentView:
                bottomSheet.dismissSheet();
                break;
            case R.id.wechatView:
                bottomSheet.dismissSheet();
                startActivity(new Intent(this, LoveVerifyOtherActivity.class));
                break;
            case R.id.qqView:
                bottomSheet.dismissSheet();
                presenter.shareTo(2);
                break;
            case R.id.weiboView:
                bottomSheet.dismissSheet();
                presenter.shareTo(3);
                break;
            case R.id.bottomCancel:
                bottomSheet.dismissSheet();
                break;
            case R.id.tv_cancel:
                bottomSheet.dismissSheet();
                break;
            case R.id.ll_help:
                bottomSheet.dismissSheet();
                UriRouter.startActivity(this, ProjectBonusSendActivity.class);
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any dialog button, whatever its which value, simply closes the dialog.
        dialog.dismiss();
    }
}
