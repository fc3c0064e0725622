/*
 * Chooses, downloads and displays the splash ad, then routes the user onward. When online, loadAd
 * asks the server, caches the returned list through SplashCache and shows a usable ad. Offline, or
 * on most request errors, it falls back to the cached list instead. An image already on disk is
 * shown at once; otherwise a download is started and checked once after 1.5 seconds. While the ad
 * is shown, a countdown reports whole seconds to SplashAdView and ends with onFinish, after which
 * onAction navigates according to the dismiss reason.
 */
package com.melsarix.social.ui.view.ad;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.passport.Passport;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.cache.ImageFileCache;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelpers;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.interaction.splash.SplashPresenterImpl;
import com.melsarix.social.router.Router;
import com.melsarix.social.service.AppService;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.view.ad.bean.DataBean;
import com.melsarix.social.ui.view.ad.bean.SplashBean;
import com.melsarix.social.ui.view.ad.bean.TemplatesBean;
import com.melsarix.social.util.AppConfig;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.UriRouter;
import com.lantanor.template.sdk.util.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SplashAdPresenter extends BaseInteraction implements AdContract {
    private SplashAdView view;
    /**
     * Each timer is created at most once until release clears it, so repeated calls do not start a
     * second countdown.
     */
    private CountDownTimer downloadTimer;
    private CountDownTimer displayTimer;
    /**
     * Ad chosen by showAd; showAdImage and onAction read it for statistics, show counting and the
     * action URL.
     */
    private TemplatesBean currentAd;

    public SplashAdPresenter(Context context, SplashAdView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadAd() {
        DebugLog.logInfo("----->>>loadAdImg");
        if (NetworkUtils.isNetworkConnected(context)) {
            fetchAdFromNet();
        } else {
            this.showAd((TemplatesBean) null);
        }
    }

    @Override
    public void onAction(SplashPresenterImpl.DismissReason dismissReason) {
        // While the first-run guide is pending, every dismiss goes to the guide and the timers are
        // not released here.
        if (Application.getInstance().isFirstLoadGuide()) {
            UriRouter.openUri(context, Router.RouterUris.guideUri);
        } else {
            switch (dismissReason) {
                case CLICK_IMAGE: {
                    Map<String, String> map = new HashMap<>();
                    map.put("FileName", "Button_SPLASH_PAGE");
                    map.put("FileValue", "APP_WA_SPLASH");

                    String actionUrl = null;
                    if (currentAd != null && currentAd.attr != null) {
                        map.put("ExtroInfo", currentAd.attr.activity_id);
                        actionUrl = currentAd.attr.action_url;
                    }
                    StatisticsManager.getInstance().trackMapEvent("FileClick", map);
                    // Without an action URL the tap is only tracked and no navigation happens.
                    if (!TextUtils.isEmpty(actionUrl)) {
                        // Timers are cancelled before leaving, so the display countdown cannot
                        // call onFinish afterwards.
                        release();
                        UriRouter.openUri(context,
                                Router.RouterUris.mainUri
                                        .buildUpon()
                                        //携带后续如何操作的参数，实际是个URI
                                        .appendQueryParameter("push_policy", actionUrl)
                                        .build());
                    }
                    break;
                }
                case COUNT_DOWN_TIME_OUT: {
                    release();
                    Map<String, String> map = new HashMap<>();
                    map.put("FileName", "Button_SPLASH_JUMP");
                    map.put("FileValue", "APP_WA_SPLASH");
                    if (currentAd != null && currentAd.attr != null) {
                        map.put("ExtroInfo", currentAd.attr.activity_id);
                    }
                    StatisticsManager.getInstance().trackMapEvent("FileClick", map);
                    UriRouter.openUri(context, Router.RouterUris.mainUri);
                    break;
                }
                // Other reasons open the main screen without cancelling the timers.
                default:
                    UriRouter.openUri(context, Router.RouterUris.mainUri);
                    break;
            }
        }
    }

    private void fetchAdFromNet() {
        DebugLog.logInfo("----->>>getAdInfoFromNet");
        SplashBean requestBean = new SplashBean();
        // The request carries the secure Android id, the access token only when logged in, and the
        // app version.
        requestBean.qisd = ProjectHelpers.ClientInfo.getSecureAndroidId();
        if (Passport.instance.isLogined()) {
            requestBean.qsc_token = Passport.instance.get().accessToken;
        }
        requestBean.version = AppConfig.getInstance().versionCode;

        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.postTemplate(requestBean).map(new Func1<AppResponse<DataBean>, TemplatesBean>() {
            @Override
            public TemplatesBean call(AppResponse<DataBean> dataBeenAppResponse) {
                DebugLog.logInfo("----->>>请求返回");
                // A missing body or an empty template list throws with message NO_AD_DATA. onError
                // turns that message into finishing the splash instead of using the cache.
                if (dataBeenAppResponse == null || dataBeenAppResponse.data == null) {
                    DebugLog.logInfo("----->>>请求返回——数据异常/无广告数据");
                    throw new ErrorCodeException("NO_AD_DATA");
                } else {
                    DataBean dataBean = dataBeenAppResponse.data;
                    if (dataBean.templates != null && dataBean.templates.size() > 0) {
                        // The list is cached first so findSatisfiableInList sees the merged store
                        // and the local show counts. A null result still reaches onNext, where
                        // showAd falls back to the cache.
                        cacheAdList(dataBean.templates);
                        //还是从缓存中找出可用的
                        return SplashCache.findSatisfiableInList(dataBean.templates);
                    } else {
                        DebugLog.logInfo("----->>>请求返回——无广告数据");
                        throw new ErrorCodeException("NO_AD_DATA");
                    }
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends TemplatesBean>>() {
            @Override
            public Observable<? extends TemplatesBean> call(Throwable throwable) {
                DebugLog.logInfo("----->>>call errorMsg:" + throwable.getMessage());
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).timeout(1500, TimeUnit.MILLISECONDS).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TemplatesBean>() {
            @Override
            public void onError(Throwable e) {
                String errorMsg = e.getMessage();
                DebugLog.logInfo("----->>>onError:" + errorMsg);
                // Any other error, such as a network failure, tries a cached ad instead.
                if (!TextUtils.isEmpty(errorMsg) && errorMsg.equals("NO_AD_DATA")) {
                    view.onFinish();
                } else {
                    showAd((TemplatesBean) null);
                }
            }

            @Override
            public void onNext(TemplatesBean templatesBean) {
                showAd(templatesBean);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Clearing before saving means a list from an earlier day is replaced rather than merged with
     * the new one.
     */
    private void cacheAdList(List<TemplatesBean> adList) {
        //非当天则清除缓存数据
        SplashCache.clearCacheIfNotToday();
        //保存
        SplashCache.saveSplashList(adList);
    }

    private void downloadAdImage(String url) {
        DebugLog.logInfo("----->>>catchImgFile");
        try {
            // A failure to start the download service is only printed; the timer below still runs
            // and finishes the splash if no file appears.
            Intent intent = AppService.buildDownloadImageIntent(context, url);
            context.startService(intent);
        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
        }

        if (downloadTimer == null) {
            DebugLog.logInfo("----->>>catchImgFile--创建倒计时downloadCountDownTimer");
            // A single 1.5 second wait with one interval. Its onFinish then shows the file if the
            // download is ready and otherwise ends the splash.
            downloadTimer = new CountDownTimer(1500, 1500) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    DebugLog.logInfo("----->>>catchImgFile--onFinish");
                    //下载完成展示
                    String filePath = ImageFileCache.getInstance().getLocalPath(url);
                    if (!TextUtils.isEmpty(filePath) && ImageFileCache.getInstance().isFileReady(filePath)) {
                        showAdImage(filePath);
                    } else {
                        view.onFinish();
                    }
                }
            };
            downloadTimer.start();
        }
    }

    private void showAdImage(String path) {
        //统计
        Map<String, String> map = new HashMap<>();
        map.put("FileName", "APP_WA_SPLASH");
        // Each display adds one to the ad's stored show count, which isSatisfiable compares
        // against its limit.
        if (currentAd != null && currentAd.attr != null) {
            map.put("ExtroInfo", currentAd.attr.activity_id);
            //更新本地展示次数
            SplashCache.updateCurrentShowTime(currentAd.attr.activity_id);
        }
        map.put("FileValue", "");
        StatisticsManager.getInstance().trackMapEvent("AppPageView", map);
        //加载图片
        view.showImage(path);
        //开启计时器
        if (displayTimer == null) {
            // Falls back to 3 seconds when there is no current ad; otherwise it uses the ad's
            // duration, which isSatisfiable requires to be positive.
            int second = 3;
            if (currentAd != null && currentAd.attr != null) {
                second = currentAd.attr.getDurationTime();
            }
            displayTimer = new CountDownTimer(second * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    DebugLog.logInfo("----->>>showAdImageByFilePath--onTick:" + l);
                    // Remaining milliseconds are floored, so 2999 ms shows as 2.
                    view.onCountdown((int) (l / 1000));
                }

                @Override
                public void onFinish() {
                    DebugLog.logInfo("----->>>showAdImageByFilePath--onFinish");
                    view.onFinish();
                }
            };
            displayTimer.start();
        }
    }

    private void showAd(TemplatesBean templatesBean) {
        DebugLog.logInfo("----->>>showAd");
        // A null argument means using the first usable ad from the cache.
        if (templatesBean == null) {
            currentAd = SplashCache.getLocalSatisfiableSplash();
        } else {
            currentAd = templatesBean;
        }

        if (currentAd == null || currentAd.attr == null) {
            DebugLog.logInfo("----->>>showAd：无适合的展示信息直接退出");
            view.onFinish();
            return;
        }

        String url = currentAd.attr.download_url;
        String filePath = ImageFileCache.getInstance().getLocalPath(url);
        // A ready local file is shown at once; otherwise the image is downloaded when a URL
        // exists.
        if (!TextUtils.isEmpty(filePath) && ImageFileCache.getInstance().isFileReady(filePath)) {
            this.showAdImage(filePath);
        } else if (!TextUtils.isEmpty(url)) {
            this.downloadAdImage(url);
        } else {
            view.onFinish();
        }
    }

    @Override
    public void release() {
        // Timers are set to null so a later show can create them anew.
        if (downloadTimer != null) {
            downloadTimer.cancel();
            downloadTimer = null;
        }
        if (displayTimer != null) {
            displayTimer.cancel();
            displayTimer = null;
        }
        super.release();
    }
}
