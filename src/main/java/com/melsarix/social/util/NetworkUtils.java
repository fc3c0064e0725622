/*
 * Answers connectivity questions through the system ConnectivityManager. There are two checks: any
 * active network that is connected, and a connected Wi-Fi network. A null context makes either
 * check return false without touching the system service.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * APP 网络工具类
 *
 */
public final class NetworkUtils {

    /**
     * Returns null when the device has no active network, and the callers treat that as
     * disconnected.
     */
    private static NetworkInfo getActiveNetworkInfo2(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static Boolean isNetworkConnected(Context context) {
        if (context == null) { return false; }

        NetworkInfo networkInfo = getActiveNetworkInfo2(context);
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Looks up the Wi-Fi network by type instead of the active network, so it can be true even
     * when another network is the active one.
     */
    public static Boolean isWifiConnected(Context context) {
        if (context == null) { return false; }

        NetworkInfo wifiNetworkInfo = getNetworkInfoByType(context, ConnectivityManager.TYPE_WIFI);

        if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    private static NetworkInfo getNetworkInfoByType(Context context, int networkType) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getNetworkInfo(networkType);
    }
}
