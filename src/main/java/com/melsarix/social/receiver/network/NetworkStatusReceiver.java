/*
 * Classifies the current connection each time the broadcast arrives and posts the matching
 * NetworkType on the default EventBus. Wi-Fi takes priority over mobile. A connected mobile link
 * counts as 4G only for the LTE subtype and as 3G for every other subtype.
 */
package com.melsarix.social.receiver.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import de.greenrobot.event.EventBus;

public class NetworkStatusReceiver extends BroadcastReceiver {
    /**
     * 发送网络类型
     */
    private void reportNetworkType(NetworkType networkType) {
        EventBus.getDefault().post(networkType);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobile3GInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // When neither Wi-Fi nor mobile is connected, no branch posts anything, so losing the
            // connection produces no event.
            if (wifiInfo != null && wifiInfo.isConnected()) {
                reportNetworkType(NetworkType.WIFI);
            } else if (mobile3GInfo != null && mobile3GInfo.isConnected()) {
                switch (mobile3GInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        reportNetworkType(NetworkType.MOBILE_4G);
                        break;
                    default:
                        reportNetworkType(NetworkType.MOBILE_3G);
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception while checking, such as a null ConnectivityManager, still reports
            // MOBILE_3G.
            reportNetworkType(NetworkType.MOBILE_3G);
        }
    }
}
