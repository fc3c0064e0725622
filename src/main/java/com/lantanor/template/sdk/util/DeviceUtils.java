/*
 * Derives a device identifier by hashing the IMEI, Android ID and serial number together. Each of
 * these falls back to a placeholder or an empty string when it can't be read. The Android ID and
 * the final identifier are memoised in static fields, so later calls return the cached value
 * without querying the system.
 */
package com.lantanor.template.sdk.util;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.UUID;

public class DeviceUtils {

    /**
     * A read failure or an empty result stores the placeholder, which then stays cached like a
     * real value.
     */
    public static String getAndroidId(Context context) {
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            return cachedAndroidId;
        }

        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver != null) {
            try {
                cachedAndroidId = Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID);
            } catch (Exception ex) {
                // Do nothing here.
            }
        }
        if (TextUtils.isEmpty(cachedAndroidId)) {
            cachedAndroidId = "APP_DEFAULT_ANDROID_ID";
        }

        return cachedAndroidId;
    }

    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        String imei = getImei(context);
        String androidId = getAndroidId(context);
        String serialNum = getSerialNumber();
        // A part that can't be read contributes its placeholder or an empty string, so the hash
        // still varies with whichever parts were readable.
        String tmp = imei + androidId + serialNum;
        String md5 = Md5Utils.md5(tmp);
        // Known placeholder hashes are replaced with a random id
        if (TextUtils.isEmpty(md5)) {
            // Reached when md5 returned null or empty; the random id lives only in the static
            // cache, so each new process gets a different one.
            md5 = Md5Utils.md5(UUID.randomUUID().toString());
        } else if (md5.equalsIgnoreCase("3b3ae7a8818fc1d8c4a2448d2bd371e7")
                || md5.equalsIgnoreCase("d41d8cd98f00b204e9800998ecf8427e")
                || md5.equalsIgnoreCase("5284047f4ffb4e04824a2fd1d1f0cd62")) {
            md5 = Md5Utils.md5(UUID.randomUUID().toString());
        }

        cachedDeviceId = md5;

        return cachedDeviceId;
    }

    /**
     * Any failure, such as a SecurityException when the phone-state permission is missing, gives
     * the placeholder.
     */
    private static final String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            try {
                if (!TextUtils.isEmpty(tm.getDeviceId())) {
                    return tm.getDeviceId();
                }
            } catch (Exception ex) {
                // Do nothing here.
            }
        }

        return "APP_DEFAULT_IMEI";
    }

    /**
     * Reads the ro.serialno system property through the hidden SystemProperties.get(key, default)
     * by reflection; any reflective failure gives an empty string.
     */
    private static String getSerialNumber() {
        String serial = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            if (c != null) {
                Method get = c.getMethod("get", new Class[]{String.class, String.class});
                if (get != null) {
                    serial = (String) get.invoke(c, new Object[]{"ro.serialno", ""});
                }
            }
        } catch (Exception ignored) {
            // Ignore
        }

        return serial == null ? "" : serial;
    }

    private static String cachedAndroidId;
    private static String cachedDeviceId;
}
