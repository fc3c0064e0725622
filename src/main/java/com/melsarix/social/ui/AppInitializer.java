/*
 * Starts the app's SDKs in the main process only, in two phases. init checks the process name and
 * sets up Passport. It then runs the main-thread phase directly and hands the worker phase to an
 * RxJava io thread. When the worker emits, the main thread sets initState to 2 and posts
 * InitFinishedEvent and AppState.SplashReadyEvent on EventBus. initState is shared by both phases:
 * 0 before the worker starts, 1 while it runs, 2 once done, and each phase skips its work when it
 * reads 2. getCurrentProcessName goes through Application.getInstance(), so that instance must be
 * set before init is called.
 */
package com.melsarix.social.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.meituan.android.walle.WalleChannelReader;
import com.melsarix.library.las.LasConfig;
import com.melsarix.library.las.LasSdk;
import com.melsarix.passport.LocalStorageTokeManager;
import com.melsarix.passport.Passport;
import com.melsarix.passport.events.EventStatisiticsHelper;
import com.melsarix.passport.events.EventStatistics;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.passport.LoadingDialogFactory;
import com.melsarix.social.passport.PassportConfigProvider;
import com.melsarix.social.passport.PassportDispatcher;
import com.melsarix.social.passport.PassportEventHandler;
import com.melsarix.social.passport.AuthCodeChecker;
import com.melsarix.social.engine.HeaderInterceptor;
import com.melsarix.social.engine.ProjectHelpers;
import com.melsarix.social.router.ActivityRouteTable;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.app.AppInitHelper;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.beacon.event.UserAction;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AppInitializer {

    private static final String SENSOR_URL = "https://sensors-data.example/sa?project=production";
    private static final String SENSOR_APPNAME = "";

    private static final String TENCENT_UA_APP_KEY = "";

    /**
     * Start-up progress read by isInitialized and both phases: 0 not started, 1 worker phase
     * running, 2 finished; the worker writes 1 on the io thread, the subscriber writes 2 on the
     * main thread.
     */
    private static int initState = 0;

    /**
     * Posted on EventBus only after initState became 2, so a subscriber that receives it sees
     * isInitialized return true.
     */
    public static class InitFinishedEvent {
    }

    public static boolean isInitialized() {
        return initState == 2;
    }

    /**
     * Runs only in the main process: main-thread setup first, then the rest on an io thread.
     */
    public static void init(final Application application) {

        // A null name, when no running process has this pid, fails the equals below, so init then
        // does nothing at all.
        final String currentProcessName = getCurrentProcessName();

        // Any process whose name differs from the package name, such as a separate service
        // process, skips every set-up step including Passport.
        if (!application.getApplicationInfo().packageName.equals(currentProcessName)) {
            return;
        }

        // Passport is set up before the main-thread phase and outside any initState check, so each
        // call of init in the main process configures it again.
        Passport.instance.init(application.getApplicationContext(), new LocalStorageTokeManager(application.getApplicationContext()), new PassportEventHandler(), new AuthCodeChecker(), new HeaderInterceptor(), new LoadingDialogFactory(), new PassportDispatcher(), PassportConfigProvider.getConfig());

        initOnMainThread(application);

        // onNext fires only after initOnWorkThread returns; observeOn moves the subscriber to the
        // main thread, so the state change and both posts happen there, in that order.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                initOnWorkThread(application);
                subscriber.onNext(null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object obj) {
                // Set here rather than in the worker so that the finished state and the two events
                // appear together on the main thread; isInitialized turns true from this point.
                initState = 2;
                EventBus.getDefault().post(new InitFinishedEvent());
                EventBus.getDefault().post(new AppState.SplashReadyEvent());

            }
        });
    }

    private static void initOnWorkThread(Application application) {
        DebugLog.logWarning(Thread.currentThread().toString());
        DebugLog.logWarning("initializeOnWorkThreadTask begin:" + initState + " " + System.currentTimeMillis());
        // Skips the SDKs when an earlier start already finished; otherwise marks the worker phase
        // as running with 1.
        if (initState != 2) {
            initState = 1;
            Context context = application.getApplicationContext();
            // The channel is read from the APK by Walle with an empty default, then passed to both
            // Umeng and the Tencent user action SDK so they report the same channel.
            String channel = getChannel(application);
            Log.i("QSC_CHANNEL", channel);

            JPushInterface.setDebugMode(false);
            JPushInterface.init(context);

            initUmeng(context, channel);
            initUserAction(context, channel);

            AppInitHelper.getInstance().init(application);
        }
        DebugLog.logWarning("initializeOnWorkThreadTask end:" + initState + " " + System.currentTimeMillis());
    }

    private static void initOnMainThread(Application application) {
        DebugLog.logWarning("initializeOnMainThread begin:" + initState + " " + System.currentTimeMillis());
        // This check is the only guard; initState is not changed here, so a second call before the
        // worker finished runs all these steps again.
        if (initState != 2) {
            Context context = application.getApplicationContext();
            initSensorsData(context);
            Realm.init(context);
            LasSdk.init(LasConfig.create()
                    .pathVersion("")
                    .commitSha("")
                    .processName("")
                    .buildTime("").branch(""));
            // The share platforms' keys, as the other version of this start (AppState) hands them to the share SDK.
            AppState.initShareSdk();

            // Activity routes come from ActivityRouteTable and are registered before the app's own
            // initializer below runs.
            cn.sylenix.router.Router.initActivityRouter(context, new ActivityRouteTable(), "");
            // The app's own utils, template sdk config, ARouter and the bottom tab registration
            // (ModuleLauncher.initModules), before any screen asks for a tab.
            new com.melsarix.social.app.AppInitializer(application);
        }
        DebugLog.logWarning("initializeOnMainThread end:" + initState + " " + System.currentTimeMillis());
    }

    /**
     * Configures Sensors Data, registers super properties that the SDK attaches to every later
     * event, and routes Passport's statistics callbacks through StatisticsManager.
     */
    private static void initSensorsData(Context context) {
        SAConfigOptions options = new SAConfigOptions(SENSOR_URL);
        options.setAutoTrackEventType(15);
        SensorsDataAPI.sharedInstance(context, options);

        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();

        // The two try blocks are separate, so a failure while putting appname still lets the
        // device id and launch channel be added.
        JSONObject properties = new JSONObject();
        try {
            properties.put("appname", SENSOR_APPNAME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            properties.put("android_device_id", (ProjectHelpers.ClientInfo.getSystemAndroidId()));
            properties.put("launch_channel", WalleChannelReader.getChannel(context, ""));
            // The extra property is added only when secondaryText holds text; null or empty leaves
            // it out.
            if (!TextUtils.isEmpty(ProjectHelpers.secondaryText)) {
                properties.put("", ProjectHelpers.secondaryText);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties);

        // Each of Passport's three onEvent overloads forwards, by its number of arguments, to one
        // StatisticsManager method.
        EventStatisiticsHelper.init(new EventStatistics() {

            @Override
            public void onEvent(String eventId) {
                StatisticsManager.getInstance().onEvent(eventId);
            }

            @Override
            public void onEvent(String eventId, String jsonStringOrMap) {
                StatisticsManager.getInstance().trackJsonEvent(eventId, jsonStringOrMap);
            }

            @Override
            public void onEvent(String oauth2Type, String eventId, String isSanyi) {
                StatisticsManager.getInstance().trackFileEvent(oauth2Type, eventId, isSanyi);
            }

        });
    }

    private static void initUmeng(Context context, String channel) {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, context.getString(R.string.umeng_app_key), channel, UMConfigure.DEVICE_TYPE_PHONE, null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Umeng is told not to report uncaught exceptions; page collection is left to its
        // automatic mode.
        MobclickAgent.setCatchUncaughtExceptions(false);
    }

    private static void initUserAction(Context context, String channel) {

        UserAction.setAppKey(TENCENT_UA_APP_KEY);
        UserAction.setChannelID(channel);
        UserAction.setLogAble(false, false);
        UserAction.initUserAction(context);
    }

    private static String getChannel(Application application) {
        return WalleChannelReader.getChannel(application.getApplicationContext(), "");
    }

    /**
     * Finds this process's name by matching its pid against the running app processes; returns
     * null when no entry matches.
     */
    public static String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) Application.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

}
