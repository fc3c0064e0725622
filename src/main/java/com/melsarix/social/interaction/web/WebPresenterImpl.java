/*
 * Presenter behind an in-app web page that turns page navigation and screen events into app
 * actions. handleIntent reads the launch URI into pendingUrl and sets pendingLoad, and
 * loadPendingUrl loads that URL once. overrideUrl inspects each URL the page tries to open. It
 * returns true when it handled the URL itself (pay, share, login, routing, dialing) or false to
 * let the page load it. Pay steps store a follow-up page in resumeUrl, and EventBus events move it
 * into pendingUrl. Sharing fills shareBean, then onMenuAction and the ShareCallback methods finish
 * it; onCreate and onDestroy bracket EventBus registration and the teardown of helpers and Rx
 * subscriptions.
 */
package com.melsarix.social.interaction.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.R;
import com.melsarix.social.bean.pay.PayWXBean;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.common.ClueType;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.insurance.watson.WatsonApplicationsStateBean;
import com.melsarix.social.insurance.watson.WatsonApplyInfoMainActivity;
import com.melsarix.social.insurance.watson.failure.WatsonApplyFailureActivity;
import com.melsarix.social.insurance.watson.success.WatsonApplySuccessActivity;
import com.melsarix.social.insurance.watson.success.WatsonSubmitSuccessActivity;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.interaction.pay.WxPayEvent;
import com.melsarix.social.interaction.h5.normal.H5UserAgentBean;
import com.melsarix.social.passport.InterceptedUrlEvent;
import com.melsarix.social.pay.PayManager;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.pay.WxPayPresenter;
import com.melsarix.social.service.pay.WxPayView;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.ShareService;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.AppInstallUtil;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ImageSaver;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.util.prompt.CouponDialogBean;
import com.melsarix.social.util.prompt.CouponDialogService;
import com.melsarix.social.util.prompt.CouponDialogServiceImpl;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebPresenterImpl extends BasePresenter implements WebPresenter, ShareCallback {
    protected WebView2 view;
    /**
     * Filled by share() and reused by onMenuAction and the coupon poster flow; the share branch of
     * onMenuAction expects it to exist.
     */
    protected ShareBean shareBean;
    // 微信支付
    protected WxPayView payHelper;
    // 分享
    protected ShareService shareHelper;
    // 支付宝支付
    protected PayManager aliPay;

    protected CouponDialogService couponDialog;
    /**
     * order_no from the last coupon share URL; onMenuAction needs it to fetch the poster.
     */
    protected String orderNo;

    /**
     * Holds the Rx subscription from checkWatsonState so onDestroy can cancel it in one call.
     */
    private SubscriptionList subscriptions;

    /**
     * Page queued for the next loadPendingUrl call; set by handleIntent and by both event
     * handlers.
     */
    protected String pendingUrl;
    /**
     * Page to show after an external pay or login step; each event handler copies it into
     * pendingUrl once and clears it.
     */
    protected String resumeUrl;

    /**
     * Guards pendingUrl so it is loaded only once, even if loadPendingUrl runs again.
     */
    protected boolean pendingLoad;
    /**
     * Set from the is_fixed_title launch parameter; stays false when that parameter is absent.
     */
    protected boolean fixedTitle;
    // 分享优惠券时，分享完毕重新刷新页面
    protected boolean shareCouponPending;

    public WebPresenterImpl(Context context, WebView2 view) {
        super(context);
        this.view = view;
        this.shareHelper = new SharePresenter(getContext(), this);
        subscriptions = new SubscriptionList();
    }

    /**
     * Reloads once after a coupon share ends, whatever the result, and clears the flag so later
     * shares do not reload.
     */
    private void reloadIfNeeded() {
        if (shareCouponPending) {
            shareCouponPending = false;
            view.reload();
        }
    }

    /**
     * Cuts out the first span from the qsc_custom marker through the end of motsuc_csq, which is
     * one earlier buildUserAgent block, so re-syncing does not stack copies. Example: a=1;
     * qsc_custom{...}motsuc_csq b=2 becomes a=1;  b=2. Without both markers the cookie is returned
     * unchanged.
     */
    private String stripToken(String cookie) {
        int start = cookie.indexOf("qsc_custom");
        int end = cookie.indexOf("motsuc_csq");
        if (start != -1 && end != -1) {
            cookie = cookie.substring(0, start)
                    + cookie.substring(end + "motsuc_csq".length());
        }

        return cookie;
    }

    /**
     * Wraps the JSON of platform, access token and device id between the two markers stripToken
     * looks for. With no token, authorization is null, and Gson by default leaves it out of the
     * JSON.
     */
    private String buildUserAgent() {
        QSCToken t = Passport.instance.get();

        H5UserAgentBean bean = new H5UserAgentBean();
        bean.platform = ProjectHelper.AuthHeaders.getPlatform();
        bean.authorization = t != null ? t.accessToken : null;
        bean.deviceId = ProjectHelper.AuthHeaders.getDeviceIdHeader();
        return new StringBuilder()
                .append("qsc_custom")
                .append(new Gson().toJson(bean))
                .append("motsuc_csq")
                .toString();
    }

    private void checkWatsonState() {
        // The request runs on the io scheduler and results arrive on the main thread, so the view
        // and startActivity calls happen there.
        QschouApiService serviceMain = ApiClient.getDefault().getMainService();
        subscriptions.add(serviceMain.getWatsonApplyState()
                .map(new Func1<AppResponse<WatsonApplicationsStateBean>, WatsonApplicationsStateBean>() {
                    @Override
                    public WatsonApplicationsStateBean call(AppResponse<WatsonApplicationsStateBean> response) {
                        // A non-empty error field becomes an exception so it takes the same
                        // onErrorResumeNext path as network failures.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends WatsonApplicationsStateBean>>() {
                    @Override
                    public Observable<? extends WatsonApplicationsStateBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WatsonApplicationsStateBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(WatsonApplicationsStateBean watsonApplicationsStateBean) {
                        // States are matched as strings: -1, 2, 4 and 6 each open their own
                        // activity, and 4 also passes the text field; any other value is shown as
                        // an unknown state code.
                        if (watsonApplicationsStateBean == null) {
                            return;
                        }
                        if (watsonApplicationsStateBean.state.equals("-1")) {
                            Intent intent = new Intent(getContext(), WatsonApplyInfoMainActivity.class);
                            getContext().startActivity(intent);
                        } else if (watsonApplicationsStateBean.state.equals("2")) {
                            Intent intent = new Intent(getContext(), WatsonSubmitSuccessActivity.class);
                            getContext().startActivity(intent);
                        } else if (watsonApplicationsStateBean.state.equals("4")) {
                            Intent intent = new Intent(getContext(), WatsonApplyFailureActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("text", watsonApplicationsStateBean.text);
                            intent.putExtras(bundle);
                            getContext().startActivity(intent);
                        } else if (watsonApplicationsStateBean.state.equals("6")) {
                            Intent intent = new Intent(getContext(), WatsonApplySuccessActivity.class);
                            getContext().startActivity(intent);
                        } else {
                            view.showMessage("未知状态码:" + watsonApplicationsStateBean.state);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


    /**
     * Pay helpers are created lazily on the first pay URL, which is why onDestroy null-checks
     * them.
     */
    private void ensurePayHelper() {
        if (payHelper == null) {
            payHelper = new WxPayPresenter(getContext(), null);
        }
    }

    private void ensureAliPay() {
        if (aliPay == null) {
            aliPay = new PayManager(context, null);
        }
    }

    @Override
    public boolean overrideUrl(String url) {
        // Empty URLs are left to the web view. The literal and route checks below run before the
        // scheme is parsed, so their order decides which one wins.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Logger.log("------->>>：overrideIfNeeded url =" + url);
        if ("http://a.app.qq.com/o/simple.jsp?pkgname=com.melsarix.mutually".equals(url)) {
            Uri uri = Uri.parse("market://details?id=com.melsarix.mutually");
            Intent marketIntent = new Intent("android.intent.action.VIEW", uri);
            try {
                context.startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                //没有应用市场
                view.showMessage("找不到应用商店");
            }
            return true;
        }

        // cp_count, when it parses as an int, is returned with result code 123; a non-numeric
        // value is ignored. There is no return here, so after closing the page the URL still goes
        // through the scheme checks below.
        if (url.contains("appback=true")) {
            String count = Uri.parse(url).getQueryParameter("cp_count");
            if (!TextUtils.isEmpty(count)) {
                try {
                    int i = Integer.parseInt(count);
                    Intent intent = new Intent();
                    intent.putExtra("cp_count", i);
                    view.setResult(123, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            view.onComplete();
        } else if (url.contains(ApiUrls.RouteUrls.LOGIN.toString())) {
            String phone = Uri.parse(url).getQueryParameter("phone");

            // Login opens only when needLogin() says so, and an online-service clue is flagged
            // just before it. The page closes either way.
            boolean needLogin = needLogin();
            if (needLogin) {
                if (Application.clueType == ClueType.ONLINE_SERVICE_CLUE) {
                    Application.pendingClueLogin = true;
                }
                Passport.instance.toLogin(getContext(), null, phone);
            }
            view.onComplete();

            return true;
        } else if (url.equalsIgnoreCase(ApiUrls.RouteUrls.MAIN.toString())) {
            ApiClient.logout2();

            return true;
        } else if (url.equalsIgnoreCase(ApiUrls.RouteUrls.NO_ACTION.toString())) {
            return true;
        } else if (url.equalsIgnoreCase(ApiUrls.RouteUrls.DISABLE_BACK_PRESS.toString())) {
            view.disableBackPress();
            Logger.log("------->>>：overrideIfNeeded disableBackPress =");
            return true;
        }

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme.equals("qsc")) {
            // host holds the path, not the authority, so the checks below match on the path.
            String host = uri.getPath();
            if (!TextUtils.isEmpty(host) && host.contains("wxpay")) {
                ensurePayHelper();
                // The pay starts and its success redirect is saved in resumeUrl only when the app
                // is installed; otherwise the URL falls through to the other qsc checks and ends
                // up in intentToUri.
                if (payHelper.isWXAppInstalled()) {
                    PayWXBean pay = new PayWXBean(uri);
                    resumeUrl = pay.successRedictUrl;
                    payHelper.pay(pay);
                    return true;
                }
            }

            if (!TextUtils.isEmpty(host) && host.contains("alipay")) {
                ensureAliPay();
                resumeUrl = uri.getQueryParameter("url");
                // The order string is cut from the raw URL between Alisign= and &url, so it stays
                // percent-encoded: ...alipay?Alisign=abc%3D&url=x gives abc%3D, and x becomes
                // resumeUrl.
                String[] temp = url.split("Alisign=");
                String[] str = temp[1].split("&url");
                aliPay.payAlipay(str[0]);
                return true;
            }

            String auth = uri.getQueryParameter("auth");
            // auth counts only when it parses as true, case-insensitively; this local flag shadows
            // the needLogin() method, and the redirect branch uses both.
            boolean needLogin = false;
            if (!TextUtils.isEmpty(auth)) {
                if (Boolean.parseBoolean(auth)) {
                    needLogin = true;
                }
            }

            // Path checks for share, redirect and kill-webview come before the whole-URL checks,
            // so a path containing one of these words is handled there first.
            if (host.contains("share")) {
                String platform = "";
                String urlM = uri.getQueryParameter("url");
                String description = uri.getQueryParameter("description");
                String title = uri.getQueryParameter("title");
                String image = uri.getQueryParameter("image");
                // Platform is passed empty: share() only fills shareBean and shows the dialog, and
                // the target is chosen later in onMenuAction.
                share(platform, urlM, description, title, image);
                // A coupon share also remembers the order and marks the page for a reload once
                // sharing ends.
                if (host.contains("coupon")) {
                    orderNo = uri.getQueryParameter("order_no");
                    shareCouponPending = true;
                }

                return true;
            } else if (host.contains("redirect")) {
                String redirectUrl = uri.getQueryParameter("url");
                // Loads the target in place unless auth=true and needLogin() both hold. In that
                // case uri is rewritten to AUTH_REDIRECT with url and auth=true, and the final
                // intentToUri opens it.
                if (!needLogin() || !needLogin) {
                    view.load(redirectUrl);
                    return true;
                }
                uri = ApiUrls.RouteUrls.AUTH_REDIRECT.buildUpon()
                        .appendQueryParameter("url", redirectUrl)
                        .appendQueryParameter("auth", String.valueOf(true))
                        .build();
            } else if (host.contains("kill-webview")) {
                view.onComplete();
                return true;
            } else if (url.contains(ApiUrls.RouteUrls.TEMPLATE.toString())) {
                String template = uri.getQueryParameter("template");
                String uuid = uri.getQueryParameter("uuid");
                // Builds TEMPLATE/<template>/<uuid>; finish_h5=true also closes this page.
                Uri routeUri = ApiUrls.RouteUrls.TEMPLATE.buildUpon()
                        .appendPath(template)
                        .appendPath(uuid)
                        .build();
                view.intentToUri(routeUri);
                boolean finishH5 = uri.getBooleanQueryParameter("finish_h5", false);
                if (finishH5) {
                    view.onComplete();
                }
                return true;
            } else if (url.equalsIgnoreCase(ApiUrls.HomeUrls.SAVE_QR_CODE)) {
                // The bundled QR image is decoded, saved to a timestamped PNG and recycled right
                // after.
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.qsc_rocode);
                saveBitmap(bitmap);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return true;
            } else if (host.contains("call")) {
                String tel = uri.getQueryParameter("tel");
                // An empty tel falls through to the generic intentToUri below.
                if (!TextUtils.isEmpty(tel)) {
                    PageRouter.openUri(getContext(), Uri.parse("tel:" + tel));
                    return true;
                }
            } else if (url.contains(ApiUrls.RouteUrls.OPEN_AND_FINISH.toString())) {
                view.intentToUri(uri);
                view.onComplete();
                return true;
            } else if (url.equalsIgnoreCase("qsc://qsc.policy/go/watson/home")) {
                checkWatsonState();
                return true;
            } else if (url.equalsIgnoreCase("qsc://qsc.policy/webView/token")) {
                view.requestToken();
                return true;
            } else if (url.contains("/go/b-release/rejected")) {
                view.intentToUri(uri);
                view.onComplete();
                return true;
            } else if (url.contains(ApiUrls.RouteUrls.FORWARD_UUID.toString())) {
                String uuid = uri.getQueryParameter("uuid");
                // Opens UUID_PAGE/<uuid> and closes this page.
                Uri routeUri = ApiUrls.RouteUrls.UUID_PAGE.buildUpon()
                        .appendPath(uuid)
                        .build();
                view.intentToUri(routeUri);
                view.onComplete();
                return true;
            }

            // Any other qsc URI goes to the app router, so a qsc URL never reaches the web view.
            view.intentToUri(uri);
            return true;
        } else if (url.startsWith("weixin://wap/pay?")) {
            PageRouter.openUriForResult(getContext(), uri, 100);
            return true;
        } else if (scheme.equals("weixin")) {
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                view.showMessage("未安装到微信");
            }

            view.onComplete();
            return true;
        } else if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
            try {
                // playtype=1 opens the app directly when installed and otherwise explains in a
                // dialog; other URLs go through PageRouter. Any exception here shows an install
                // prompt instead.
                if (url.contains("playtype=1")) {
                    //支付宝快登跳转
                    boolean isInstallAlipay = AppInstallUtil.isAlipayInstalled(getContext());
                    if (isInstallAlipay) {
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        context.startActivity(intent);
                    } else {
                        new AlertDialog.Builder(context).setMessage("检测到您的手机没有安装支付宝app，无法使用支付宝快速登录，建议您选择游客方式登录。").setPositiveButton("确定", (dialog, which) -> {
                        }).show();
                    }

                } else {
                    PageRouter.openUri(getContext(), uri);
                }
            } catch (Exception e) {
                new AlertDialog.Builder(context).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", (dialog, which) -> {
                    PageRouter.openUri(getContext(), Uri.parse("https://d.alipay.com"));
                }).setNegativeButton("取消", null).show();
            }
            return true;
        } else if (scheme.equals("tel")) {
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            getContext().startActivity(intent);
            return true;
        }

        // false lets the web view load the URL itself, for example a plain https page.
        return false;
    }

    @Override
    public void loadPendingUrl() {
        if (TextUtils.isEmpty(pendingUrl)) {
            return;
        }
        // The URL and the flag are cleared after loading so a later call does not load the same
        // page again.
        if (pendingLoad) {
            view.load(pendingUrl);
            pendingLoad = false;
            pendingUrl = null;
        }
    }

    @Override
    public boolean isFixedTitle() {
        return fixedTitle;
    }

    @Override
    public void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        // No data URI means nothing to show, so the screen closes.
        if (uri == null) {
            view.onComplete();
            return;
        }

        String uriStr = uri.toString();
        Logger.log("------>>>>H5 url:" + uriStr);
        String url = uri.getQueryParameter("url");
        // h5地址里带有url参数
        if (uriStr != null && uriStr.contains(getContext().getResources().getString(R.string.project_wallet_progress))) {
            url = uriStr.substring(uriStr.lastIndexOf("url") + 4);
        }

        String titleM = uri.getQueryParameter("title");
        String transition = uri.getQueryParameter("transition");
        final String isFixedTitle = uri.getQueryParameter("is_fixed_title");

        // Transition turns on only for the exact value transition.
        if (!TextUtils.isEmpty(transition) && transition.equals("transition")) {
            view.setTransitionEnabled(true);
        }
        if (!TextUtils.isEmpty(isFixedTitle)) {
            fixedTitle = Boolean.valueOf(isFixedTitle);
        }
        if (!TextUtils.isEmpty(titleM)) {
            view.setTitle(titleM);
        }
        // The URL is only queued; the view loads it by calling loadPendingUrl. A missing url
        // leaves pendingUrl null, and loadPendingUrl then does nothing.
        pendingUrl = url;
        pendingLoad = true;
    }

    @Override
    public void share(String platform, String url, String description,
                      String title, String image) {
        // url, title and image are required, while description may be empty; the single shareBean
        // is overwritten rather than recreated.
        if (TextUtils.isEmpty(url)
                || TextUtils.isEmpty(title)
                || TextUtils.isEmpty(image)) {
            view.showMessage("参数错误");
        } else {
            if (shareBean == null) {
                shareBean = new ShareBean();
            }
            shareBean.platform = platform;
            shareBean.url = url;
            shareBean.description = description;
            shareBean.title = title;
            shareBean.picture = image;
            view.showShareDialog();
        }
    }

    @Override
    public void syncCookie(String token) {
        // Example: the token sid=1; qsc_custom{old}motsuc_csq becomes sid=1; followed by a space
        // and a fresh marker block; an empty token sends the block alone.
        String userAgent = buildUserAgent();
        if (!TextUtils.isEmpty(token)) {
            String cookie = stripToken(token);
            view.syncCookie(cookie + " " + userAgent);
        } else {
            view.syncCookie(userAgent);
        }
    }

    @Override
    public void onCreate() {
        // Guarded because EventBus throws when the same subscriber registers twice; registering is
        // what lets the two onEventMainThread handlers receive events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Tears down everything this presenter may have created. The lazily made helpers are
        // null-checked, while shareHelper always exists from the constructor.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (payHelper != null) {
            payHelper.onDestroy();
        }
        if (aliPay != null) {
            aliPay.destroy();
        }
        if (couponDialog != null) {
            couponDialog.onDestroy();
        }
        shareHelper.onDestroy();
        subscriptions.unsubscribe();
    }

    /**
     * EventBus delivers onEventMainThread on the main thread. A pay result with errorCode 0 queues
     * the saved success page, which shows only when loadPendingUrl runs next.
     */
    public void onEventMainThread(WxPayEvent event) {
        if (event == null) return;
        if (event.errorCode == 0 && !TextUtils.isEmpty(resumeUrl)) {
            pendingUrl = resumeUrl;
            pendingLoad = true;
            resumeUrl = null;
        }
    }

    @Override
    public void onShareCancel() {
        // Each share outcome hides the loading shown in onMenuAction, shows a message and may
        // reload a coupon page.
        view.hideLoading();
        view.showMessage("取消分享");
        reloadIfNeeded();
    }

    @Override
    public void onShareFailed(String reason) {
        view.hideLoading();
        view.showMessage("分享失败" + reason);
        reloadIfNeeded();
    }

    @Override
    public void onShareSuccess() {
        view.hideLoading();
        view.showMessage("分享成功");
        reloadIfNeeded();
    }

    public void onEventMainThread(InterceptedUrlEvent event) {
        // When this event arrives with the user logged in, the saved page is queued the same way
        // as after payment.
        if (Passport.instance.isLogined() && !TextUtils.isEmpty(resumeUrl)) {
            pendingUrl = resumeUrl;
            pendingLoad = true;
            resumeUrl = null;
        }
    }

    private void saveBitmap(Bitmap bitmap) {
        try {
            // Saved as qsc_<millis>.png; on failure only the stack trace is printed and no success
            // message appears.
            ImageSaver.saveBitmap(getContext(), bitmap, "qsc_" + System.currentTimeMillis() + ".png");
            ToastUtils.showCenteredShort("保存图片成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMenuAction(int actionId) {
        // 15 goes back, 16 stops loading and 17 reloads. Every other id is a share target stored
        // in shareBean, which share() must already have filled.
        switch (actionId) {
            case 15:
                view.goBack();
                break;
            case 16:
                view.stopLoading();
                break;
            case 17:
                view.reload();
                break;
            default:
                shareBean.shareTo = actionId;
                // For a coupon share with id 1 a poster is fetched first; without an orderNo
                // nothing is shared and no loading is shown.
                if (shareCouponPending && actionId == 1) {

                    if (TextUtils.isEmpty(orderNo)) {
                        return;
                    }

                    if (couponDialog == null) {
                        couponDialog = new CouponDialogServiceImpl(context);
                    }
                    view.showLoadingWithMessage("分享海报生成中");
                    couponDialog.fetchCouponDialog(orderNo).subscribe(new Subscriber<CouponDialogBean>() {
                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                            view.hideLoading();
                            view.showMessage(throwable.getMessage());
                            // On failure the coupon flag is cleared, so no share callback will
                            // reload the page.
                            shareBean.scene = 0;
                            shareCouponPending = false;
                        }

                        @Override
                        public void onCompleted() {
                            // onCompleted runs after onNext and resets scene to 0 for later
                            // shares.
                            shareBean.scene = 0;
                        }

                        @Override
                        public void onNext(CouponDialogBean bean) {
                            // A poster URL replaces the picture and sets scene 1; without one the
                            // share goes ahead with the original picture.
                            if (!TextUtils.isEmpty(bean.url)) {
                                shareBean.picture = bean.url;
                                shareBean.scene = 1;
                            }
                            shareHelper.share(shareBean);
                        }
                    });
                } else {
                    view.showLoading();
                    shareHelper.share(shareBean);
                }
                break;
        }
    }
}
