/*
 * Decides whether a URL is refused. In debug builds, and for empty input, it always allows the
 * URL. Otherwise it refuses a URL that contains a listed route, either raw or percent-decoded, and
 * any URL beginning with "http".
 */
package com.business.router.blacklist;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.melsarix.social.util.AppConfig;

import java.util.HashSet;
import java.util.Set;

public class UrlBlacklist {
    private final static String TAG = "a";
    private final static Set<String> blacklist = new HashSet<>();

    static {
        blacklist.add("/main/activity/webview");
    }

    public static boolean isBlacklisted(String url) {
        boolean debug = AppConfig.getInstance().debug;
        if (debug || TextUtils.isEmpty(url)) return false;
        for (String blacklistedUrl : blacklist) {
            // The decoded form is checked too, so an encoded route such as
            // %2Fmain%2Factivity%2Fwebview still matches.
            if (url.contains(blacklistedUrl) || Uri.decode(url).contains(blacklistedUrl)) {
                Log.e(TAG, "Url is in ARouterExportBlackList");
                return true;
            }
        }

        // This runs after the list loop, so it refuses http and https links even when no listed
        // route appears.
        if (url.startsWith("http") || url.startsWith("https")) return true;

        return false;
    }
}
