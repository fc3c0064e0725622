package com.melsarix.social.interaction.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.walle.WalleChannelReader;
import com.melsarix.passport.InitLocalStorage;
import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.bean.ReportChannelBean;
import com.melsarix.social.bean.ResidentNotificationBean;
import com.melsarix.social.bean.ShareBehaviorRecordBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.account.user.UserModalBean;
import com.melsarix.social.bean.project.keywords.ProjectReceiveKeywordBean;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.passport.LoginEvent;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.home.card.item.AppHomeProjectItemCard;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.flow.ProjectDraftCallback;
import com.melsarix.social.project.flow.ProjectDraftLauncher;
import com.melsarix.social.project.love.ProjectNavigator;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.account.upgrade.UpgradePresenter;
import com.melsarix.social.service.account.upgrade.UpgradeView;
import com.melsarix.social.service.projectkeyword.receive.ReceiveKeywordCallback;
import com.melsarix.social.service.projectkeyword.receive.ReceiveKeywordPresenter;
import com.melsarix.social.service.projectkeyword.receive.ReceiveKeywordView;
import com.melsarix.social.service.user.modal.UserModalPresenter;
import com.melsarix.social.service.user.modal.UserModalView;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.view.ad.bean.VersionedBean;
import com.melsarix.social.ui.view.ad.bean.TwoStringBean;
import com.melsarix.social.util.CurrencyCodeParser;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.progress.ClipboardUtil;
import com.melsarix.social.util.prompt.CouponDialogService;
import com.melsarix.social.util.prompt.CouponDialogServiceImpl;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import rx.Subscriber;
import rx.functions.Func1;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

/**
 * Home screen presenter. It also serves as the upgrade view and the keyword-receive callback, so
 * those presenters call back into this class.
 */
public class HomePresenterImpl extends BasePresenter implements HomePresenter, UpgradeView,
        ReceiveKeywordCallback {

    /**
     * The last notification shown. It is compared with new data so the same notification is not
     * shown twice.
     */
    ResidentNotificationBean residentNotification = null;

    private HomeView view;

    private UpgradePresenter upgradePresenter;

    private UserModalView userCache;

    /**
     * -1 means no tab has been selected yet. switchTab uses this to skip clearing a badge.
     */
    private int tabIndex;

    private CouponDialogService promptHelper;

    private ReceiveKeywordView notificationPresenter;

    /**
     * Shared callback for the project draft flow started from a deep link. On error it shows a
     * network message if a valid token is present, and a login message otherwise.
     */
    private ProjectDraftCallback projectCallback = new ProjectDraftCallback() {
        @Override
        public void onError(Throwable e) {
            QSCToken token = Passport.instance.get();
            if (token != null && !token.isExpired()) {
                ToastUtil.showShort("当前网络不稳定，请稍后重试");
            } else {
                ToastUtil.showShort("请登陆后进行重试");
            }
        }

        @Override
        public boolean onSuccess(ProjectDraftLauncher.LaunchStep step, ProjectDraftInfo data) {
            return true;
        }
    };

    /**
     * Registers on EventBus here; onDestroy must unregister it, or the presenter leaks and keeps
     * receiving LoginEvent.
     */
    public HomePresenterImpl(Context context, HomeView homeView) {
        super(context);
        this.view = homeView;
        this.upgradePresenter = new UpgradePresenter(context, this);
        this.userCache = new UserModalPresenter(context);
        this.tabIndex = -1;
        this.promptHelper = new CouponDialogServiceImpl(context);
        EventBus.getDefault().register(this);
        // Runs during construction, so the clipboard check happens once per presenter.
        requestHomepage();
    }

    @Override
    public void onInit() {

    }

    private void loadUserModal() {
        userCache.fetchModal(new UserModalPresenter.Callback<UserModalBean>() {
            @Override
            public void onSuccess(UserModalBean modal, Object extra) {
                if (modal != null) {
                    view.showUserModal(modal);
                }
            }

            @Override
            public void onError(String errorMsg) {
                Logger.log("loadUserModal failed: " + errorMsg);
            }
        });
    }

    /**
     * An index of -1 reselects the current tab without changing state. Any other index clears the
     * badge of the tab being left, then switches. Tab 1 hides the feed tab, and leaving tab 1
     * shows it again.
     */
    private void switchTab(int index) {
        if (index == -1) {
            view.setTabSelected(tabIndex);
        } else {
            if (tabIndex >= 0) {
                view.clearTabBadge(tabIndex);
            }
            if (index == 1) {
                view.setFeedTabVisible(false);
            } else if (tabIndex == 1) {
                view.setFeedTabVisible(true);
            }
            view.setTabSelected(index);
            tabIndex = index;
        }
    }

    @Override
    public void reportIntentionIfNeeded() {
        // The stored flag is read defensively. Any value that is not a Boolean counts as not yet
        // reported.
        Object shared = SharedPrefsUtil.getShared("key_intention_jpuhsid_report", false);
        boolean isReport = false;
        if (shared instanceof Boolean) {
            isReport = ((Boolean) shared).booleanValue();
        }
        if (isReport) {
            return;
        }
        shared = SharedPrefsUtil.getShared("intention", null);
        // Only the stored codes "1" and "-1" map to an intention ("raise" and "other"). Any other
        // value, or a missing one, sends nothing.
        if (shared == null || !(shared instanceof String)) return;
        String intention = (String) shared;
        String intentionContent = "";
        boolean hasIntention = false;
        if (intention.equals("1")) {
            hasIntention = true;
            intention = "raise";
        } else if (intention.equals("-1")) {
            hasIntention = true;
            intention = "other";
        }
        // Both the content and a mapped intention are required before reporting.
        if (!TextUtils.isEmpty(intentionContent) && hasIntention) {
            reportIntention(intention, intentionContent);
        }
    }

    private void reportIntention(String intention, String content) {
        com.melsarix.social.engine.QschouApiService service = ApiClient.getDefault().getMainService();
        TwoStringBean report = new TwoStringBean(content, intention);
        // A response counts as successful only when the success flag is set and the error text is
        // empty. Otherwise ErrorCodeException carries the error to onError.
        subscriptions.add(service.reportUserPurpose(report).map(new Func1<AppResponse<TwoStringBean>, TwoStringBean>() {
            @Override
            public TwoStringBean call(AppResponse<TwoStringBean> response) {
                if (response.isSuccess() && TextUtils.isEmpty(response.error)) {
                    return response.data;
                }
                throw new ErrorCodeException(response.error);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TwoStringBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(TwoStringBean result) {
                        // Set only on success, so a failed report is tried again on the next call.
                        SharedPrefsUtil.putShared("key_intention_jpuhsid_report", true);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Does nothing when there is no user id. The JSON object is only built here.
     */
    private void sendMpInfo() {
        String mpId = com.melsarix.social.engine.ProjectHelper.userId;
        if (TextUtils.isEmpty(mpId)) return;
        JSONObject mpObject = new JSONObject();
        try {
            mpObject.put("mp", mpId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The loading indicator is hidden only on success. The onError handler leaves it as it is.
     */
    private void loadUserInfo() {
        view.showLoading();
        com.melsarix.social.engine.ApiClient.getDefault().getMainService().getUserInfo()
                .map(rsp -> {
                    if (!TextUtils.isEmpty(rsp.error)) {
                        throw new ErrorCodeException(rsp.error);
                    }
                    // A non-empty error string turns the response into an ErrorCodeException
                    // before the data is wrapped.
                    return new UserRealm(rsp.data);
                }).onErrorResumeNext(throwable -> {
            throwable.printStackTrace();
            return ErrorHandler2.networkError(throwable);
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserRealm>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserRealm modal) {
                        saveUser(modal);
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void reportChannel() {
        boolean reportChannel = PreferenceHelper.getInstance().getBooleanOr("key_report_channel", true);
        if (!reportChannel)
            return;

        ReportChannelBean channelBean = new ReportChannelBean();
        // "qsc" is the fallback channel value passed to the channel lookup.
        channelBean.channel_mt = WalleChannelReader.getChannel(context, "qsc");
        channelBean.idfa = "";
        channelBean.imei = getImei(context);
        channelBean.android_id = com.melsarix.social.engine.ProjectHelper.AuthHeaders.getDeviceId();
        Log.i("reportChannel==>>", (channelBean.channel_mt + " || " + channelBean.imei + " || " + channelBean.android_id));
        com.melsarix.social.engine.QschouApiService apiService = com.melsarix.social.engine.ApiClient.getDefault().getMainService();
        subscriptions.add(apiService.reportAdCallback(channelBean)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<String>>() {
                    @Override
                    public rx.Observable<String> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String s) {
                        PreferenceHelper.getInstance().putBooleanSync("key_report_channel", false);
                        Log.i("reportChannel==>>", "success");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        PreferenceHelper.getInstance().putBooleanSync("key_report_channel", true);
                        Log.i("reportChannel==>>", "error");
                    }
                }));
    }

    @Override
    public void loadPrivacyVersion() {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscriptions.add(apiService.getPrivacyAgreementVersion()
                .map(new Func1<AppResponse<VersionedBean>, VersionedBean>() {
                    @Override
                    public VersionedBean call(AppResponse<VersionedBean> response) {
                        // Requires both a success flag and an empty error; either failing check
                        // throws.
                        if (!response.isSuccess() || !TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VersionedBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(VersionedBean version) {
                        // The stored version is overwritten on every successful load.
                        if (version != null) {
                            SharedPrefsUtil.putShared("privacy_agreement_service_version", version.version);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void checkHomeProjects() {
        // The tab is enabled only when the call succeeds and returns at least one project. An
        // empty list, null data or any error disables it.
        subscriptions.add(ApiClient.getDefault().getMainService()
                .getAppHomeProjects()
                .map(new Func1<AppResponse<List<AppHomeProjectItemCard>>, Boolean>() {
                    @Override
                    public Boolean call(AppResponse<List<AppHomeProjectItemCard>> rsp) {
                        if (rsp.isSuccess() && rsp.data != null && rsp.data.size() > 0) {
                            return true;
                        }
                        return false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Boolean available) {
                        view.setTabAvailable(available);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setTabAvailable(false);
                    }
                }));
    }

    @Override
    public void checkUpgrade() {
        upgradePresenter.startDownload();
    }

    @Override
    public void onResume() {
        upgradePresenter.checkUpdate();
    }

    /**
     * Releases the helpers and unregisters from EventBus. notificationPresenter exists only if
     * requestHomepage found a clipboard key.
     */
    @Override
    public void onDestroy() {
        upgradePresenter.onDestroy();
        promptHelper.onDestroy();
        if (notificationPresenter != null) {
            notificationPresenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reports again only when the user is now logged in and a share was recorded while logged out.
     * reportShareBehavior clears that flag on success.
     */
    public void onEvent(LoginEvent evet) {
        // 引导登陆成功以后重报SHARE_BEHAVIOR到服务器
        if (Passport.instance.isLogined() && PreferenceHelper.init(context).getBooleanOr("no_login_shared", false)) {
            reportShareBehavior();
        }
    }

    @Override
    public void onLoadProjectSuccess(ProjectReceiveKeywordBean bean) {
        Context context = getContext();
        // The dialog needs a live Activity, so it is skipped when the context is missing, is not
        // an Activity, or is finishing.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            DialogUtil.showProjectKeywordReceiveDialog(context, bean);
        }
    }

    /**
     * Writes the account to Realm inside a transaction and publishes the user to the app. Any
     * exception leaves it returning false. The Realm instance is always closed in finally.
     */
    private boolean saveUser(UserRealm user) {
        Realm homeRealm = null;
        boolean success = false;
        try {
            Passport.instance.setUserId(user.getUserId());
            AccountRealm accountRealm = new AccountRealm();
            accountRealm.setUser(user);
            // The phone is set before the current Realm is opened. The call order keeps this
            // sequence.
            RealmHelper.getInstance().setPhone(user.getPhone());
            homeRealm = RealmHelper.getCurrentRealm();
            homeRealm.beginTransaction();
            homeRealm.copyToRealmOrUpdate(accountRealm);
            homeRealm.commitTransaction();
            UserBean userBean = new UserBean(user);
            Application.getInstance().setCurrentUser(userBean);
            // Runs only after the Realm write, so a failed save skips the web storage setup and
            // the push binding.
            InitLocalStorage.newInstance(context).initWebView();
            bindPushUuid(userBean);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (homeRealm != null) {
                homeRealm.close();
            }
        }
        return success;
    }

    @Override
    public void restoreLocalUser() {
        QSCToken tokenBean = Passport.instance.get();
        if (tokenBean == null || tokenBean.isExpired()) {
            return;
        }
        UserBean user = Application.getInstance().getCurrentUser();
        if (user == null) {
            Realm homeRealm = null;
            try {
                homeRealm = RealmHelper.getCurrentRealm();
                UserRealm userRealm = RealmConstants.Account.getUser(homeRealm);
                if (userRealm != null && !com.blankj.utilcode.util.StringUtils.isEmpty(userRealm.getUserId())) {
                    user = new UserBean(userRealm);
                    Application.getInstance().setCurrentUser(user);
                    bindPushUuid(user);
                } else {
                    loadUserInfo();
                }
            } catch (ApiException e) {
                e.printStackTrace();
            } finally {
                if (homeRealm != null) {
                    homeRealm.close();
                }
            }
        } else {
            bindPushUuid(user);
        }
    }

    /**
     * A user with an empty uuid is not bound.
     */
    private void bindPushUuid(UserBean user) {
        String uuid = user.uuid;
        if (!TextUtils.isEmpty(uuid)) {
            ApiClient.loginSensors(uuid);
        }
    }

    @Override
    public void loadResidentNotification() {
        com.melsarix.social.engine.ApiClient.getDefault().getMainService()
                .getResidentNotification()
                .map(new Func1<AppResponse<ResidentNotificationBean>, ResidentNotificationBean>() {
                    @Override
                    public ResidentNotificationBean call(AppResponse<ResidentNotificationBean> rsp) {
                        if (!TextUtils.isEmpty(rsp.error)) {
                            throw new ErrorCodeException(rsp.error);
                        }
                        return rsp.data;
                    }
                })
                .map(new Func1<ResidentNotificationBean, ResidentNotificationBean>() {
                    @Override
                    public ResidentNotificationBean call(ResidentNotificationBean data) {
                        // Loads the image while the chain is running after the network response
                        // (both scheduler calls use io) and blocks for up to 60 seconds. On
                        // timeout or failure the bitmap stays unset, but the notification is still
                        // delivered.
                        Future<Bitmap> bitmapFuture = com.bumptech.glide.Glide.with(context)
                                .asBitmap()
                                .load(data.image)
                                .submit();
                        try {
                            data.bitmap = bitmapFuture.get(60, TimeUnit.SECONDS);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<ResidentNotificationBean>>() {
                    @Override
                    public rx.Observable<ResidentNotificationBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResidentNotificationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResidentNotificationBean data) {
                        // Skips null data and notifications equal to the one already shown, so
                        // repeated polls do not reshow it.
                        if (data == null || data.equals(residentNotification)) {
                            return;
                        }

                        residentNotification = data;
                        view.showResidentNotification(residentNotification);
                    }
                });
    }

    @Override
    public void setTabIndex(int index) {
        this.tabIndex = index;
    }

    /**
     * Tapping the current tab only scrolls to top, and only on tab 0. Any other tap switches tabs.
     */
    public void selectTab(int index) {
        if (tabIndex == index) {
            if (tabIndex == 0) {
                view.scrollToTop();
            }
        } else {
            switchTab(index);
        }
    }

    @Override
    public void showOptionalUpdate(String title, String msg) {
        long lastCheckTime = PreferenceHelper.init(Application.getInstance()).getLong("version_check_last_time");
        // Shows the optional update at most once every 12 hours: 1000*60*60*12 = 43,200,000 ms.
        // The timestamp is saved only when the prompt is shown.
        if (System.currentTimeMillis() - lastCheckTime >= 1000 * 60 * 60 * 12 /*12h一次提示*/) {
            view.showVersionUpdate(title, msg);
            PreferenceHelper.init(Application.getInstance()).putLongSync("version_check_last_time", System.currentTimeMillis());
        }
    }

    @Override
    public void showNoUpdate() {
        // The user modal is loaded only when no update is pending and the user does not need to
        // log in.
        if (needLogin()) {
            return;
        }
        loadUserModal();
    }

    @Override
    public void showForceUpdate(String title, String msg) {
        view.showVersionDialog(title, msg);
    }

    @Override
    public void showError(String msg) {
        Logger.log("onCheckedVersionFailed: " + msg);
    }

    /**
     * Looks for a code in the clipboard. It stops when none is found or when the saved "key" value
     * already contains it, which avoids loading the same code again. The keyword presenter is
     * created lazily on first use.
     */
    public void requestHomepage() {
        // 检测剪切板请求首页
        String clipboardText = ClipboardUtil.getClipboardText(getContext());
        String key = CurrencyCodeParser.extractSymbolCode(clipboardText);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        PreferenceHelper helper = PreferenceHelper.init(getContext());
        String currText = helper.getString("key");
        if (!TextUtils.isEmpty(currText) && currText.contains(key)) {
            return;
        }
        if (notificationPresenter == null)
            notificationPresenter = new ReceiveKeywordPresenter(getContext(), this);
        // The clipboard key is uploaded before the keyword load starts.
        PersonalInfoCollector.uploadClipboard("homepage_loading", key);
        notificationPresenter.loadReceiveKeyword(key);
    }

    public void reportShareBehavior() {
        ShareBehaviorRecordBean bean = new ShareBehaviorRecordBean();
        // The device id header identifies the anonymous share, so it can be linked after login.
        bean.deviceId = com.melsarix.social.engine.ProjectHelper.AuthHeaders.getDeviceIdHeader();
        com.melsarix.social.engine.ApiClient.getDefault().getMainService()
                .recordDeviceBehavior(bean)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> rsp) {
                        if (!TextUtils.isEmpty(rsp.error)) {
                            throw new ErrorCodeException(rsp.error);
                        }
                        return rsp.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<String>>() {
                    @Override
                    public rx.Observable<String> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String data) {
                        PreferenceHelper.init(context).putBooleanSync("no_login_shared", false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void handleIntent(Intent intent) {
        sendMpInfo();
        int index = intent.getIntExtra("index", 0);
        Uri data = intent.getData();
        if (data != null) {
            String url = data.getPath();
            if (!TextUtils.isEmpty(url)) {
                if (url.equals("/go/main")) {
                    // 首页
                    url = data.getQueryParameter("push_policy");
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("qsc://qsc.policy/go/preAudit/")) {
                            // Takes the project id from the last path segment. For example,
                            // ".../preAudit/123" gives "123", and a trailing "/" gives an empty
                            // id, which is skipped.
                            String projectId = url.substring(url.lastIndexOf("/") + 1);
                            if (!TextUtils.isEmpty(projectId)) {
                                String channelflag = data.getQueryParameter("channelflag");
                                ProjectNavigator.checkPreReviewStatus(context, projectId, channelflag);
                            }
                            return;
                        } else if (url.startsWith("qsc://qsc.policy/go/preAuditFail/")) {
                            String projectId = url.substring(url.lastIndexOf("/") + 1);
                            if (!TextUtils.isEmpty(projectId)) {
                                String channelflag = data.getQueryParameter("channelflag");
                                ProjectNavigator.checkPreReviewStatus(context, projectId, channelflag);
                            }
                            return;
                        } else if (url.startsWith(ApiUrls.HomeUrls.PROJECT_CREATE)) {
                            // 创建项目
                            ProjectDraftLauncher draftLauncher = new ProjectDraftLauncher();
                            draftLauncher.attach(context);
                            draftLauncher.onStepChanged(1);
                            draftLauncher.setChannel(Uri.parse(url).getQueryParameter("channelflag"));
                            draftLauncher.setNotFirst(Uri.parse(url).getQueryParameter("notfirst"));
                            draftLauncher.load(projectCallback);
                            return;
                        } else {
                            // Other push_policy URLs go to the router, and tab selection still
                            // runs afterwards.
                            PageRouter.openUri(context, Uri.parse(url));
                        }
                    }
                } else if (url.equals("/go/me")) {
                    // 我的
                    index = 1;
                }
            }
        }
        selectTab(index);
    }

    /**
     * Always returns an empty string, whatever the context.
     */
    private String getImei(Context context) {
        return "";
    }

}
