package com.melsarix.social.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;

import com.melsarix.social.R;
import com.melsarix.social.app.AppHelper;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.common.ClueType;
import com.melsarix.social.core.component.ComponentFactory;
import com.melsarix.social.core.component.DaggerCoreComponent;
import com.melsarix.social.core.di.ApplicationHolder;
import com.melsarix.social.seriousIllness.bean.CommunityHome;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.AppVersionUtil;
import com.lantanor.template.sdk.model.BaseTemplate;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class Application extends MultiDexApplication {

    public static boolean isTestMode = false;

    public static boolean isReleaseBuild;

    public static boolean instance = false;

    public static ClueType commonConfig;

    public static boolean isUpgradeNeeded = false;

    public static String appVersion;

    public static String deviceToken;

    private ComponentFactory appComponent;
    private AppHelper appHelper;
    private UserBean currentUser;
    private List<BaseTemplate> templates;

    private CommunityHome communityHomeFirst;
    private CommunityHome communityHomeSecond;
    private CommunityHome communityHomeThird;
    private CommunityHome communityHomeFourth;
    private CommunityHome communityHomeFifth;

    private final LinkedList<WeakReference<Activity>> activityStack = new LinkedList<>();

    private static Application instance2;

    @Override
    public void onCreate() {
        super.onCreate();
        instance2 = this;
        appHelper = createAppHelper();
        AppInitializer.init(this);
        appComponent = DaggerCoreComponent.builder().applicationHolder(new ApplicationHolder(this)).build();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStack.offerLast(new WeakReference<>(activity));
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
                DebugLog.logInfo("-----onActivityPaused:" + activity.getLocalClassName());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                DebugLog.logInfo("-----onActivityDestroyed:");
                activityStack.pollLast();
            }
        });
    }

    public static Application getInstance() {
        return instance2;
    }

    public static ComponentFactory getAppComponent() {
        return getInstance().appComponent;
    }

    public static AppHelper getAppHelper() {
        return getInstance().appHelper;
    }

    public static String getAppName() {
        return getInstance().getApplicationContext().getString(R.string.app_name);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public Activity getTopActivity() {
        WeakReference<Activity> reference;
        Activity activity;
        for (int position = activityStack.size() - 1; position >= 0 && position < activityStack.size(); position--) {
            reference = activityStack.get(position);
            if (reference != null) {
                activity = reference.get();
                if (activity != null) {
                    return activity;
                }
            }
        }
        return null;
    }

    protected AppHelper createAppHelper() {
        return new AppHelper(this);
    }

    public boolean isStartImageUpdated() {
        long lastShownId = PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getLong("start_image_id", 0);
        return AppVersionUtil.getVersionCode() > lastShownId;
    }

    public boolean isFirstLoadGuide() {
        Object object = SharedPrefsUtil.getShared("key_first_load_guide", true);
        if (object instanceof Boolean) {
            return (boolean) object;
        }
        return true;
    }

    public void markStartImageShown() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Application.getInstance());
        long lastShownVersion = preferences.getLong("start_image_id", 0);
        if (lastShownVersion < 15) {
            PreferenceHelper.getInstance(Application.getInstance()).put("key_guide_tutorial", true);
        }
        preferences.edit().putLong("start_image_id", AppVersionUtil.getVersionCode()).apply();
    }

    public UserBean getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(UserBean currentUserBean) {
        this.currentUser = currentUserBean;
    }

    public List<BaseTemplate> getTemplates() {
        return templates;
    }

    public void setTemplates(List<BaseTemplate> templates) {
        this.templates = templates;
    }

    public CommunityHome getCommunityHomeFirst() {
        return communityHomeFirst;
    }

    public void setCommunityHomeFirst(CommunityHome communityHomeFirst) {
        this.communityHomeFirst = communityHomeFirst;
    }

    public CommunityHome getCommunityHomeSecond() {
        return communityHomeSecond;
    }

    public void setCommunityHomeSecond(CommunityHome communityHomeSecond) {
        this.communityHomeSecond = communityHomeSecond;
    }

    public CommunityHome getCommunityHomeThird() {
        return communityHomeThird;
    }

    public void setCommunityHomeThird(CommunityHome communityHomeThird) {
        this.communityHomeThird = communityHomeThird;
    }

    public CommunityHome getCommunityHomeFourth() {
        return communityHomeFourth;
    }

    public void setCommunityHomeFourth(CommunityHome communityHomeFourth) {
        this.communityHomeFourth = communityHomeFourth;
    }

    public CommunityHome getCommunityHomeFifth() {
        return communityHomeFifth;
    }

    public void setCommunityHomeFifth(CommunityHome communityHomeFifth) {
        this.communityHomeFifth = communityHomeFifth;
    }

}
