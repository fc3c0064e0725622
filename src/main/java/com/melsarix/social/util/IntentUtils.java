/*
 * Reads a channel-flag extra from an Intent or a Bundle, and opens the system settings page for
 * this app.
 */
package com.melsarix.social.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

public class IntentUtils {
    public static String getChannelFlag(Intent intent) {
        if (intent != null) {
            // Both overloads read the same "channelflag" key and return null when the container or
            // the extra is missing.
            return intent.getStringExtra("channelflag");
        }
        return null;
    }

    public static String getChannelFlag(Bundle extras) {
        if (extras != null) {
            return extras.getString("channelflag");
        }
        return null;
    }

    /**
     * 打开本应用的系统设置页（权限被拒绝后由用户手动开启）
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI tells the details screen which app to show; the user can grant
        // permissions there by hand.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
