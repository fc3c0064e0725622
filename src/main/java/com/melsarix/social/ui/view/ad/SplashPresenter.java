/*
 * Drives the splash screen: fetches ad templates, or falls back to the locally cached list when
 * offline or on failure. It then gets the image from the file cache or a download, shows it for
 * the ad's duration and reports to SplashListener. requestAdFromNet caches the response through
 * SplashCache and picks an ad, showAd resolves the image, and showAdImage counts the display and
 * starts the countdown. The two CountDownTimer fields are shared state that onDestroy cancels;
 * onAction routes to the main or login page after a click or timeout.
 */
package com.melsarix.social.ui.view.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.melsarix.passport.Passport;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.filecache.FileDownloadCache;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.interaction.ad.SplashPresenterImpl;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.AppService;
import com.melsarix.social.ui.view.ad.bean.DataBean;
import com.melsarix.social.ui.view.ad.bean.SplashBean;
import com.melsarix.social.ui.view.ad.bean.TemplatesBean;
import com.melsarix.social.util.BundleUtil;
import com.melsarix.social.util.DeviceInfo;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.NetworkUtil;

import rx.Subscriber;
import rx.functions.Func1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * 开屏广告presenter
 */

public class SplashPresenter extends BasePresenter implements SplashView {

    private SplashListener listener;
    /**
     * The ad being shown, read by onAction for tracking and for the click target. It is null until
     * showAd runs, or when nothing is showable.
     */
    private TemplatesBean currentAd;
    /**
     * Holds the constructor's Context; used only to open the login route.
     */
    private Context context7;

    public SplashPresenter(Context context, SplashListener listener) {
        super(context);
        this.listener = listener;
        context7 = context;
    }


    @Override
    public void loadSplashAd() {
        Logger.log("----->>>loadAdImg");
        // Without a connection, the network request is skipped and the cached list is used
        // directly. The connection state is reported in both cases.
        boolean isNetConnected = NetworkUtil.isNetworkConnected(context);
        if (isNetConnected) {   //有网络
            requestAdFromNet();   //获取广告
        } else {    //无网络 展示本地缓存广告
            showAd(null);
        }
        PersonalInfoCollector.uploadNetworkState("app_init", isNetConnected);

    }

    @Override
    public void onAction(SplashPresenterImpl.SplashAction action) {
        PreferenceHelper sp = PreferenceHelper.getInstance();
        // This stored flag, together with not being logged in, sends the user through the login
        // route or adds goMain to the click link.
        boolean sanyanSuccess = sp.getBooleanOr("sanyan_pre_num_success", false);
        switch (action) {
            case CLICK_IMAGE:
                String clickUrl = null;
                Map<String, String> mapData = new HashMap<>();
                mapData.put("FileName", "Button_SPLASH_PAGE");
                mapData.put("FileValue", "APP_WA_SPLASH");
                if (currentAd != null && currentAd.attr != null) {
                    mapData.put("ExtroInfo", currentAd.attr.activity_id);
                    clickUrl = currentAd.attr.action_url;
                }
                StatisticsManager.getInstance().trackMapEvent("FileClick", mapData);
                // An empty click URL does nothing here, so the running countdown still ends the
                // splash.
                if (!TextUtils.isEmpty(clickUrl)) {
                    // Timers are cancelled before navigating, so a pending countdown cannot call
                    // complete afterwards.
                    onDestroy();
                    boolean isLogined = Passport.instance.isLogined();
                    Logger.log("SplashPresenterImpl clickimg is Logined = " + isLogined);
                    if (sanyanSuccess && !isLogined) {
                        // Example: clickUrl "page/a" becomes "page/a?goMain=true", which then
                        // travels as the push_policy parameter of the main route.
                        String urlGoMain = Uri.parse(clickUrl).buildUpon().appendQueryParameter("goMain", "true").build().toString();
                        Logger.log("target goMain = " + urlGoMain);
                        Uri uri = ApiUrls.MAIN.buildUpon().appendQueryParameter("push_policy", urlGoMain).build();
                        PageRouter.openUri(context, uri);
                    } else {
                        PageRouter.openUri(context, ApiUrls.MAIN.buildUpon().appendQueryParameter("push_policy", clickUrl).build());
                    }

                }
                break;
            case COUNT_DOWN_TIME_OUT:
                onDestroy();
                Map<String, String> map = new HashMap<>();
                map.put("FileName", "Button_SPLASH_JUMP");
                map.put("FileValue", "APP_WA_SPLASH");
                if (currentAd != null && currentAd.attr != null) {
                    map.put("ExtroInfo", currentAd.attr.activity_id);
                }
                StatisticsManager.getInstance().trackMapEvent("FileClick", map);
                boolean logined = Passport.instance.isLogined();
                Logger.log("SplashPresenterImpl countDown is Logined = " + logined);
                if (sanyanSuccess && !logined) {
                    Bundle loginBundle = BundleUtil.createSanYanBundle(sp);
                    loginBundle.putBoolean("goMain", true);

                    PageRouter.openUriWithBundle(context7, ApiUrls.LOGIN, loginBundle);
                } else {
                    PageRouter.openUri(context, ApiUrls.MAIN);
                }
                break;
            // Any other action navigates the same way as a timeout, but without cancelling timers
            // or tracking an event.
            default:
                boolean isLogined = Passport.instance.isLogined();
                Logger.log("SplashPresenterImpl default is Logined = " + isLogined);
                if (sanyanSuccess && !isLogined) {
                    Bundle loginBundle = BundleUtil.createSanYanBundle(sp);
                    loginBundle.putBoolean("goMain", true);

                    PageRouter.openUriWithBundle(context7, ApiUrls.LOGIN, loginBundle);
                } else {
                    PageRouter.openUri(context, ApiUrls.MAIN);
                }
                break;
        }
    }

    /**
     * Waits for the image download; at most one exists at a time.
     */
    private CountDownTimer downloadTimer;
    /**
     * Runs the display countdown. It is created once, so repeated showAdImage calls do not restart
     * it.
     */
    private CountDownTimer displayTimer;

    @Override
    public void onDestroy() {
        if (downloadTimer != null) {
            downloadTimer.cancel();
            downloadTimer = null;
        }
        if (displayTimer != null) {
            displayTimer.cancel();
            displayTimer = null;
        }
        super.onDestroy();
    }

    /**
     * With null, picks from the cache using the stored counts; otherwise uses the given template.
     * A cached image file is shown at once, an image URL without a local file triggers a download,
     * and anything else ends the splash.
     */
    private void showAd(TemplatesBean info) {
        Logger.log("----->>>showAd");
        if (info == null) {
            currentAd = SplashCache.getLocalSplashAd();
        } else {
            currentAd = info;
        }
        if (currentAd != null && currentAd.attr != null) {
            TemplatesBean galoreBean = currentAd;
            String imageUrl = galoreBean.attr.download_url;
            // The link passed to the listener is btn_url, while a click in onAction navigates with
            // action_url.
            String clickUrl = galoreBean.attr.btn_url;
            //获取本地文件名
            String localCachePath = FileDownloadCache.getInstance().getCachedPath(imageUrl);
            if (!TextUtils.isEmpty(localCachePath) && FileDownloadCache.getInstance().isFileCached(localCachePath)) {
                showAdImage(localCachePath, clickUrl);
            } else if (!TextUtils.isEmpty(imageUrl)) {
                downloadAdImage(imageUrl, clickUrl);
            } else {
                listener.complete();
            }
        } else {
            Logger.log("----->>>showAd：无适合的展示信息直接退出");
            listener.complete();
        }

    }

    private void requestAdFromNet() {
        Logger.log("----->>>getAdInfoFromNet");
        SplashBean bean = new SplashBean();
        // The request carries the device id header, the access token only when logged in, and the
        // channel code as version.
        bean.qisd = ProjectHelper.AuthHeaders.getDeviceIdHeader();
        if (Passport.instance.isLogined()) {
            bean.qsc_token = Passport.instance.get().accessToken;
        }
        bean.version = DeviceInfo.getInstance().channelCode;
        QschouApiService mainService = ApiClient.getDefault().getMainService();
        subscriptions.add(mainService.getSplashTemplate(bean)
                .map(new Func1<AppResponse<DataBean>, TemplatesBean>() {
                    @Override
                    public TemplatesBean call(AppResponse<DataBean> response) {
                        Logger.log("----->>>请求返回");
                        if (response != null && response.data != null) {
                            DataBean dataBean = response.data;
                            List<TemplatesBean> templates = dataBean.templates;
                            if (templates != null && templates.size() > 0) {
                                //有数据
                                cacheAds(dataBean.templates);
                                // May return null when no item qualifies. That null reaches
                                // onNext, and showAd then falls back to the cached list.
                                return SplashCache.pickCachedSplash(dataBean.templates);
                            } else {
                                Logger.log("----->>>请求返回——无广告数据");
                                // An empty or missing list throws with the message NO_AD_DATA,
                                // which onError checks for.
                                throw new ErrorCodeException("NO_AD_DATA");
                            }
                        } else {
                            Logger.log("----->>>请求返回——数据异常/无广告数据");
                            throw new ErrorCodeException("NO_AD_DATA");
                        }
                    }
                }).onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends TemplatesBean>>() {
                    @Override
                    public rx.Observable<? extends TemplatesBean> call(Throwable throwable) {
                        Logger.log("----->>>call errorMsg:" + throwable.getMessage());
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io()).timeout(1500L, TimeUnit.MILLISECONDS).unsubscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<TemplatesBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        Logger.log("----->>>onError:" + errorMsg);
                        // Only a NO_AD_DATA message ends the splash with no ad. Any other error,
                        // such as a timeout, shows a cached ad instead.
                        if (!TextUtils.isEmpty(errorMsg) && errorMsg.equals("NO_AD_DATA")) {
                            listener.complete();
                        } else {
                            showAd(null);
                        }
                    }

                    @Override
                    public void onNext(TemplatesBean splashBean) {
                        showAd(splashBean);
                    }
                }));
    }

    private void cacheAds(List<TemplatesBean> templatesBeanList) {
        // Clearing first means a list last saved on an earlier day is dropped, so the merge starts
        // empty and show counts restart.
        SplashCache.clearExpiredCache();
        SplashCache.saveSplashList(templatesBeanList);
    }

    /**
     * 下载图片
     */
    private void downloadAdImage(String imageUrl, String clickUrl) {
        Logger.log("----->>>catchImgFile");
        try {
            // A failure to start the download service is caught and only printed; the timer below
            // still decides the outcome.
            Intent intent = AppService.createDownloadImageIntent(context, imageUrl);
            context.startService(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // This guard keeps a single pending check, even if the method is called twice.
        if (downloadTimer == null) {
            Logger.log("----->>>catchImgFile--创建倒计时downloadCountDownTimer");
            // A single 1500 ms wait with an empty onTick. Afterwards the image is shown only if
            // the file has arrived in the cache; otherwise the splash ends.
            downloadTimer = new CountDownTimer(1500, 1500) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Logger.log("----->>>catchImgFile--onFinish");
                    String localCachePath = FileDownloadCache.getInstance().getCachedPath(imageUrl);
                    if (!TextUtils.isEmpty(localCachePath) && FileDownloadCache.getInstance().isFileCached(localCachePath)) {
                        showAdImage(localCachePath, clickUrl);
                    } else {
                        listener.complete();
                    }
                }
            };
            downloadTimer.start();
        }
    }

    /**
     * 显示图片
     */
    private void showAdImage(String localFilePath, String clickUrl) {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("FileName", "APP_WA_SPLASH");
        if (currentAd != null && currentAd.attr != null) {
            mapData.put("ExtroInfo", currentAd.attr.activity_id);
            // Each call counts as one display for the current ad, even before the countdown ends.
            SplashCache.incrementShowTime(currentAd.attr.activity_id);
        }
        mapData.put("FileValue", "");
        StatisticsManager.getInstance().trackMapEvent("AppPageView", mapData);
        listener.displayAd(localFilePath, clickUrl);
        // Three seconds is used only when there is no current ad; otherwise the ad's duration
        // replaces it.
        int countdownTime = 3;
        if (displayTimer == null) {
            if (currentAd != null && currentAd.attr != null) {
                countdownTime = currentAd.attr.getDurationTime();
            }
            // Example: a duration of 5 gives a 5000 ms timer ticking every second, passing the
            // whole seconds left, truncated, to updateCountdown.
            displayTimer = new CountDownTimer(countdownTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Logger.log("----->>>showAdImageByFilePath--onTick:" + millisUntilFinished);
                    listener.updateCountdown((int) (millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    Logger.log("----->>>showAdImageByFilePath--onFinish");
                    listener.complete();
                }
            };
            displayTimer.start();
        }
    }
}
