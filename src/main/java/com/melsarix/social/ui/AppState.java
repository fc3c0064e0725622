/*
 * Runs app start-up in two phases and records progress in initState. initialize hooks up the
 * passport and event statistics, runs initMainThreadTasks directly, then uses RxJava to run
 * initWorkThreadTasks on an io thread. When the worker phase is done, the result is observed on
 * the main thread, initState becomes 2 and a SplashReadyEvent is posted on the default EventBus.
 * Once initState is 2, both phases skip their setup, and getChannel caches the packaging channel
 * in a static field for reuse.
 */
package com.melsarix.social.ui;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.meituan.android.walle.WalleChannelReader;
import com.melsarix.passport.LocalStorageTokeManager;
import com.melsarix.passport.Passport;
import com.melsarix.passport.events.EventStatisiticsHelper;
import com.melsarix.passport.events.IEventStatistics;
import com.melsarix.library.las.ShareSdkConfig;
import com.melsarix.library.las.ShareSdkManager;
import com.melsarix.social.engine.HeaderInterceptor;
import com.melsarix.social.passport.PassportDispatcher;
import com.melsarix.social.passport.LoadingDialogFactory;
import com.melsarix.social.passport.PassportEventHandler;
import com.melsarix.social.passport.JsonAuthorizationImpl;
import com.melsarix.social.passport.PassportConfigProvider;
import com.melsarix.social.router.ActivityRouteTable;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.Logger;
import com.tencent.tauth.Tencent;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppState {

    /**
     * 0 before start-up, 1 while the worker phase runs, and 2 once it has finished and been
     * observed on the main thread; isInitialized tests for 2.
     */
    private static int initState;

    public static String channel="";

    /**
     * Reads the channel once and keeps it in channel. An empty or null result is not kept, so the
     * next call reads it again.
     */
    public static String getChannel(Application application){
        if(!TextUtils.isEmpty(channel)){
            return channel;
        }
        // The second argument is the fallback the reader returns when the package carries no
        // channel.
        channel= WalleChannelReader.getChannel(application.getApplicationContext(),"qsc");
        return channel;
    }

    public static void initialize(final Application application) {
        Tencent.setIsPermissionGranted(true);

        Passport.instance.init(application.getApplicationContext(),
                new LocalStorageTokeManager(application.getApplicationContext()),
                new PassportEventHandler(), new JsonAuthorizationImpl(),
                new HeaderInterceptor(), new LoadingDialogFactory(),
                new PassportDispatcher(), PassportConfigProvider.getConfig());

        // Each overload funnels into the three-argument form, passing null for a missing action or
        // label, so all events reach StatisticsManager.trackFileEvent.
        EventStatisiticsHelper.init(new IEventStatistics() {
            @Override
            public void onEvent(String eventId) {
                onEvent(eventId, null);
            }

            @Override
            public void onEvent(String category, String action) {
                onEvent(category, action, null);
            }

            @Override
            public void onEvent(String category, String action, String label) {
                StatisticsManager.getInstance().trackFileEvent(category, action, label);
            }
        });
        // Main-thread setup runs synchronously before the background phase is scheduled, so Realm,
        // the share SDK and the router are ready before the worker starts.
        initMainThreadTasks(application);
        // Emits one item after the worker tasks return. subscribeOn moves that work to an io
        // thread, and observeOn brings the callback back to the main thread, where initState is
        // set and the event is posted.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {//初始化可以放在新的线程
                initWorkThreadTasks(application);
                subscriber.onNext(null);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察者的执行线程为主线程
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Set only here, after both phases, so isInitialized stays false while the
                        // worker is still running.
                        initState=2;
                        // Listeners waiting on start-up learn from this event that both phases are
                        // done.
                        EventBus.getDefault().post(new SplashReadyEvent());
                    }
                });

    }

    public static void initMainThreadTasks(Application application) {
        Logger.logWarn( "initializeOnMainThread begin:" + initState + " " + System.currentTimeMillis());
        // A call after start-up has completed skips setup; a call before that runs it again.
        if (initState != 2) {

            Context appContext = application.getApplicationContext();
            Realm.init(appContext);

            initExtensions(appContext);

            initShareSdk();
            cn.sylenix.router.Router.initActivityRouter(appContext, new ActivityRouteTable(), "qsc");
        }

        Logger.logDebug("initializeOnMainThread end:" + initState + " " + System.currentTimeMillis());
    }

    /** The share platforms' keys, handed to the share SDK. */
    public static void initShareSdk() {
        // The setters fill the shared config before ShareSdkManager.init receives it, so they must
        // come first.
        ShareSdkConfig shareConfig = ShareSdkConfig.getInstance();
        shareConfig.setQqAppId("YOUR_QQ_APP_ID");
        shareConfig.setQqAppKey("YOUR_QQ_APP_KEY");
        shareConfig.setWxAppId("YOUR_WX_APP_ID");
        shareConfig.setRedirectUrl("http://m.crowdfund.example/page/aid?from=app");
        shareConfig.setExtra(null);
        ShareSdkManager.init(shareConfig);
    }

    public static boolean isInitialized() {
        return initState == 2;
    }

    /**
     * The splash may leave once the app's start has finished: Application.onCreate runs
     * AppInitializer.init, which posts SplashReadyEvent when both of its phases are done.
     */
    public static boolean isReady() {
        return AppInitializer.isInitialized();
    }

    /**
     * Marker event with no data, posted once per initialize run after both phases end.
     */
    public static class SplashReadyEvent {
        public SplashReadyEvent(){

        }
    }

    private static void initWorkThreadTasks(Application application) {

        Logger.logWarn(Thread.currentThread().toString());
        Logger.logDebug("initializeOnWorkThreadTask begin:" + initState + " " + System.currentTimeMillis());
        // Skipped when an earlier run already finished; otherwise the phase is marked as in
        // progress.
        if (initState != 2) {
            initState = 1;
            Context appContext = application.getApplicationContext();
            // Returns the cached channel if set; otherwise this io thread fills the static field.
            String channel = getChannel(application);
            //渠道包
            Log.i("QSC_CHANNEL",channel);

            // Device-identifier registration happens only for these two channels, and only while
            // the matching preference reads "0", which is also its default when unset.
            if("oppo".equals(channel) && "0".equals(SharedPrefsUtil.getShared("AD_OPPO","0"))){
                DeviceIdentifier.register(application);
            }

            if("huawei".equals(channel) && "0".equals(SharedPrefsUtil.getShared("AD_HUAWEI","0"))){

                DeviceIdentifier.register(application);
            }


            initChannelSdks(appContext,channel);
        }


        Logger.logDebug("initializeOnWorkThreadTask end:" + initState + " " + System.currentTimeMillis());
    }

    public static void initChannelSdks(Context context,String channel) {


    }

    public static void initExtensions(Context context) {

    }

}
