/*
 * Holds the SDK's process-wide settings and device facts in static fields, filled once by init and
 * read back through static getters. init copies product, market and the debug flag from the config
 * Bundle, reads the device id, the app version values and the OS details, and then starts
 * SdkBootstrap. Until init runs, the getters return null, 0 or false.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import app.bootstrap.SdkBootstrap;
import app.share.util.DeviceInfo;
import com.lantanor.template.sdk.util.AppInfoUtils;

public class SdkConfig {

    private static Context appContext;

    private static String product;

    private static String market;

    private static String model;

    private static String deviceId;

    private static String osName;

    private static String osVersion;

    private static int osLevel;

    private static int networkType;

    private static String networkName;

    /**
     * Stays false unless the config Bundle carries KEY_IS_DEBUG; BaseTemplate.printList logs only
     * when this is true.
     */
    private static boolean debug = false;

    /**
     * config must be non-null. A key missing from it leaves that field with its earlier value, not
     * a reset one.
     */
    public static void init(Context context, Bundle config) {
        appContext = context;
        if (config.containsKey("KEY_PRODUCT")) {
            product = config.getString("KEY_PRODUCT");
        }
        if (config.containsKey("KEY_MARKET")) {
            market = config.getString("KEY_MARKET");
        }
        if (config.containsKey("KEY_IS_DEBUG")) {
            debug = config.getBoolean("KEY_IS_DEBUG");
        }
        deviceId = DeviceInfo.getDeviceId(context);
        // networkName and networkType are filled from AppInfoUtils' version name and version code.
        networkName = AppInfoUtils.getVersionName(context);
        networkType = AppInfoUtils.getVersionCode(context);

        // model holds Build.MODEL encoded as Base64 with NO_WRAP, so it has no line breaks. If
        // encoding throws, model keeps its previous value.
        try {
            byte[] encodeByte = Build.MODEL.getBytes();
            model = String.valueOf(Base64.encodeToString(encodeByte, Base64.NO_WRAP));
        } catch (Exception e) {}
        osName = "android";
        osVersion = Build.VERSION.RELEASE;
        osLevel = Build.VERSION.SDK_INT;
        // Runs last, after every field above is assigned, so the bootstrap code sees the finished
        // settings.
        startInitializer();
    }

    public static String getMarket() {
        return market;
    }

    public static String getModel() {
        return model;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getOsName() {
        return osName;
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static int getOsLevel() {
        return osLevel;
    }

    public static String getProduct() {
        return product;
    }

    public static int getNetworkType() {
        return networkType;
    }

    public static String getNetworkName() {
        return networkName;
    }

    private static void startInitializer() {
        SdkBootstrap.start(appContext);
    }

    public static boolean isDebug() {
        return debug;
    }
}
