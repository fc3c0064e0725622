/*
 * Builds the app's networking stack and handles session teardown. One lazily built object holds
 * the base URL, the Gson converter from JsonHelper and the OkHttp client with its interceptor
 * chain. Each service getter creates its service from that object on first call, then returns the
 * cached one. Static helpers start the background service, manage the push alias and
 * notifications, and run the logout sequence.
 */
package com.melsarix.social.engine;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.melsarix.passport.Passport;
import com.melsarix.passport.service.QSCAuthInterceptor;
import com.melsarix.social.project.love.net.ProjectApi;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.seriousIllness.api.ArticleApi;
import com.melsarix.social.seriousIllness.api.CommunityApi;
import com.melsarix.social.seriousIllness.api.TemplateDotApi;
import com.melsarix.social.service.AppService;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.JsonHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiManager {
    private Retrofit retrofit;
    private AppApiService apiService;
    private ProjectApi projectLoveService;
    private CommunityApi seriousIllnessAService;
    private ArticleApi seriousIllnessBService;
    private TemplateDotApi seriousIllnessCService;

    /**
     * Builds the shared object only once; every getter calls this first, so whichever getter runs
     * first pays the cost.
     */
    private void initRetrofit() {
        if (retrofit != null) {
            return;
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(JsonHelper.createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createHttpClient())
                .build();
    }

    /**
     * Connect and write give up after 15 seconds, while a read timeout of 0 disables that limit in
     * OkHttp. Interceptors run in the order added: headers are set before QSCAuthInterceptor sees
     * the request, and ResponseInterceptor, added last, reads the raw response first.
     */
    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(0, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new QSCAuthInterceptor());
        builder.addInterceptor(new ResponseInterceptor());
        builder.addInterceptor(new ServerOverride());
        return builder.build();
    }

    public static ApiManager getInstance() {
        return getInstance(false);
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE on first access to this class, giving lazy,
     * once-only construction without locking.
     */
    private static class InstanceHolder {
        private static final ApiManager INSTANCE = new ApiManager();
    }

    /**
     * The flag is never read; both overloads return the one instance.
     */
    public static ApiManager getInstance(boolean deprecated) {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Created on first call and cached in the field, so later calls skip initRetrofit; the other
     * service getters follow the same pattern, each with its own field.
     */
    public AppApiService getApiService() {
        if (apiService == null) {
            initRetrofit();
            apiService = retrofit.create(AppApiService.class);
        }
        return apiService;
    }


    public ProjectApi getProjectLoveService(){
        if(projectLoveService == null){
            initRetrofit();
            projectLoveService = retrofit.create(ProjectApi.class);
        }
        return projectLoveService;
    }

    public TemplateDotApi getSeriousIllnessCService() {
        if (seriousIllnessCService == null) {
            initRetrofit();
            seriousIllnessCService = retrofit.create(TemplateDotApi.class);
        }
        return seriousIllnessCService;
    }

    public CommunityApi getSeriousIllnessAService() {
        if (seriousIllnessAService == null) {
            initRetrofit();
            seriousIllnessAService = retrofit.create(CommunityApi.class);
        }
        return seriousIllnessAService;
    }

    public ArticleApi getSeriousIllnessBService() {
        if (seriousIllnessBService == null) {
            initRetrofit();
            seriousIllnessBService = retrofit.create(ArticleApi.class);
        }
        return seriousIllnessBService;
    }

    /**
     * startService can throw, for example IllegalStateException when the system refuses to start a
     * background service; the exception is caught, so the caller carries on without the service.
     */
    public static void startAppService(Context context) {
        Intent service = AppService.createPostDeviceIdIntent(context);
        try {
            context.startService(service);
        } catch (RuntimeException exception) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
        }
    }

    public static void resetPushAlias() {
        setAliasAndTag("", "");
    }

    public static void setPushAlias(String alias) {
        JPushInterface.setAlias(Application.getInstance(), alias, null);
    }

    public static void setAliasAndTag(String alias, String tag) {
    }

    /**
     * Clears the alias with an empty string, then removes shown notifications; a
     * NoSuchElementException from the clear call is caught, so logout continues.
     */
    public static void clearPushState() {
        JPushInterface.setAlias(Application.getInstance(), "", null);
        try {
            JPushInterface.clearAllNotifications(Application.getInstance());
        } catch (NoSuchElementException exception) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
        }
    }

    public static void clearNotifications() {
    }

    /**
     * Prefixes the uid, so user 42 logs in to Sensors as "qsc_uuid_42".
     */
    public static void setSensorsLogin(String userUid) {
        SensorsDataAPI.sharedInstance().login("qsc_uuid_" + userUid);
    }

    /**
     * Order matters: the token is dropped first, local data next, and LogoutEvent is posted last,
     * so subscribers see state that is already cleared.
     */
    public static void logout() {
        Passport.instance.logout();
        DeadlineReminder.getInstance(Application.getInstance()).clear();
        clearRealmCache();
        resetPushAlias();
        clearPushState();
        clearNotifications();
        EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * Realm does not allow nested transactions, so an open one is cancelled before the delete
     * starts. The finally block closes the realm and clears RealmHelper even when deleteAll fails.
     */
    public static void clearRealmCache() {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }  finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
            RealmHelper.getInstance().clear();
        }
    }
}
