/*
 * Holds app and device settings in static fields that init fills once and static getters read.
 * init copies product, market and the debug flag from the Bundle, but only for keys that are
 * present. It then gathers the device id and version through helper utilities, records build and
 * OS values, and finally calls initLoader with the stored context. Until init runs, the getters
 * return null, false or 0.
 */
package com.lantanor.template.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import com.lantanor.template.sdk.util.AppInfoUtils;
import com.lantanor.template.sdk.util.DeviceUtils;

public class TemplateConfig {

    private static String product;
    private static String market;
    private static boolean debug;
    private static String deviceId;
    private static String versionName;
    private static int versionCode;
    private static String deviceModel;
    private static String platform;
    private static String osVersion;
    private static int sdkVersion;
    private static Context context;

    public static void init(Context context, Bundle config) {
        // Stored first because initLoader reads this field.
        TemplateConfig.context = context;
        // A missing key keeps the previous value, so a second init with a partial Bundle keeps
        // earlier settings.
        if (config.containsKey("KEY_PRODUCT")) {
            product = config.getString("KEY_PRODUCT");
        }
        if (config.containsKey("KEY_MARKET")) {
            market = config.getString("KEY_MARKET");
        }
        if (config.containsKey("KEY_IS_DEBUG")) {
            debug = config.getBoolean("KEY_IS_DEBUG");
        }
        deviceId = DeviceUtils.getDeviceId(context);
        versionName = AppInfoUtils.getVersionName(context);
        versionCode = AppInfoUtils.getVersionCode(context);
        try {
            // Base64 with NO_WRAP adds no line breaks; e.g. "Pixel" becomes "UGl4ZWw=". If
            // encoding throws, deviceModel keeps its earlier value.
            deviceModel = String.valueOf(Base64.encodeToString(Build.MODEL.getBytes(), Base64.NO_WRAP));
        } catch (Exception e) {
        }
        platform = "android";
        osVersion = Build.VERSION.RELEASE;
        sdkVersion = Build.VERSION.SDK_INT;
        initLoader();
    }


    private static void initLoader() {
        // Called last in init, after every field has been set.
        com.blankj.utilcode.util.Utils.init(context);
    }

    public static String getProduct() {
        return product;
    }

    public static String getMarket() {
        return market;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getDeviceModel() {
        return deviceModel;
    }

    public static String getPlatform() {
        return platform;
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static int getSdkVersion() {
        return sdkVersion;
    }
}
