// Stand-in for the Tencent Beacon analytics SDK (not served on Maven Central): set-up calls that report nothing.
package com.tencent.beacon.event;

import android.content.Context;

public class UserAction {
    public static void setAppKey(String appKey) {
    }

    public static void setChannelID(String channelId) {
    }

    public static void setLogAble(boolean logAble, boolean detail) {
    }

    public static boolean initUserAction(Context context) {
        return false;
    }
}
