/*
 * Reports connectivity through the platform ConnectivityManager. Each public check returns false
 * for a null context and otherwise returns whether the chosen NetworkInfo exists and is connected.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network related utility methods.
 */

public final class NetworkUtil {

    private static NetworkInfo getActiveNetworkInfo2(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This can be null when there is no active network. The callers treat that as not
        // connected.
        return manager.getActiveNetworkInfo();
    }

    private static NetworkInfo getNetworkInfoOfType(Context context, int type) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Asks for the given legacy network type, wifi or mobile, so each check is independent of
        // which network is currently the default.
        return manager.getNetworkInfo(type);
    }


    /**
     * Returns a boxed Boolean that is never null, since every path produces true or false.
     */
    public static Boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        NetworkInfo info = getActiveNetworkInfo2(context);
        return info != null && info.isConnected();
    }

    public static Boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        NetworkInfo info = getNetworkInfoOfType(context, ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }


    public static Boolean isMobileConnected(Context context) {
        if (context == null) {
            return false;
        }
        NetworkInfo info = getNetworkInfoOfType(context, ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isConnected();
    }
}
