/*
 * Shows the review result of one project, identified by the uuid extra, and keeps it current by
 * reloading. onResume, the network-retry hook and a repeating tick of CountdownHandler all call
 * loadPreReviewInfo. Its result goes through applyPreReviewInfo into handleStatus, which redraws
 * the page only when the status string changes and, for statuses 4 and 5, also opens
 * ProjectReviewStatusActivity. Each successful load recomputes the replenish card and the
 * propertyFlag and needsReplenish flags. Pressing the replenish button sets replenishRequested, so
 * the next successful load opens the matching supplement page.
 */
package com.melsarix.social.project.love.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.callback.LoadCallback;
import com.melsarix.social.project.create.step3.reviewstauts.ProjectReviewStatusActivity;
import com.melsarix.social.project.flow.ProjectNavigator;
import com.melsarix.social.project.love.bean.PreReviewInfoBean;
import com.melsarix.social.project.love.model.PreReviewModelImpl;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * 新的项目审核结果
 */
public class ProjectResultNewActivity extends BaseActivity {
    @BindView(R.id.img_state_icon)
    ImageView imgStateIcon;
    @BindView(R.id.tv_result_state)
    TextView tvResultState;
    @BindView(R.id.tv_state_describe)
    TextView tvStateDescribe;
    @BindView(R.id.btn_forward)
    Button btnForward;
    @BindView(R.id.btn_to_replenish)
    Button btnToReplenish;
    @BindView(R.id.ll_to_replenish_card)
    LinearLayout llToReplenishCard;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_help_phone)
    LinearLayout llHelpPhone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Carries two message chains: what 1 counts countdownSeconds down while the submitted state is
     * shown, and what 2 drives background reloads.
     */
    private Handler timerHandler;
    private String channel;
    /**
     * Last status applied by handleStatus. It stays null until a load returns a non-empty status,
     * and each new status is compared against it so the page is redrawn only on change.
     */
    private String preReviewStatus;
    /**
     * Seconds left in the countdown started by showSubmitSuccess; tickCountdown restores 120 once
     * it has run out.
     */
    private int countdownSeconds = 120;
    /**
     * True while a what-1 chain is running, so handleStatus knows to cancel it when the status
     * changes.
     */
    private boolean countingDown = false;
    private rx.subscriptions.CompositeSubscription subscription;
    private String uuid;
    /**
     * Starts empty, so the first status passed to trackPageView is always sent.
     */
    private String trackedStatus = "";//埋点标记
    private PreReviewModelImpl presenter;
    private boolean propertyFlag = false;//是否需要填写物证
    private boolean needsReplenish = false;//是否需要补充资料
    private boolean replenishRequested = false;//用户插入补充资料标志

    /**
     * Each message reposts itself one second later. A chain ends only when a message is not
     * reposted, its messages are removed, or the activity is gone or finishing.
     */
    private class CountdownHandler extends Handler {
        /**
         * Counts what-2 messages; on reaching zero it is reset to 30 and a silent reload is made.
         * Example: starting at 30, the 30th message brings it to 0 and calls
         * loadPreReviewInfo(false).
         */
        private int ticksLeft = 30;
        private WeakReference<ProjectResultNewActivity> activityRef;

        CountdownHandler(ProjectResultNewActivity activity) {
            //弱引用
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final ProjectResultNewActivity activity = activityRef.get();
            // Returning without reposting ends the chain, so no further work reaches an activity
            // that is closing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // tickCountdown returns false once the countdown has run out, which stops the
                    // reposting.
                    if (activity.tickCountdown()) {
                        sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case 2:
                    ticksLeft--;
                    if (ticksLeft <= 0) {
                        ticksLeft = 30;
                        activity.loadPreReviewInfo(false);
                    }
                    sendEmptyMessageDelayed(2, 1000);
                    break;
            }
        }
    }

    /**
     * Counts down one second and reports whether the chain should go on. With countdownSeconds at
     * 1, this call makes it 0 and returns true. The next call sees 0, removes pending what-1
     * messages, restores 120, clears countingDown and returns false.
     */
    private boolean tickCountdown() {
        if (countdownSeconds <= 0) {
            timerHandler.removeMessages(1);
            countdownSeconds = 120;
            countingDown = false;
            return false;
        }
        countdownSeconds--;
        return true;
    }

    /**
     * fromUser is true only for the replenish button: it shows a loading view and toasts on
     * failure, while background reloads stay silent. hideLoading runs on both outcomes.
     */
    private void loadPreReviewInfo(final boolean fromUser) {
        if (fromUser) {
            showLoading(false);
        }
        presenter.fetchPreReviewInfo(uuid, new LoadCallback<PreReviewInfoBean>() {
            @Override
            public void onLoadFailed(int code) {
                hideLoading();
                netError(code);
                if (fromUser) {
                    ToastUtils.showCenteredShort("数据请求失败");
                }
                // Clearing the request on failure keeps a later silent reload from opening the
                // supplement page unasked.
                if (replenishRequested) {
                    replenishRequested = false;
                }
            }

            @Override
            public void onLoadSuccess(PreReviewInfoBean bean) {
                hideLoading();
                // Applying the data first refreshes propertyFlag and needsReplenish, which
                // openReplenishPage reads right after.
                applyPreReviewInfo(bean, fromUser);
                if (replenishRequested) {
                    replenishRequested = false;
                    openReplenishPage();
                }
            }
        });
    }

    @Override
    public void netErrorReload() {
        // The base activity's network-error retry reloads without a loading view.
        loadPreReviewInfo(false);
    }

    /**
     * 显示提交成功页面
     */
    private void showSubmitSuccess() {
        imgStateIcon.setImageResource(R.mipmap.project_commit_success);
        tvResultState.setText(getResources().getString(R.string.project_love_emergency_pay_submit_success));
        StatisticsManager.getInstance().onEvent("WA_AA_pnps_e3s_creditwrite");
        // Status 1 has no forward action in headBtnAction, so the button is hidden.
        btnForward.setVisibility(View.GONE);
        countdownSeconds = 120;
        // Starts the countdown chain; handleStatus removes it again if the status later changes.
        timerHandler.sendEmptyMessage(1);
        countingDown = true;
        tvStateDescribe.setVisibility(View.VISIBLE);
        tvStateDescribe.setText(getResources().getString(R.string.awaiting_audit_title));
        llHelpPhone.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_phone})
    public void customerService(View view) {
        // Opens a dial URI for the help number through PageRouter.
        PageRouter.openUri(this, Uri.parse("tel:5550100"));
    }

    /**
     * 展示删除页面
     */
    private void showDeleted() {
        // trackPageView needs preReviewStatus already set, which handleStatus does before calling
        // here.
        trackPageView();
        StatisticsManager.getInstance().onEvent("WA_AA_pnps_e5s_renewfaqi");
        imgStateIcon.setImageResource(R.mipmap.project_error_icon);
        tvResultState.setText(getResources().getString(R.string.project_reviewstatus_title_delete));
        tvStateDescribe.setText(getResources().getString(R.string.project_reviewstatus_desc_delete));
        btnForward.setVisibility(View.VISIBLE);
        btnForward.setText(getResources().getString(R.string.re_launch_fundraising));
        llHelpPhone.setVisibility(View.VISIBLE);
        llToReplenishCard.setVisibility(View.GONE);
    }

    /**
     * 展示拒绝页面
     */
    private void showRejected() {
        StatisticsManager.getInstance().onEvent("WA_AA_pnps_e6s_amend");
        imgStateIcon.setImageResource(R.mipmap.project_error_icon);
        tvResultState.setText(getResources().getString(R.string.project_reviewstatus_title_reject));
        tvStateDescribe.setText(getResources().getString(R.string.project_reviewstatus_desc_reject));
        btnForward.setVisibility(View.VISIBLE);
        btnForward.setText(getResources().getString(R.string.modify_project));
        llHelpPhone.setVisibility(View.VISIBLE);
        llToReplenishCard.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_forward)
    public void headBtnAction(View v) {
        if (!TextUtils.isEmpty(preReviewStatus)) {
            switch (preReviewStatus) {
                case "2":
                    StatisticsManager.getInstance().onEvent("WA_AA_pnps_e4c_share");
                    PageRouter.openUri(this, ApiUrls.Pages.PROJECT_DETAIL.buildUpon().appendPath(uuid).build());
                    break;
                case "3":
                    StatisticsManager.getInstance().onEvent("WA_AA_pnps_e5c_renewfaqi");
                    new ProjectNavigator(this).openCreate();
                    break;
                case "4":
                case "5":
                    StatisticsManager.getInstance().onEvent("WA_AA_pnps_e6c_amend");
                    Intent intent = new Intent(ProjectResultNewActivity.this, ProjectReviewStatusActivity.class);
                    intent.putExtra("uuid", uuid);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * 展示审核成功页面
     */
    private void showAuditSuccess() {
        trackPageView();
        imgStateIcon.setImageResource(R.mipmap.project_commit_success);
        tvResultState.setText(getResources().getString(R.string.audit_successed_title));
        StatisticsManager.getInstance().onEvent("WA_AA_pnps_e4s_share");
        btnForward.setVisibility(View.VISIBLE);
        btnForward.setText(getResources().getString(R.string.app_view_project));
        tvStateDescribe.setText(getResources().getString(R.string.audit_successed_describe));
        llHelpPhone.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        StatisticsManager.getInstance().trackFileEvent("Button_Back", "APP_WA_Project_Succeed_Page", "FileClick");
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the background reload chain; onResume starts it again.
        timerHandler.removeMessages(2);
    }

    /**
     * 发送埋点统计事件
     */
    private void trackPageView() {
        // Sends at most one page view per status change; repeated calls with the same status send
        // nothing.
        if (!trackedStatus.equals(preReviewStatus)) {
            StatisticsManager.getInstance().trackFileEvent("APP_WA_Project_Succeed_Page", preReviewStatus, "AppPageView");
            trackedStatus = preReviewStatus;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            StatisticsManager.getInstance().trackFileEvent("Button_Back", "APP_WA_Project_Succeed_Page", "FileClick");
            finish();
        }
        // Returns true for every item, so no menu selection is passed on to the base class.
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_result);
        // Binding must come before initToolbar, which uses the bound toolbar field.
        ButterKnife.bind(this);
        initToolbar();
        initData();
        StatisticsManager.getInstance().onEvent("WA_AA_pnps");
    }

    private void initToolbar() {
        toolbar.setTitle(getResources().getString(R.string.project_love_emergency_pay_submit_success));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setNavigationIcon(R.mipmap.ic_black_arrow_left);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color333));
        toolbar.setBackgroundColor(getResources().getColor(R.color.common_white));
    }

    @OnClick(R.id.btn_to_replenish)
    public void fillIn(View v) {
        StatisticsManager.getInstance().onEvent("WA_AA_pnps_e3c_creditwrite");
        // Set before the load so that its success callback opens the supplement page after the
        // flags are refreshed.
        replenishRequested = true;
        loadPreReviewInfo(true);
    }

    /**
     * 初始化参数
     */
    private void initData() {
        // If there is no intent or no "uuid" extra, uuid stays null and is passed on as such to
        // every load and page link.
        Intent intent = getIntent();
        if (intent != null) {
            uuid = intent.getStringExtra("uuid");
            channel = intent.getStringExtra("channel");
            // Falls back to the "channelflag" extra when "channel" is missing or empty.
            if (TextUtils.isEmpty(channel)) {
                channel = intent.getStringExtra("channelflag");
            }
        }
        if ("1".equals(channel)) {
            StatisticsManager.getInstance().onEvent("android_launchsuccess");
        } else if ("2".equals(channel)) {
            //渠道或者其他
        }
        presenter = new PreReviewModelImpl();
        timerHandler = new CountdownHandler(this);
        // First background reload message; onResume posts another one each time the activity comes
        // to the front.
        timerHandler.sendEmptyMessageDelayed(2, 1000);
        subscription = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Removes pending what-2 messages before the activity is torn down.
        timerHandler.removeMessages(2);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the page returns to the front, for example after the supplement page
        // or ProjectReviewStatusActivity closes.
        loadPreReviewInfo(false);
        if (timerHandler != null) {
            // Restarts the reload chain that onPause removed.
            timerHandler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    /**
     * 刷新数据
     */
    private void applyPreReviewInfo(PreReviewInfoBean bean, boolean fromUser) {
        // Recomputes the flags, then lets handleStatus redraw. A null bean changes nothing and
        // only toasts when the user asked for the load.
        if (bean != null) {
            //判断物证是否需要填写
            if (bean.getProjectProperty() != null && bean.getProjectProperty().propertyMust) {
                propertyFlag = true;//物证标志位
                if (bean.getProjectProperty().propertyFinish) {
                    needsReplenish = false;
                } else {
                    needsReplenish = true;
                }
            } else {
                propertyFlag = false;
                if (bean.getPropertyComplete() != null && bean.getPropertyComplete()) {
                    needsReplenish = false;
                } else {
                    needsReplenish = true;
                }
            }
            llToReplenishCard.setVisibility(needsReplenish ? View.VISIBLE : View.GONE);
            handleStatus(bean);
            // Checked after handleStatus because that call updates preReviewStatus. Deleted and
            // rejected pages never show the replenish card, whatever needsReplenish says.
            if ("3".equals(preReviewStatus) || "4".equals(preReviewStatus) || "5".equals(preReviewStatus)) {
                llToReplenishCard.setVisibility(View.GONE);
            }
        } else {
            if (fromUser) {
                ToastUtils.showCenteredShort("数据刷新失败");
            }
        }
    }

    /**
     * 处理页面状态
     */
    private void handleStatus(PreReviewInfoBean bean) {
        // An empty status leaves preReviewStatus and the page as they are.
        if (TextUtils.isEmpty(bean.getPreReviewStatus())) {
            return;
        }
        if (bean.getPreReviewStatus() == null || (preReviewStatus != null && preReviewStatus.equals(bean.getPreReviewStatus()))) {
            return;
        }
        // Any status change cancels a running countdown; only status 1 starts a new one.
        if (countingDown) {
            timerHandler.removeMessages(1);
            countingDown = false;
        }
        preReviewStatus = bean.getPreReviewStatus();
        switch (preReviewStatus) {
            case "0":
                //项目状态：1.审核中 2.审核成功 3.已删除 4、5.已拒绝；0不处理
                break;
            case "1":
                showSubmitSuccess();
                break;
            case "2":
                showAuditSuccess();
                break;
            case "3":
                showDeleted();
                break;
            case "4":
            case "5":
                showRejected();
                trackPageView();
                // For statuses 4 and 5 the review status page opens at once, besides the forward
                // button offering the same page.
                Intent intent = new Intent(ProjectResultNewActivity.this, ProjectReviewStatusActivity.class);
                intent.putExtra("uuid", uuid);
                startActivity(intent);
                onComplete();
                break;
        }
    }

    /**
     * 跳转补充资料页面
     */
    private void openReplenishPage() {
        // With propertyFlag true, the property supplement page gets uuid as a query parameter;
        // otherwise the info supplement page gets it as a path segment. When needsReplenish is
        // false, nothing opens.
        if (propertyFlag && needsReplenish) {//需要填写物证
            PageRouter.openUri(this, ApiUrls.Pages.PROPERTY_SUPPLEMENT.buildUpon().appendQueryParameter("uuid", uuid).build());
        } else if (!propertyFlag && needsReplenish) {//填写补充资料
            PageRouter.openUri(this, ApiUrls.Pages.INFO_SUPPLEMENT.buildUpon().appendPath(uuid).build());
        }
    }
}
