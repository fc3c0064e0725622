/*
 * Holds one lazily built Retrofit instance and the API service proxies made from it, and runs the
 * app-wide logout sequence. getDefault returns a singleton made by a holder class. Each service
 * getter builds Retrofit when first needed and then caches its proxy, so all services share one
 * OkHttp client and its interceptor chain. Logout clears the passport session, local stores, the
 * Realm database and the analytics identity, then posts a LogoutEvent for subscribers.
 */
package com.melsarix.social.engine;

import android.content.Context;
import android.content.Intent;

import com.melsarix.passport.Passport;
import com.melsarix.passport.service.QSCAuthInterceptor;
import com.melsarix.social.community.api.ArticleApi;
import com.melsarix.social.community.api.CommunityApi;
import com.melsarix.social.community.api.TemplateDotApi;
import com.melsarix.social.project.love.api.ProjectApi;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.AppService;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.GsonHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import de.greenrobot.event.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiClient {

    /**
     * The one base address of the app's API; ApiManager builds on it too. Services that name a
     * full URL (the gateway hosts) bypass it.
     */
    public static final String BASE_URL = "https://api.crowdfund.example/v6/";

    private Retrofit retrofit;

    /**
     * Service proxies, each null until its getter first runs and then reused for the life of the
     * singleton.
     */
    private QschouApiService mainService;
    private CommunityApi projectService;
    private ArticleApi orderService;
    private ProjectApi loveService;
    private TemplateDotApi userService;

    public static OkHttpClient createHttpClient() {
        // Connect and write time out after 15 seconds; a read timeout of zero means OkHttp never
        // times out a read.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);
        // Interceptors see the request in the order added and the response in reverse, so headers
        // are set before the auth interceptor runs, and ResponseUnwrapInterceptor inspects the
        // response after ServerOverride has returned it.
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new QSCAuthInterceptor());
        builder.addInterceptor(new ResponseUnwrapInterceptor());
        builder.addInterceptor(new ServerOverride());
        return builder.build();
    }

    /**
     * Returns the single instance, which is created on first access to InstanceHolder; class
     * loading makes that happen once.
     */
    public static ApiClient getInstance(final boolean force) {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    public static ApiClient getDefault() {
        return ApiClient.getInstance(false);
    }

    /**
     * Builds the retrofit instance ahead of the first service call.
     */
    public static void init() {
        getDefault().initRetrofit();
    }

    /**
     * The null check makes every call after the first return at once. Both RxJava 1 and RxJava 2
     * call adapters are registered, so service methods may return either library's types, and the
     * Gson used for bodies comes from GsonHelper.
     */
    private void initRetrofit() {
        if (retrofit != null) {
            return;
        }
        String url = BASE_URL;
        Retrofit.Builder build = new Retrofit.Builder();
        build.baseUrl(url);
        build.addConverterFactory(GsonConverterFactory.create(GsonHelper.createGson()));
        build.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        build.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        build.client(createHttpClient());
        retrofit = build.build();
    }

    /**
     * The passport session is ended first, then the DeadlineReminder store, Realm data and account
     * are cleared, and the LogoutEvent is posted last so subscribers see an already cleared state.
     */
    public static void logout2() {
        Passport.instance.logout();
        DeadlineReminder.getInstance(Application.getAppContext()).clear();
        clearRealm();
        resetAccount();
        ApiClient.onCleared();
        logoutSensors();
        EventBus.getDefault().post(new LogoutEvent());
    }

    public static void onUserChanged(final String account) {
    }

    public static void resetAccount() {
        String account = "";
        ApiClient.onSessionChanged(account, "");
    }

    public static void onSessionChanged(String account, String session) {
    }

    public static void onCleared() {
    }

    public static void logoutSensors() {
        final SensorsDataAPI sensorsInstance = SensorsDataAPI.sharedInstance();
        sensorsInstance.logout();
    }

    /**
     * Any exception, including a null Realm from RealmHelper, is printed and swallowed; the
     * finally block still closes an open Realm and clears RealmHelper.
     */
    public static void clearRealm() {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            // Realm refuses to begin a transaction while one is open, so a pending one is
            // cancelled first, dropping its uncommitted changes.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
            RealmHelper.getInstance().clear();
        }
    }

    /**
     * Each service getter follows the same pattern: build Retrofit if needed, create the proxy
     * once, then return the cached one.
     */
    public CommunityApi getProjectService() {
        if (projectService == null) {
            initRetrofit();
            projectService = retrofit.create(CommunityApi.class);
        }
        return projectService;
    }

    public ProjectApi getLoveService() {
        if (loveService == null) {
            initRetrofit();
            loveService = retrofit.create(ProjectApi.class);
        }
        return loveService;
    }

    public ArticleApi getOrderService() {
        if (orderService == null) {
            initRetrofit();
            orderService = retrofit.create(ArticleApi.class);
        }
        return orderService;
    }

    public TemplateDotApi getUserService() {
        if (userService == null) {
            initRetrofit();
            userService = retrofit.create(TemplateDotApi.class);
        }
        return userService;
    }

    public QschouApiService getMainService() {
        if (mainService == null) {
            initRetrofit();
            mainService = retrofit.create(QschouApiService.class);
        }
        return mainService;
    }

    public static void loginSensors(final String account) {
        final SensorsDataAPI sensorsInstance = SensorsDataAPI.sharedInstance();
        // For account "42" the analytics login id becomes qsc_uuid_42.
        String userId = "qsc_uuid_" + account;
        sensorsInstance.login(userId);
    }


    /**
     * Starts AppService with the device-id posting intent; a RuntimeException from startService is
     * printed rather than thrown, so callers never see it.
     */
    public static void startAppService(Context context) {
        Intent intent = AppService.createPostDeviceIdIntent(context);
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

}
