/*
 * Hosts the app's main screen: a bottom tab view of fragments added to the root layout, driven by
 * a LaunchPresenter and a HomePresenter that call back through the HomeView methods. onCreate
 * builds the tabs, creates the presenters and registers two receivers, which onDestroy
 * unregisters. While the privacy agreement is pending, only tab 0 can be opened and onResume does
 * no network work. Accepting the agreement records its version and loads config and user info. The
 * class also shows update dialogs, user modals and the ongoing resident notification with id 0,
 * which onLoginOut cancels.
 */
package com.melsarix.social.ui.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RemoteViews;

import app.modulation.scene.SceneBundleCodec;
import app.listing.config.ListingConfig;

import com.business.modulation.sdk.export.view.EmbedBottomTabView;
import com.business.modulation.sdk.view.back.BackPressManager;
import com.business.modulation.sdk.view.support.widget.bottomtab.TabItemView;
import com.business.modulation.sdk.view.support.widget.bottomtab.TabLayoutView;
import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.HomeModuleBean;
import com.melsarix.social.bean.ResidentNotificationBean;
import com.melsarix.social.bean.account.user.UserModalBean;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.interaction.home.HomePresenter;
import com.melsarix.social.interaction.home.HomePresenterImpl;
import com.melsarix.social.interaction.home.HomeView;
import com.melsarix.social.interaction.splash.LaunchPresenter;
import com.melsarix.social.project.flow.ProjectDraftCallback;
import com.melsarix.social.project.flow.ProjectDraftLauncher;
import com.melsarix.social.project.create.step3.ProjectCreateCacheHelper;
import com.melsarix.social.project.create.step3.create.ProjectCreateActivity;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.love.dialog2.ActionCallback;
import com.melsarix.social.project.love.ui.ProjectResultActivity;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.KeyboardUtil;
import com.melsarix.social.util.NetworkUtils;
import com.melsarix.social.util.NotificationUtils;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.util.AbTestUtil;
import com.melsarix.social.util.broadcastes.HomKeyClickBroadcastReceiver;

public class MainActivity extends BaseActivity implements HomeView {

    private ViewGroup rootView;
    /**
     * Bound to the main looper; onDestroy removes every callback and message still queued on it,
     * so none run after the activity is gone.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private EmbedBottomTabView bottomTabView;

    /**
     * Loads app config and user info once the privacy agreement is accepted; saveAgreementState
     * stops it right after asking for user info.
     */
    private LaunchPresenter tabPresenter;
    private HomePresenter mainPresenter;

    /**
     * Set lazily by ensureNotificationManager; every use calls that first, so it is never read
     * while null.
     */
    private NotificationManager notificationManager;
    /**
     * Holds only the latest version dialog, which makes onResume skip mainPresenter.onResume while
     * it shows; the privacy-denied and user-modal dialogs use local variables of the same name and
     * do not block it.
     */
    private CommonDialog dialog;

    private InvalidTokenReceiver invalidTokenReceiver;
    /**
     * Registered on the activity context in onCreate and unregistered in onDestroy;
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that was never
     * registered, so the two calls must stay paired.
     */
    private HomKeyClickBroadcastReceiver homKeyReceiver;

    /**
     * Goes through LocalBroadcastManager, so only in-process broadcasts sent through the same
     * manager with this action reach the receiver.
     */
    private void registerTokenReceiver() {
        invalidTokenReceiver = new InvalidTokenReceiver();
        IntentFilter filter = new IntentFilter("qsc.invalid.token.action");
        LocalBroadcastManager.getInstance(this).registerReceiver(invalidTokenReceiver, filter);
    }

    /**
     * Non-static inner class, so while registered it keeps a reference to this activity until
     * onDestroy unregisters it.
     */
    public class InvalidTokenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Given to the launcher built in openProjectDraftFlow; onSuccess always returns true.
     */
    private ProjectDraftCallback draftCallback = new ProjectDraftCallback() {

        @Override
        public boolean onSuccess(ProjectDraftLauncher.LaunchStep finalLaunchStep,
                                 ProjectDraftInfo finalDraftInfo) {
            return true;
        }

        // A non-null, unexpired token means the user is logged in, so the failure is shown as
        // network instability; a missing or expired token gets a prompt to log in and retry.
        @Override
        public void onError(Throwable throwable) {
            QSCToken token = Passport.instance.get();
            if (token != null && !token.isExpired()) {
                ToastUtils.showCenteredShort("当前网络不稳定，请稍后重试");
            } else {
                ToastUtils.showCenteredShort("请登陆后进行重试");
            }
            // Reselects the previously selected tab so the bottom bar does not stay on the tab
            // whose click started the draft flow.
            bottomTabView.setSelectedByPosition(bottomTabView.getLastSelectedPosition());
        }
    };
    /**
     * Maps the launch state to a key under FileClick/Button_raisetab: DRAFT gives 4, UNDER_REVIEW
     * 5, REJECT 6, continuing keys 1 to 3 from jumpToCreateProject and setTabAvailable.
     * NEW_PROJECT tracks nothing and calls checkHomeProjects instead; a null or unlisted state
     * does nothing.
     */
    private ProjectDraftLauncher.LaunchStateListener draftStatusListener = new ProjectDraftLauncher.LaunchStateListener() {
        @Override
        public void onStateChanged(ProjectDraftLauncher.LaunchState launchState) {
            String itemKey = null;
            if (launchState != null) {
                switch (launchState) {
                    case NEW_PROJECT:
                        mainPresenter.checkHomeProjects();
                        break;
                    case REJECT:
                        itemKey = "6";
                        break;
                    case UNDER_REVIEW:
                        itemKey = "5";
                        break;
                    case DRAFT:
                        itemKey = "4";
                        break;
                    default:
                        break;
                }
                if (null != itemKey) {
                    EventTracker.trackEvent("FileClick", "Button_raisetab", itemKey, false);
                }
            }

        }
    };

    /**
     * Registers this activity with the Application singleton; reached only from the privacy
     * dialog's accept path.
     */
    private void bindApplication() {
        Application instance = Application.getInstance();
        instance.bindActivity(this);
    }

    /**
     * Stores a HomeModuleBean built from the current A/B group as the A/B config, then has
     * tabPresenter load user info before stopping it.
     */
    private void saveAgreementState() {
        HomeModuleBean moduleBean = new HomeModuleBean(AbTestUtil.getGroup(), null);
        AbTestUtil.setConfig(moduleBean);
        tabPresenter.loadUserInfo();
        tabPresenter.stop();
    }

    private void loadHomeData() {
        loadLoggedInData();
    }

    /**
     * Called at startup and again after the user accepts the privacy dialog, so acceptance during
     * this session still triggers the channel report.
     */
    private void loadLoggedInData() {
        if (!Application.getInstance().isPrivacyNotAgreed()) {
            mainPresenter.reportChannel();
        }
    }

    /**
     * Non-cancelable prompt after the privacy dialog is declined: the positive button reopens it,
     * so the user can loop between the two dialogs, and the negative one just closes. Both null
     * builder.context so the builder captured by the listeners stops referencing this activity.
     */
    private void showPrivacyDeniedDialog() {
        final CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setShortStyle(true);
        builder.setCancelable(false);
        builder.setTitle("注意");
        builder.setMessage(getResources().getString(R.string.privacy_negation_prompt));
        builder.setPositiveButton(R.string.privacy_examine, (dialog, which) -> {
            dialog.dismiss();
            builder.context = null;
            showPrivacyDialog();
        });
        builder.setNegativeButton(R.string.privacy_next_time, (dialog, which) -> {
            dialog.dismiss();
            builder.context = null;
        });
        CommonDialog dialog = builder.create();
        dialog.show();
        // stack the two buttons vertically, aligned to the end
        LinearLayout parent = (LinearLayout) dialog.getButton(DialogInterface.BUTTON_POSITIVE).getParent();
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.END);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        parent.removeView(negativeButton);
        layout.addView(negativeButton);
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        parent.removeView(positiveButton);
        layout.addView(positiveButton);
        parent.removeAllViews();
        parent.addView(layout);
    }

    /**
     * ACTION_CLOSE_SYSTEM_DIALOGS is a system broadcast, so this receiver is registered on the
     * activity context, not through LocalBroadcastManager.
     */
    private void registerHomKeyReceiver(){
        homKeyReceiver = new HomKeyClickBroadcastReceiver();
        registerReceiver(homKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /**
     * Sets the static Application.draftFlowStarted flag, which this class never clears, and moves
     * the launcher to step 1 before installing draftCallback and draftStatusListener.
     */
    private void openProjectDraftFlow() {
        Application.draftFlowStarted = true;
        ProjectDraftLauncher launcher = new ProjectDraftLauncher();
        launcher.attach(this);
        launcher.onStepChanged(1);
        launcher.setStateListener(draftStatusListener);
        launcher.load(draftCallback);
    }

    /**
     * The launch intent reaches the presenter before the local user is restored and tab 0 is
     * selected; onNewIntent later sends each new intent to the same presenter.
     */
    private void initPresenter() {
        tabPresenter = new LaunchPresenter(this);
        mainPresenter = new HomePresenterImpl(this, this);
        mainPresenter.handleIntent(getIntent());
        mainPresenter.restoreLocalUser();
        mainPresenter.setTabIndex(0);
        loadLoggedInData();
    }

    private void initView() {
        rootView = (ViewGroup) findViewById(R.id.root);
        bottomTabView = new EmbedBottomTabView(this);
        bottomTabView.setId(R.id.embed_botton_tab_view_id);
        bottomTabView.setFragmentManager(getSupportFragmentManager());
        bottomTabView.setOnTabClickInterceptor(new TabLayoutView.OnTabClickInterceptor() {
            // Returning true consumes the click. Any tab but 0 is blocked while the agreement is
            // pending and opens the privacy dialog, with no index change or tracking. Otherwise
            // the index is recorded and tracked, and a local@mine tab is consumed to start login
            // when the presenter needs one. Example: position 2 before agreement returns true at
            // once.
            @Override
            public boolean intercept(int position, TabItemView itemView, TabLayoutView parent) {
                if (position != 0 && Application.getInstance().isPrivacyNotAgreed()) {
                    showPrivacyDialog();
                    return true;
                }
                mainPresenter.setTabIndex(position);
                // Group B has its own tracking table, where position 0 is the project tab rather
                // than the service tab.
                if(AbTestUtil.isGroupB()) {
                    trackTabClickLoggedIn(position, itemView);
                } else {
                    trackTabClickLoggedOut(position, itemView);
                }
                if (null != itemView && null != itemView.getData() && !TextUtils.isEmpty(itemView.getData().extra)) {
                    if (TextUtils.equals(itemView.getData().extra, "local@mine") && null != mainPresenter && mainPresenter.needLogin()) {
                        MainActivity.this.login();
                        return true;
                    }
                }
                return false;
            }
        });
        // Only group B gets a seize-seat tab; its click goes to jumpToCreateProject.
        if(AbTestUtil.isGroupB()){
            bottomTabView.setClickSeizSeatTabListener(new EmbedBottomTabView.SeizeSeatListener() {
                @Override
                public void onSeizeSeatClick() {
                    jumpToCreateProject();
                }
            });
        }
        bottomTabView.setDefaultFragmentItem("local@main");
        rootView.addView(bottomTabView);

        // Scene 1000 with subscene 2 in group B and 1 otherwise; the config is encoded into a
        // Bundle for initWithBundle, which runs after the view is attached.
        ListingConfig config = new ListingConfig();
        config.scene = 1000;
        config.subscene = AbTestUtil.isGroupB() ? 2 : 1;
        config.autoLoad = true;
        bottomTabView.initWithBundle(SceneBundleCodec.toBundle(config));
    }

    /**
     * When the presenter reports that login is needed, tracks key 1 and opens
     * ProjectCreateActivity with the post_login_key and from_tab flags; otherwise starts the draft
     * flow.
     */
    private void jumpToCreateProject() {
        if (mainPresenter.needLogin()) {
            EventTracker.trackEvent("FileClick", "Button_raisetab", "1", false);
            Intent intent = new Intent(this, ProjectCreateActivity.class);
            intent.putExtra("post_login_key", true);
            intent.putExtra("from_tab", true);
            startActivity(intent);
        } else {
            openProjectDraftFlow();
        }
    }

    private void ensureNotificationManager(){
        if(notificationManager == null){
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * The first button accepts and the second opens showPrivacyDeniedDialog. Acceptance copies the
     * service agreement version, or ProjectHelper.pageSize if none is stored, into the
     * local version key, then binds the activity and loads config and user info.
     */
    public void showPrivacyDialog() {
        DialogUtil.showPrivacyDialog(DialogUtil.ButtonMode.BTN_TWO, this,
                getString(R.string.guide_xyzc2), "https://m2.app.example/v8plus/notice/appPolycyBox-v2/index.html", new ActionCallback() {
            @Override
            public void onFirst() {
                //统计代码   点击隐私保护框的我知道了，表明用户同意了本次的隐私协议。
                StatisticsManager.getInstance().trackFileEvent("Button_Iknow_privacy", "App_WA_privacy", "FileClick");
                // The cast needs the stored value to be an Integer; any other stored type throws
                // ClassCastException.
                int agreement_version = (int) SharedPrefsUtil.getShared("privacy_agreement_service_version", ProjectHelper.pageSize);
                SharedPrefsUtil.putShared("privacy_agreement_local_version", agreement_version);
                bindApplication();
                tabPresenter.loadAppConfig();
                saveAgreementState();
                // finish() only schedules teardown and does not return from this method, so
                // loadHomeData still runs when a relaunch is needed.
                if (Application.getInstance().needRelaunch()) {
                    PageRouter.openUri(MainActivity.this, ApiUrls.MAIN);
                    finish();
                }
                loadHomeData();

            }

            @Override
            public void onSecond() {
                showPrivacyDeniedDialog();
            }
        });
    }

    @Override
    public void setFeedTabVisible(boolean visible) {
        if (visible) {
            com.jaeger.library.StatusBarUtil.setLightMode(this);
        } else {
            com.jaeger.library.StatusBarUtil.setDarkMode(this);
        }
    }

    @Override
    public void setTabAvailable(boolean available) {
        if (available) {
            EventTracker.trackEvent("FileClick", "Button_raisetab", "2", false);
        } else {
            EventTracker.trackEvent("FileClick", "Button_raisetab", "3", false);
        }
    }

    /**
     * Maps 0 to local@main and 1 to local@mine_b; any other index, or a call before initView has
     * built the tab view, changes nothing.
     */
    @Override
    public void setTabSelected(int tabIndex) {
        String selectKey = null;
        if (tabIndex == 0) {
            selectKey = "local@main";
        } else if (tabIndex == 1) {
            selectKey = "local@mine_b";
        }
        if (null != bottomTabView && null != selectKey) {
            bottomTabView.setCurrentFragmentItem(selectKey);
        }
    }

    @Override
    public void scrollToTop() {
        // no op
    }

    /**
     * Optional update: cancelable, and its cancel button only dismisses. The description is
     * appended straight after the Wi-Fi or non-Wi-Fi prefix with no separator.
     */
    @Override
    public void showVersionUpdate(String title, String des) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle(title);
        builder.setPositiveButtonResStyled(R.string.app_download, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mainPresenter.checkUpgrade();
            }
        }, R.drawable.common_red_corner_selector);
        builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        if (NetworkUtils.isWifiConnected(this)) {
            builder.setMessage(getString(R.string.app_update_desc_wifi) + des);
        } else {
            builder.setMessage(getString(R.string.app_update_desc_no_wifi) + des);
        }
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Forced update: not cancelable, and the negative button ends the process with System.exit(0)
     * after initialising StatisticsManager, so the only ways out are downloading or exiting.
     */
    @Override
    public void showVersionDialog(String title, String des) {
        final CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setPositiveButtonResStyled(R.string.app_download, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mainPresenter.checkUpgrade();
            }
        }, R.drawable.common_red_corner_selector);
        builder.setNegativeButton(R.string.action_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                StatisticsManager.getInstance().init(getApplicationContext());
                System.exit(0);
            }
        });

        if (NetworkUtils.isWifiConnected(this)) {
            builder.setMessage(getString(R.string.app_update_desc_wifi) + des);
        } else {
            builder.setMessage(getString(R.string.app_update_desc_no_wifi) + des);
        }
        dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Registered back handlers get the first chance; if none handles it, the task moves to the
     * background instead of finishing, so this activity stays alive.
     */
    @Override
    public void onBackPressed() {
        boolean handled = BackPressManager.getInstance().dispatchBackAll();
        if (!handled) {
            moveTaskToBack(true);
        }
    }

    /**
     * The current-activity holder is set before super.onCreate. initView runs before initPresenter
     * so bottomTabView exists if the presenter calls setTabSelected during setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.melsarix.social.util.CurrentActivity.setCurrentActivity(this);
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v2);
        //初始化页面
        initView();
        registerTokenReceiver();
        initPresenter();
        registerHomKeyReceiver();
        DialogUtil.showFirstNotifyAlert(this);
    }

    @Override
    protected void onDestroy() {
        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if(bottomTabView != null){
            bottomTabView.reportPageShow();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(invalidTokenReceiver);
        unregisterReceiver(homKeyReceiver);
        super.onDestroy();
        com.melsarix.social.util.CurrentActivity.clearCurrentActivity();
    }

    /**
     * Returns to the main tab, cancels notification id 0 posted by showResidentNotification,
     * deletes channel 1 where channels exist (Android O and later) and clears the project-create
     * cache.
     */
    @Override
    protected void onLoginOut() {
        if(bottomTabView != null){
            bottomTabView.setCurrentFragmentItem("local@main");
        }
        //退出登录时，清空comment_red_point／official_red_point
        PreferenceHelper.init(Application.getInstance()).putIntSync("comment_red_point", 0);
        PreferenceHelper.init(Application.getInstance()).putIntSync("official_red_point", 0);
        ensureNotificationManager();
        notificationManager.cancel(0);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            notificationManager.deleteNotificationChannel("1");
        }
        ProjectCreateCacheHelper.clearCache();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mainPresenter.handleIntent(intent);
    }

    /**
     * mainPresenter.onDestroy runs on every pause, before super.onPause; onResume calls
     * mainPresenter.onResume again.
     */
    @Override
    protected void onPause() {
        KeyboardUtil.getInstance(this).hideKeyboard(rootView);
        if(bottomTabView != null){
            bottomTabView.reportPageHide();
        }
        mainPresenter.onDestroy();
        super.onPause();
    }

    /**
     * Reselects the last tab and reports exposure every time. All network work waits for the
     * privacy agreement, and the resident notification loads only when no login is needed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(bottomTabView != null){
            bottomTabView.setSelectedByPosition(bottomTabView.getLastSelectedPosition());
            bottomTabView.reportPageExpose();
        }
        if (!Application.getInstance().isPrivacyNotAgreed()) {
            mainPresenter.loadPrivacyVersion();
            ApiClient.startAppService(this);
        }
        if (dialog == null || !dialog.isShowing()) {
            mainPresenter.onResume();
        }
        if (!Application.getInstance().isPrivacyNotAgreed()) {
            mainPresenter.onInit();
            mainPresenter.reportIntentionIfNeeded();
            if (!mainPresenter.needLogin()) {
                mainPresenter.loadResidentNotification();
            }
        }
    }

    @Override
    public void clearTabBadge(int tabIndex) {
        //no op
    }

    /**
     * bean must be non-null. Buttons with actived_btn set become the positive button, others the
     * negative one; a click dismisses and, if the policy string is non-empty, routes to it as a
     * URI.
     */
    @Override
    public void showUserModal(UserModalBean bean) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        if (!TextUtils.isEmpty(bean.title)) {
            builder.setTitle(bean.title);
        }
        if (null != bean.contentAll) {
            builder.setMessage(bean.contentAll);
        }
        builder.setShortStyleLegacy(true);
        if (bean.btn != null && bean.btn.size() > 0) {
            for (UserModalBean.Btn item : bean.btn) {
                if (item.actived_btn) {
                    builder.setPositiveButtonText(item.name, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (!TextUtils.isEmpty(item.policy)) {
                                PageRouter.openUri(MainActivity.this, Uri.parse(item.policy));
                            }
                        }
                    });
                } else {
                    builder.setNegativeButtonText(item.name, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (!TextUtils.isEmpty(item.policy)) {
                                PageRouter.openUri(MainActivity.this, Uri.parse(item.policy));
                            }
                        }
                    });
                }
            }
        }
        CommonDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * On Android O and later, channel 1 is created on every call and its id given to the builder;
     * below O the id stays null. The light layout stays unless the device reports a dark
     * notification theme; an exception from that check also keeps it.
     */
    @Override
    public void showResidentNotification(ResidentNotificationBean bean) {
        ensureNotificationManager();
        String channelId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = "1";
            NotificationChannel channel = new NotificationChannel(channelId, "app1", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true); //设置指示灯
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);

        builder.setSmallIcon(R.mipmap.ic_new_about_logo).setTicker(bean.name)
                .setWhen(System.currentTimeMillis()).setOngoing(true).setAutoCancel(false).setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL);

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_resident_notification_bg_white);
        try {
            boolean black = NotificationUtils.isNotificationDarkTheme(this);
            if (black) {
                remoteViews = new RemoteViews(getPackageName(), R.layout.layout_resident_notification);
            }
        } catch (Exception e) {
            // keep the light layout
        }

        if (bean.bitmap == null) {
            remoteViews.setImageViewResource(R.id.iv_image, R.mipmap.ic_new_about_logo);
        } else {
            remoteViews.setImageViewBitmap(R.id.iv_image, bean.bitmap);
        }
        remoteViews.setTextViewText(R.id.tv_name, bean.name);

        // Colours only the amount: the prefix is two characters and the suffix one, so the span
        // runs from index 2 to length - 1. Example: raiseAmount 1500 gives a 7-character string,
        // span over indices 2 to 5.
        SpannableStringBuilder span1 = new SpannableStringBuilder("已筹" + bean.raiseAmount + "元");
        span1.setSpan(new ForegroundColorSpan(0xffea5a5a), 2, span1.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder span2 = new SpannableStringBuilder("转发" + bean.share + "次");
        span2.setSpan(new ForegroundColorSpan(0xffee9347), 2, span2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        remoteViews.setTextViewText(R.id.tv_text1, span1);
        remoteViews.setTextViewText(R.id.tv_text2, span2);

        builder.setContent(remoteViews);

        Intent intent = new Intent(this, ProjectResultActivity.class);
        intent.setData(Uri.parse(bean.url));
        intent.putExtra("uuid", bean.uuid);
        // Request code 0 with FLAG_UPDATE_CURRENT makes each call replace the extras of the
        // existing pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        // Fixed id 0, so each call replaces the previous resident notification.
        notificationManager.notify(0, builder.build());
    }

    /**
     * Used for every group except B: position 0 is the service tab, 1 the initiate-project tab
     * with a page view chosen by its title, 2 the myself tab. At position 1 itemView and its data
     * title must be non-null.
     */
    private void trackTabClickLoggedOut(int position, TabItemView itemView) {
        if (position == 0) {
            StatisticsManager.getInstance().trackFileEvent("Button_illservicetab", "APP_WA_illservice", "FileClick");
            StatisticsManager.getInstance().trackFileEvent("APP_WA_illservice", null, "AppPageView");

        } else {
            if (position == 1) {
                EventTracker.trackEvent("FileClick", "Button_Initiateproject", "APP_WA_Infocltpage", false);
                if(itemView.getData().title.equals("大病筹款")){
                    EventTracker.trackEvent("AppPageView", "APP_WA_Infocltpage", null, false);
                }else{
                    EventTracker.trackEvent("AppPageView", "APP_WA_MyProject", null, false);
                }

            } else if (position == 2) {
                StatisticsManager.getInstance().trackFileEvent("Button_myselftab", "APP_WA_myself", "FileClick");
            }
        }
    }

    /**
     * Group B table: position 0 is the initiate-project tab and 1 the myself tab, each tracked
     * with the new-flag argument true; at position 0 itemView and its data title must be non-null.
     */
    private void trackTabClickLoggedIn(int position, TabItemView itemView) {
        if (position == 0) {
            EventTracker.trackEvent("FileClick", "Button_Initiateproject", "APP_WA_Infocltpage", true);
            if(itemView.getData().title.equals("大病筹款")){
                EventTracker.trackEvent("AppPageView", "APP_WA_Infocltpage", null,true);
            }else{
                EventTracker.trackEvent("AppPageView", "APP_WA_MyProject", null, true);
            }
        } else if (position == 1) {
            EventTracker.trackEvent("FileClick", "Button_myselftab", "APP_WA_myself", true);
        }
    }
}
