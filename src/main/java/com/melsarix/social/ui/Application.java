/*
 * Application subclass that starts the app, holds process-wide state and answers Passport's
 * login-page questions. onCreate sets the shared instance first, because AppInitializer reads it
 * to find the process name. It then runs AppInitializer.init, and runs init only when the privacy
 * agreement is already stored. Lifecycle callbacks keep a stack of weak references to created
 * activities and a count of started ones; getTopActivity and isInactive read these. Most other
 * members are static flags, plain getters and preference-backed checks for privacy, guide and
 * start image.
 */
package com.melsarix.social.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.melsarix.passport.DetermineVersionStatus;
import com.melsarix.passport.h5.H5Activity;
import com.melsarix.social.R;
import com.melsarix.social.app.AppHelper;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.common.ClueType;
import com.melsarix.social.core.component.ComponentFactory;
import com.melsarix.social.core.component.DaggerCoreComponent;
import com.melsarix.social.core.di.ApplicationHolder;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.seriousIllness.bean.CommunityHome;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.AppVersionUtil;
import app.template.BaseTemplate;
import com.tencent.tauth.Tencent;

import cn.jpush.android.api.JPushInterface;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class Application extends MultiDexApplication implements DetermineVersionStatus {

    public static boolean isTestMode = false;

    public static boolean isReleaseBuild;

    public static boolean instance = false;

    public static ClueType commonConfig;

    public static boolean isUpgradeNeeded = false;

    public static String appVersion;

    public static String deviceToken;

    /**
     * Dagger component built in onCreate after the start-up calls; getAppComponent hands it out.
     */
    private ComponentFactory appComponent;
    private AppHelper appHelper;
    private UserBean currentUser;
    private List<BaseTemplate> templates;

    private CommunityHome communityHomeFirst;
    private CommunityHome communityHomeSecond;
    private CommunityHome communityHomeThird;
    private CommunityHome communityHomeFourth;
    private CommunityHome communityHomeFifth;

    /**
     * Created activities in creation order, newest last, held weakly so that this list alone does
     * not keep an activity in memory.
     */
    private final LinkedList<WeakReference<Activity>> activityStack = new LinkedList<>();

    /**
     * Set first in onCreate; every static getter below dereferences it, so they only work once
     * onCreate has begun.
     */
    private static Application sharedInstance;

    /** A/B group of the home page experiment; "A" until a group is assigned. */
    public static String abGroup = "A";
    public static String abMode = "A";
    public static String abTestGroup = "A";

    public static ClueType clueType;
    public static ClueType clueSource;
    /**
     * Read by getDetermineVersionStatus, which reports "A" while this is null.
     */
    public static String checkVersionNewOrOld;

    public static boolean pendingSubmit;
    public static boolean tipShown;
    public static boolean guideShown;
    public static boolean draftFlowStarted;
    public static boolean skipLaunchTrack;
    public static boolean showDefaultHome;
    public static boolean projectFlowActive;
    public static boolean pendingClueLogin;
    public static boolean isAdding;
    public static boolean flowActive;
    public static boolean createFromTab;
    public static boolean actionType;
    public static boolean shouldRefreshProjects;

    /** Activities started and not yet stopped; 0 while the app is in the background. */
    private int startedActivities;

    /** Set when the privacy agreement is accepted on a main screen that was built before it. */
    private boolean relaunchNeeded;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before AppInitializer.init, whose getCurrentProcessName calls
        // Application.getInstance().
        sharedInstance = this;
        AppContextHolder.init(this, this);
        appHelper = createAppHelper();
        // Runs in every process but returns at once outside the main one.
        AppInitializer.init(this);
        // Without a stored agreement, init is left for the screen where the user accepts it.
        if (!needsPrivacyConsent()) {
            init(this);
        }
        // Built after start-up, so getAppComponent returns null until this line has run.
        appComponent = DaggerCoreComponent.builder().applicationHolder(new ApplicationHolder(this)).build();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Appended at the end, so the last element is always the most recently created
                // activity.
                activityStack.offerLast(new WeakReference<>(activity));
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Paired with the decrement in onActivityStopped; for example A started, B
                // started, A stopped leaves 1.
                startedActivities++;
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
                startedActivities--;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                DebugLog.logInfo("-----onActivityDestroyed:");
                // Removes the first reference to this exact instance and stops; the break is
                // needed because continuing the for-each after remove would throw
                // ConcurrentModificationException.
                for (WeakReference<Activity> reference : activityStack) {
                    if (reference.get() == activity) {
                        activityStack.remove(reference);
                        break;
                    }
                }
            }
        });
    }

    public static Application getInstance() {
        return sharedInstance;
    }

    public static Context getAppContext() {
        return getInstance().getApplicationContext();
    }

    public static Application getContext() {
        return getInstance();
    }

    public static Application getApplication() {
        return getInstance();
    }

    public static Application me() {
        return getInstance();
    }

    public static boolean isDebug() {
        // True when the installed build carries the debuggable flag.
        return (getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getDeviceParams() {
        // For a device with model M1 on release 13 this gives "M1;Android 13".
        return Build.MODEL + ";Android " + Build.VERSION.RELEASE;
    }

    /**
     * The part of the start that waits for the privacy agreement: runs from onCreate when the
     * agreement is already stored, otherwise when the user accepts it (splash or main screen).
     * The SDKs themselves were set up by AppInitializer in onCreate.
     */
    public void init(Context context) {
        Tencent.setIsPermissionGranted(true);
    }

    /**
     * The main screen accepted the agreement: the start-up that HomeActivity runs after consent
     * was skipped, so the main screen is opened again.
     */
    public void bindActivity(Activity activity) {
        // Runs the consent-dependent step and flags one relaunch, which needRelaunch reports once.
        init(activity);
        relaunchNeeded = true;
    }

    public boolean needRelaunch() {
        // Read-and-clear: the first call after bindActivity returns true, and later calls return
        // false until bindActivity runs again.
        boolean relaunch = relaunchNeeded;
        relaunchNeeded = false;
        return relaunch;
    }

    /**
     * The agreement is accepted when the stored local version has caught up with the latest
     * version the server announced (ProjectHelper.pageSize until the server answered).
     */
    public boolean isPrivacyNotAgreed() {
        // Example: service version 3 with local 2 gives true (not agreed), while local 3 gives
        // false; local defaults to 0, so a device that never stored it counts as not agreed
        // whenever the service version is above 0.
        int serviceVersion = (int) SharedPrefsUtil.getShared("privacy_agreement_service_version", ProjectHelper.pageSize);
        int localVersion = (int) SharedPrefsUtil.getShared("privacy_agreement_local_version", 0);
        return localVersion < serviceVersion;
    }

    /**
     * Same answer as isPrivacyNotAgreed, as do needShowPrivacy and canShowPrivacyDialog.
     */
    public boolean needsPrivacyConsent() {
        return isPrivacyNotAgreed();
    }

    public boolean needShowPrivacy() {
        return isPrivacyNotAgreed();
    }

    public boolean canShowPrivacyDialog() {
        return isPrivacyNotAgreed();
    }

    public boolean shouldShowGuide() {
        return isFirstLoadGuide();
    }

    public boolean isFirstLaunch() {
        Object object = SharedPrefsUtil.getShared("hg_key_first_start", true);
        // A missing key yields the default true, and a stored value that is not a Boolean also
        // counts as a first launch.
        return !(object instanceof Boolean) || (boolean) object;
    }

    public boolean isInactive() {
        // Zero or below means no activity is between onStart and onStop.
        return startedActivities <= 0;
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** Starts the app again from its launcher screen, on a new task. */
    public void restart() {
        // Null when the package has no launcher activity, and then nothing is started.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            // NEW_TASK is required to start an activity from the application context; CLEAR_TASK
            // drops the existing task's activities so the launcher screen starts alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /** Keeps the push client in step with the system's notification switch for this app. */
    public void setPushEnabled(boolean enabled) {
        if (enabled) {
            JPushInterface.resumePush(this);
        } else {
            JPushInterface.stopPush(this);
        }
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
        // Walks from newest to oldest and returns the first activity still alive, skipping cleared
        // references; returns null when the stack is empty or all references are cleared. The
        // second bound ends the loop if the list has shrunk below the current position.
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
        // Example: a stored 14 and version code 15 give true; once markStartImageShown stores 15,
        // false until the version code rises.
        long lastShownId = PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getLong("start_image_id", 0);
        return AppVersionUtil.getVersionCode() > lastShownId;
    }

    public boolean isFirstLoadGuide() {
        // A missing key or a non-Boolean value both count as the guide not yet loaded.
        Object object = SharedPrefsUtil.getShared("key_first_load_guide", true);
        if (object instanceof Boolean) {
            return (boolean) object;
        }
        return true;
    }

    public void markStartImageShown() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Application.getInstance());
        long lastShownVersion = preferences.getLong("start_image_id", 0);
        // Stored values below 15, including 0 on a fresh install, also set the guide tutorial
        // flag, written synchronously before the version code is stored.
        if (lastShownVersion < 15) {
            PreferenceHelper.init(Application.getInstance()).putBooleanSync("key_guide_tutorial", true);
        }
        // apply writes to disk later but updates the in-memory value at once, so
        // isStartImageUpdated returns false right after this call.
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

    /**
     * The login page's A/B variant: the one the home tab read ("A" until it has).
     */
    @Override
    public String getDetermineVersionStatus() {
        return checkVersionNewOrOld == null ? "A" : checkVersionNewOrOld;
    }

    /**
     * Variant B of the login page: service agreement and privacy policy, each opening its page.
     */
    @Override
    public void updateProtocolView(TextView tvProtocol) {
        String service = getString(R.string.service_agreement);
        String privacy = getString(R.string.privacy_policy);
        // The template receives both names, and setProtocolLink then finds each one inside the
        // formatted text.
        SpannableString text = new SpannableString(getString(R.string.login_agreement_template_new, service, privacy));
        setProtocolLink(text, service, getString(R.string.url_service_agreement));
        setProtocolLink(text, privacy, getString(R.string.url_privacy_policy));
        tvProtocol.setText(text);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setProtocolLink(SpannableString text, String name, final String url) {
        // lastIndexOf links only the last occurrence of the name; the name must occur, since -1
        // would give setSpan an invalid range.
        int start = text.toString().lastIndexOf(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the page from the tapped view's context, using the url captured when the
                // span was built.
                widget.getContext().startActivity(H5Activity.createIntent(widget.getContext(), url, null, null));
            }
        }, start, start + name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

}
