package com.business.router;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.business.router.blacklist.UrlBlacklist;
import com.melsarix.social.util.AppConfig;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.AppContextHolder;

import java.util.Set;

public class RouterNavigator {
    private static Application application = AppContext.getApplication();
    /**
     * Only when true are ARouter logging and debug mode turned on, and those calls come before
     * init.
     */
    private static boolean debugEnabled = false;

    /**
     * Set only after a successful init, so if both attempts fail, the next call tries again.
     */
    private static boolean initialized = false;

    public static ARouter getRouter() {
        initRouter();
        return ARouter.getInstance();
    }

    /**
     * Synchronized so that concurrent first calls cannot run init twice.
     */
    private synchronized static void initRouter() {
        if (!initialized) {
            if (debugEnabled) {
                ARouter.openLog();
                ARouter.openDebug();
            }
            try {
                ARouter.init(application);
            } catch (Throwable e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);

                try {
                    // Retry path: the SP_AROUTER_CACHE preferences are emptied before the second
                    // init.
                    SharedPreferences sharedPreferencesARouter = AppContextHolder.getAppContext().getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
                    sharedPreferencesARouter.edit().clear().commit();
                    ARouter.init(application);
                } catch (Throwable e1) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
                    // Returning here leaves initialized false.
                    return;
                }
            }
            initialized = true;
        }
    }

    /**
     * 支持qsb://policy.qsb.com路由，以及http跟https协议来打开WebView界面
     *
     * @param blackListVerify 是否检测黑名单
     * @param url             页面协议
     */
    public static void navigate(String url, boolean blackListVerify) {
        initRouter();
        try {
            if (TextUtils.isEmpty(url)) return;
            // Outside debug builds, the blacklist rejects every http and https link, so only links
            // such as qsb ones get past this check.
            if (blackListVerify && UrlBlacklist.isBlacklisted(url)) return;
            Uri uri = Uri.parse(url);
            if (uri == null) return;
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (TextUtils.equals(scheme, "qsb") && TextUtils.equals(host, "policy.qsb.com")) {
                Postcard postcard = getRouter().build(uri);
                Set<String> queryNames = uri.getQueryParameterNames();
                // Extras are copied only when there are fewer than 50 names; for example, ?id=7
                // sends extra id="7". With 50 or more names, none are copied, but navigation still
                // happens.
                if (queryNames != null && queryNames.size() < 50) {
                    for (String queryName : queryNames) {
                        String queryValue = uri.getQueryParameter(queryName);
                        postcard.withString(queryName, queryValue);
                    }
                }
                postcard.navigation();
            } else if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
                // Schemes other than qsb, http and https fall through and do nothing.
                Postcard postcard = getRouter().build("/main/activity/webview");
                postcard.withString("url", uri.toString());
                postcard.navigation();
            }
        } catch (Throwable e) {
            if (AppConfig.getInstance().debug)
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }
}
