/*
 * Drives a generic H5 page: it reads the target address from the launching Intent, intercepts
 * addresses the page tries to open, and turns custom qsc links into payments, sharing, login,
 * redirects, calls and native screens. The Intent address is held in pendingUrl with hasPendingUrl
 * and loaded later by resumePendingUrl. A payment return address waits in payReturnUrl until a
 * successful WeChat pay event or a login event makes it pending. Sharing runs in two steps:
 * showShare fills shareBean and opens the dialog, then handleActionCode picks the target and hands
 * the bean to the share service.
 */
package com.melsarix.social.interaction.h5;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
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
import com.melsarix.social.bean.share.ShareInfoBean;
import com.melsarix.social.common.ClueType;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelpers;
import com.melsarix.social.passport.LoginEvent;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.insurance.watson.WatsonApplicationsStateBean;
import com.melsarix.social.insurance.watson.WatsonApplyInfoMainActivity;
import com.melsarix.social.insurance.watson.failure.WatsonApplyFailureActivity;
import com.melsarix.social.insurance.watson.success.WatsonApplySuccessActivity;
import com.melsarix.social.insurance.watson.success.WatsonSubmitSuccessActivity;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.interaction.h5.normal.H5UserAgentBean;
import com.melsarix.social.interaction.payment.PayWxEvent;
import com.melsarix.social.pay.PayManager;
import com.melsarix.social.router.Router.RouterPaths;
import com.melsarix.social.router.Router.RouterUris;
import com.melsarix.social.service.pay.WxPayPresenter;
import com.melsarix.social.service.pay.WxPayView;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.ShareService;
import com.melsarix.social.service.share.ShareServiceImpl;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.ImageSaver;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.prompt.CouponDialogBean;
import com.melsarix.social.util.prompt.CouponService;
import com.melsarix.social.util.prompt.CouponServiceImpl;

import de.greenrobot.event.EventBus;

import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 通用H5页面的交互处理
 */
public class H5Presenter extends BaseInteraction implements H5ActionView, ShareCallback {

    /**
     * Page the presenter drives; messages, loading, title and finishing go through it.
     */
    protected H5ContainerView view;
    //分享服务
    protected ShareServiceImpl shareService;
    /**
     * Created by the first accepted showShare and reused afterwards; handleActionCode reads it for
     * every ordinary target code, so a share must have been set up first.
     */
    protected ShareInfoBean shareBean;
    /**
     * Built lazily by ensureWxPayService on the first wxpay link and null until then, which
     * release checks.
     */
    protected WxPayView wxPayService;
    /**
     * Built lazily by ensureAlipayService on the first alipay link; release destroys it only if it
     * exists.
     */
    protected PayManager alipayService;
    /**
     * Built on the first coupon share and released in release.
     */
    protected CouponService couponPrompt;
    //优惠券单号
    protected String couponOrderNo;
    //是否是优惠券分享模式
    protected boolean couponShareMode;
    //待加载的url
    protected String pendingUrl;
    /**
     * Set together with pendingUrl and cleared once resumePendingUrl loads it, so each pending
     * address is loaded at most once.
     */
    protected boolean hasPendingUrl;
    //支付成功页面返回链接
    protected String payReturnUrl;

    //是否固定title
    protected boolean fixedTitle;
    /**
     * Holds the Watson state request so release can cancel it.
     */
    private SubscriptionList subscriptions;

    public H5Presenter(Context context, H5ContainerView pageView) {
        // The share service gets this presenter as its callback, so onShareSuccess, onShareFailed
        // and onShareCancel report back here.
        super(context);
        view = pageView;
        shareService = new ShareServiceImpl(getContext(), this);
        subscriptions = new SubscriptionList();
    }

    @Override
    public void register() {
        // Guarded by isRegistered so repeated calls subscribe only once; the two onEventMainThread
        // handlers depend on it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 处理Intent中的网址
     */
    @Override
    public void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        // Without data there is no address to show, so the page closes.
        if (uri == null) {
            view.finishView();
            return;
        }
        String url = uri.toString();
        DebugLog.logInfo("------>>>>H5 url:" + url);
        //通过getQueryParameter("url")截取url获取参数url值，可能会出现截断(不完整)的网址。因为网址里还有一个"url="的
        //字符串，所以会获取到错误的网址，所以这里需要特殊处理
        String webUrl = uri.getQueryParameter("url");
        if (url != null && url.contains(getContext().getResources().getString(R.string.project_wallet_progress))) {
            int urlIndex = url.lastIndexOf("url");
            int index = "url".length() + 1;
            webUrl = url.substring(urlIndex + index);
        }
        String title = uri.getQueryParameter("title");
        String transitionMode = uri.getQueryParameter("transition");
        String isFixedTitle = uri.getQueryParameter("is_fixed_title");
        // Only the exact value "transition" switches the mode on; other values leave it untouched.
        if (!TextUtils.isEmpty(transitionMode) && transitionMode.equals("transition")) {
            view.setTransitionMode(true);
        }
        if (!TextUtils.isEmpty(isFixedTitle)) {
            // Boolean.valueOf gives true only for "true" in any letter case, so any other
            // non-empty value sets false.
            fixedTitle = Boolean.valueOf(isFixedTitle);
        }
        if (!TextUtils.isEmpty(title)) {
            view.setTitle(title);
        }
        // Not loaded here; resumePendingUrl loads it later, and a missing url parameter leaves it
        // null, which resumePendingUrl ignores.
        pendingUrl = webUrl;
        hasPendingUrl = true;
    }

    @Override
    public boolean isFixedTitle() {
        return fixedTitle;
    }


    @Override
    public void syncUserAgent(String oldAgent) {
        String newAgent = buildUserAgent();
        // 去掉旧的自定义标志后，拼接新的userAgent标志
        if (!TextUtils.isEmpty(oldAgent)) {
            // Removes the block left by an earlier call so repeated syncs keep a single block;
            // e.g. "Mozilla qsc_custom{..}motsuc_csq" becomes "Mozilla " and then gets the new
            // block after a space.
            oldAgent = stripAgentMarkers(oldAgent);
            view.evaluateJs(oldAgent + " " + newAgent);
        } else {
            view.evaluateJs(newAgent);
        }
    }

    /**
     * Cuts from the start of the opening marker through the end of the closing marker; if either
     * marker is missing, the agent comes back unchanged.
     */
    private String stripAgentMarkers(String oldAgent) {
        int start = oldAgent.indexOf("qsc_custom");
        int end = oldAgent.indexOf("motsuc_csq");
        if (start != -1 && end != -1) {
            String prefix = oldAgent.substring(0, start);
            String suffix = oldAgent.substring(end + "motsuc_csq".length());
            oldAgent = prefix + suffix;
        }
        return oldAgent;
    }

    /**
     * Wraps a JSON of platform, access token and secure Android id between the two markers. When
     * no one is logged in, authorization stays null, and Gson's default settings leave null fields
     * out of the JSON.
     */
    private String buildUserAgent() {
        QSCToken qscToken = Passport.instance.get();
        String userToken = null;
        H5UserAgentBean agentBean = new H5UserAgentBean();
        agentBean.platform = ProjectHelpers.ClientInfo.getUserAgent();
        if (qscToken != null) {
            userToken = qscToken.accessToken;
        }
        agentBean.authorization = userToken;
        agentBean.deviceId = ProjectHelpers.ClientInfo.getSecureAndroidId();
        return "qsc_custom" + new Gson().toJson(agentBean) + "motsuc_csq";
    }

    /**
     * 恢复等待Url
     */
    @Override
    public void resumePendingUrl() {
        // An empty pendingUrl returns without clearing hasPendingUrl.
        if (TextUtils.isEmpty(pendingUrl)) {
            return;
        }
        if (hasPendingUrl) {
            view.loadUrl(pendingUrl);
            hasPendingUrl = false;
            pendingUrl = null;
        }
    }

    private void ensureWxPayService() {
        if (wxPayService == null) {
            // The pay presenter is built with a null view.
            wxPayService = new WxPayPresenter(getContext(), null);
        }
    }

    private void ensureAlipayService() {
        if (alipayService == null) {
            alipayService = new PayManager(context, null);
        }
    }

    /**
     * Returns true when the address was handled here and false when nothing matched. Checks run in
     * order and the first match wins, so a qsc path containing both "share" and "redirect" counts
     * as a share.
     */
    @Override
    public boolean shouldOverrideUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Exact match only: this one address is swapped for the market page, and a missing store
        // app gives a message instead of an exception.
        if ("http://a.app.qq.com/o/simple.jsp?pkgname=com.melsarix.mutually".equals(url)) {
            Uri uri = Uri.parse("market://details?id=com.melsarix.mutually");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(it);
            } catch (ActivityNotFoundException e) {
                view.showMessage("找不到应用商店");
            }
            return true;
        }
        // appback=true closes the page but does not return, so the address still goes through the
        // checks below.
        if (url.contains("appback=true")) {
            view.finishView();
        } else if (url.contains(RouterUris.loginInitiateProjectUri.toString())) {
            Uri uri = Uri.parse(url);
            String phone = uri.getQueryParameter("phone");

            // Login starts only when needLogin() reports true, with the phone from the address;
            // the page closes either way and the address counts as handled.
            if (needLogin()) {
                if (Application.commonConfig == ClueType.ONLINE_SERVICE_CLUE) {
                    Application.isReleaseBuild = true;
                }
                Passport.instance.toLogin(getContext(), null, phone);
            }
            view.finishView();
            return true;
        }
        // Every remaining address is parsed once here, and its scheme chooses between the qsc
        // handler, the pay app schemes and tel.
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        //添加qsc://协议注册
        if (scheme.equals("qsc")) {
            String path = uri.getPath();
            //微信支付
            if (!TextUtils.isEmpty(path) && path.contains("wxpay")) {
                ensureWxPayService();
                // If the pay app is not installed, this block is skipped and the address falls
                // through to the remaining qsc checks.
                if (wxPayService.isWXAppInstalled()) {
                    PayWXBean wxBean = new PayWXBean(uri);
                    // Remembered so that a successful PayWxEvent can make it the pending address.
                    payReturnUrl = wxBean.successRedictUrl;
                    wxPayService.pay(wxBean);
                    return true;
                }
            }
            //支付宝支付
            if (!TextUtils.isEmpty(path) && path.contains("alipay")) {
                ensureAlipayService();
                payReturnUrl = uri.getQueryParameter("url");
                // The sign is the text between "Alisign=" and the next "&url"; e.g.
                // "...?Alisign=abc&url=x" gives sign "abc" and payReturnUrl "x".
                String alisign = url.split("Alisign=")[1];
                String sign = alisign.split("&url")[0];
                alipayService.payAlipay(sign);
                return true;
            }
            // This local flag shadows needLogin() and matters only for redirect, where both must
            // be true.
            boolean needLogin = false;
            String needAuthStr = uri.getQueryParameter("auth");
            if (!TextUtils.isEmpty(needAuthStr)) {
                needLogin = Boolean.parseBoolean(needAuthStr);
            }
            if (path.contains("share")) {
                // The source is empty; showShare rejects the call when url, title or image is
                // missing.
                showShare("", uri.getQueryParameter("url"), uri.getQueryParameter("description"), uri.getQueryParameter("title"), uri.getQueryParameter("image"));
                // Coupon mode makes a later target code 1 in handleActionCode fetch a poster
                // before sharing.
                if (path.contains("coupon")) {
                    couponOrderNo = uri.getQueryParameter("order_no");
                    couponShareMode = true;
                }
                return true;
            } else if (path.contains("redirect")) {
                String redirectUrl = uri.getQueryParameter("url");
                if (needLogin() && needLogin) {
                    // uri is rebuilt as the jump address carrying the url and auth=true, and
                    // nothing returns here, so it reaches the final showImage below.
                    uri = RouterUris.jumpUri.buildUpon().appendQueryParameter("url", redirectUrl).appendQueryParameter("auth", String.valueOf(true)).build();
                } else {
                    view.loadUrl(redirectUrl);
                    return true;
                }
            } else if (path.contains("kill-webview")) {
                view.finishView();
                return true;
            } else if (url.equalsIgnoreCase(RouterPaths.saveQrcodePath)) {
                // Decodes the bundled image, saves it, then recycles the bitmap unless it is
                // already recycled.
                Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.qsc_rocode);
                saveBitmap(bmp);
                if (!bmp.isRecycled()) {
                    bmp.recycle();
                }
                return true;
            } else if (path.contains("call")) {
                String tel = uri.getQueryParameter("tel");
                // Without a tel parameter this branch does not return, and the address reaches
                // showImage below.
                if (!TextUtils.isEmpty(tel)) {
                    Uri telUri = Uri.parse("tel:" + tel);
                    UriRouter.openUri(getContext(), telUri);
                    return true;
                }
            } else if (url.contains(RouterUris.projectHomepageApplyLoveUri.toString())) {
                view.showImage(uri);
                view.finishView();
                return true;
            } else if (url.equalsIgnoreCase("qsc://qsc.policy/go/watson/home")) {
                openWatsonHome();
                return true;
            } else if (url.equalsIgnoreCase("qsc://qsc.policy/webView/token")) {
                view.sendToken();
                return true;
            } else if (url.contains("/go/b-release/rejected")) {
                view.showImage(uri);
                view.finishView();
                return true;
            } else if (url.contains(RouterUris.projectLoveDetailUri.toString())) {
                String uuid = uri.getQueryParameter("uuid");
                Uri loveProjectResultUri = RouterUris.projectLoveUri.buildUpon().appendPath(uuid).build();
                view.showImage(loveProjectResultUri);
                view.finishView();
                return true;
            }

            // Any qsc address not returned above, including the rebuilt jump address, goes to
            // view.showImage and counts as handled.
            view.showImage(uri);
            return true;

            //添加alipays://和weixin://支持
        } else if (url.startsWith("weixin://wap/pay?")) {
            UriRouter.openUri(getContext(), uri, 100);
            return true;
        } else if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
            // If opening the address throws, a dialog offers to install the client; its positive
            // button reaches openAlipayDownload through H5AlipayInstallListener.
            try {
                UriRouter.openUri(getContext(), uri);
            } catch (Exception e) {
                new AlertDialog.Builder(context)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", new H5AlipayInstallListener(this))
                        .setNegativeButton("取消", null)
                        .show();
            }
            return true;
        } else if (scheme.equals("tel")) {
            // tel addresses outside the qsc scheme are opened directly with ACTION_VIEW.
            Intent callIntent = new Intent(Intent.ACTION_VIEW, uri);
            getContext().startActivity(callIntent);
            return true;
        }

        // Nothing matched, so the address is not handled here.
        return false;
    }

    final void openAlipayDownload(DialogInterface dialog, int which) {
        // Opens the download page; the dialog and button arguments are not used.
        UriRouter.openUri(getContext(), Uri.parse("https://d.alipay.com"));
    }

    private void saveBitmap(Bitmap image) {
        try {
            // Each save gets a time-based name such as qsc_<millis>.png; a failure is only
            // printed, and no success toast appears.
            String fileName = "qsc_" + System.currentTimeMillis() + ".png";
            ImageSaver.saveBitmap(getContext(), image, fileName);
            ToastUtil.showShort("保存图片成功");
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void showShare(String description, String shareUrl, String shareDescription, String shareTitle, String sharePicture) {
        if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(sharePicture)) {
            view.showMessage("参数错误");
            return;
        }
        if (shareBean == null) {
            shareBean = new ShareInfoBean();
        }
        shareBean.source = description;
        shareBean.shareUrl = shareUrl;
        shareBean.shareDescription = shareDescription;
        shareBean.shareTitle = shareTitle;
        shareBean.sharePicture = sharePicture;
        view.showShareDialog();
    }

    @Override
    public void handleActionCode(int code) {
        // Codes 15, 16 and 17 go straight to view methods and leave shareBean untouched; any other
        // code becomes the share target.
        switch (code) {
            case 15:
                view.shareToWeChat();
                return;
            case 16:
                view.shareToMoments();
                return;
            case 17:
                view.restoreShareFlow();
                return;
        }

        shareBean.shareTarget = code;

        //如果是优惠券分享模式
        if (couponShareMode && code == 1) {
            if (TextUtils.isEmpty(couponOrderNo)) {
                return;
            }
            if (couponPrompt == null) {
                couponPrompt = new CouponServiceImpl(context);
            }

            view.showLoading("分享海报生成中");
            // onNext shares with the poster url when the response has one and with the original
            // picture otherwise; onCompleted sets shareStyle back to 0. On error the style resets,
            // coupon mode ends and nothing is shared.
            couponPrompt.getCouponDialog(couponOrderNo).subscribe(new Subscriber() {

                @Override
                public void onNext(Object object) {
                    onCouponLoaded((CouponDialogBean) object);
                }

                @Override
                public void onError(Throwable e) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    view.showNetworkError();
                    view.showMessage(e.getMessage());
                    shareBean.shareStyle = 0;
                    couponShareMode = false;
                }

                @Override
                public void onCompleted() {
                    shareBean.shareStyle = 0;
                }

                public void onCouponLoaded(CouponDialogBean bean) {
                    if (!TextUtils.isEmpty(bean.url)) {
                        shareBean.sharePicture = bean.url;
                        shareBean.shareStyle = 1;
                    }
                    shareService.shareContent(shareBean);
                }
            });
        } else {
            // Plain shares go to the share service with the picture from showShare.
            view.showEmptyState();
            shareService.shareContent(shareBean);
        }
    }

    @Override
    public void onShareSuccess() {
        view.showNetworkError();
        view.showMessage("分享成功");
        resumeAfterShare();
    }

    @Override
    public void onShareFailed(String message) {
        view.showNetworkError();
        view.showMessage("分享失败" + message);
        resumeAfterShare();
    }

    @Override
    public void onShareCancel() {
        view.showNetworkError();
        view.showMessage("取消分享");
        resumeAfterShare();
    }

    private void resumeAfterShare() {
        // Acts only in coupon mode: clearing the flag makes the next code 1 share normally, and
        // the view restores its share flow.
        if (couponShareMode) {
            couponShareMode = false;
            view.restoreShareFlow();
        }
    }

    @Override
    public void release() {
        // Undoes register and frees only the services that were built; shareService always exists
        // because the constructor makes it. Clearing subscriptions unsubscribes a Watson request
        // still in flight, so its callbacks no longer run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (wxPayService != null) {
            wxPayService.onDestroy();
        }
        if (alipayService != null) {
            alipayService.destroy();
        }
        if (couponPrompt != null) {
            couponPrompt.release();
        }
        shareService.release();
        subscriptions.clear();
    }

    /**
     * EventBus delivers this on the main thread once register has run. errorCode 0 counts as
     * success, and only then does the saved return address become pending for the next
     * resumePendingUrl; other codes keep payReturnUrl.
     */
    public void onEventMainThread(PayWxEvent event) {
        if (event == null) {
            return;
        }
        if (event.errorCode == 0) {
            if (!TextUtils.isEmpty(payReturnUrl)) {
                pendingUrl = payReturnUrl;
                hasPendingUrl = true;
                payReturnUrl = null;
            }
        }
    }

    /**
     * After a login event, if the user is now logged in, a saved return address becomes pending in
     * the same way.
     */
    public void onEventMainThread(LoginEvent event) {
        if (Passport.instance.isLogined()) {
            if (!TextUtils.isEmpty(payReturnUrl)) {
                pendingUrl = payReturnUrl;
                hasPendingUrl = true;
                payReturnUrl = null;
            }
        }
    }

    /**
     * 查询Watson申请状态并跳转到对应页面
     */
    private void openWatsonHome() {
        // A non-empty error in the response becomes an ErrorCodeException, and any error is then
        // replaced by the stream from ErrorHandler2.networkError. The request runs on the io
        // scheduler, and results arrive on the main thread.
        ApiManager apiManager = ApiManager.getInstance();
        AppApiService service = apiManager.getApiService();
        subscriptions.add(service.getWatsonApplyState().map(new Func1<AppResponse<WatsonApplicationsStateBean>, WatsonApplicationsStateBean>() {
            @Override
            public WatsonApplicationsStateBean call(AppResponse<WatsonApplicationsStateBean> response) {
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
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WatsonApplicationsStateBean>() {
                    @Override
                    public void onNext(WatsonApplicationsStateBean watsonApplicationsStateBean) {
                        // A null body opens nothing; states other than -1, 2, 4 and 6 only show a
                        // message with the code.
                        if (watsonApplicationsStateBean == null) return;
                        if (watsonApplicationsStateBean.state.equals("-1")) {
                            //填写资料页
                            getContext().startActivity(new Intent(getContext(), WatsonApplyInfoMainActivity.class));
                        } else if (watsonApplicationsStateBean.state.equals("2")) {
                            //提交成功页
                            getContext().startActivity(new Intent(getContext(), WatsonSubmitSuccessActivity.class));
                        } else if (watsonApplicationsStateBean.state.equals("4")) {
                            //申请失败页
                            Intent intent = new Intent(getContext(), WatsonApplyFailureActivity.class);
                            // Only the failure screen gets data: the server text under the key
                            // "text".
                            Bundle bundle = new Bundle();
                            bundle.putString("text", watsonApplicationsStateBean.text);
                            intent.putExtras(bundle);
                            getContext().startActivity(intent);
                        } else if (watsonApplicationsStateBean.state.equals("6")) {
                            //申请成功页
                            getContext().startActivity(new Intent(getContext(), WatsonApplySuccessActivity.class));
                        } else {
                            view.showMessage("未知状态码:" + watsonApplicationsStateBean.state);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
