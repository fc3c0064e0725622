/*
 * Keeps process-wide static settings for the template SDK: init copies market, product and debug
 * from the options bundle, then fills device, version and channel values from AppConfig and OS
 * details from Build. Every getter just reads these statics, so they return null, 0 or false until
 * init has run. registerExportListener hands a fragment factory to FragmentRegistry under a key.
 */
package com.business.modulation.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.business.modulation.sdk.export.registry.FragmentFactory;
import com.business.modulation.sdk.export.registry.FragmentRegistry;
import com.melsarix.social.util.AppConfig;

/**
 * 类名 ： SdkConfig
 * 其他说明：SDK配置信息类
 *
 */

public class SdkConfig {
    public static final String TAG = "a";
    /**
     * 圈号
     */
    private static String market;
    /**
     * 产品名称
     */
    private static String product;
    /**
     * 是否debug模式
     */
    private static boolean debug = false;
    /**
     * 设备id
     */
    private static String deviceId;
    /**
     * App版本号
     */
    private static String appVersionName;
    /**
     * App版本号
     */
    private static int versionCode;
    /**
     * 设备号
     */
    private static String deviceKey;
    /**
     * 操作系统
     */
    private static String platform;
    /**
     * 操作系统版本
     */
    private static String osVersion;
    /**
     * 操作系统对应的 API LEVEL
     */
    private static int osApiLevel;
    /**
     * App渠道号
     */
    private static String channel;

    /**
     * 获取圈号
     *
     * @return 圈号
     */
    public static String getMarket() {
        return market;
    }

    public static String getProduct() {
        return product;
    }

    /**
     * 获取debug模式
     *
     * @return true：debug模式；false：否
     */
    public static boolean isDebug() {
        return debug;
    }

    /**
     * 获取设备id
     *
     * @return 设备id
     */
    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * 获取App版本号
     *
     * @return App版本号
     */
    public static String getVersionName() {
        return appVersionName;
    }

    /**
     * 获取App版本号
     *
     * @return versionCode
     */
    public static int getVersionCode() {
        return versionCode;
    }

    /**
     * 获取设备号
     *
     * @return 设备号
     */
    public static String getDeviceKey() {
        return deviceKey;
    }

    /**
     * 获取操作系统
     *
     * @return 操作系统
     */
    public static String getPlatform() {
        return platform;
    }

    /**
     * 获取操作系统版本
     *
     * @return 操作系统版本
     */
    public static String getOsVersion() {
        return osVersion;
    }

    /**
     * 获取操作系统对应的 api level
     */
    public static int getOsApiLevel() {
        return osApiLevel;
    }


    /**
     * 初始化SDK参数
     *
     * @param context 上下文
     * @param options 配置
     */
    public static void init(Context context, Bundle options) {

        // Each option is read only when its key is present, so a missing key keeps the value from
        // an earlier init call or the default (null, or false for debug); a null bundle throws
        // NullPointerException here.
        if (options.containsKey("key_market")) {
            market = options.getString("key_market");
        }
        if (options.containsKey("key_product")) {
            product = options.getString("key_product");
        }
        if (options.containsKey("key_is_DEBUG")) {
            debug = options.getBoolean("key_is_DEBUG");
        }

        // Device, version and channel values are taken from the AppConfig singleton on every call,
        // whatever the options bundle holds.
        deviceId = AppConfig.getInstance().getDeviceId();

        appVersionName = AppConfig.getInstance().versionName;
        // 设置版本号
        versionCode = AppConfig.getInstance().versionCode;

        deviceKey = AppConfig.getInstance().getDeviceKey();

        // Platform is always the literal "android"; osVersion is the release string such as "13"
        // and osApiLevel the integer level such as 33.
        platform = "android";

        osVersion = Build.VERSION.RELEASE;

        osApiLevel = Build.VERSION.SDK_INT;

        channel = AppConfig.getInstance().getChannel();

    }

    /**
     * 注册导出用的 {@link FragmentFactory}
     *
     * @param exportKey      待导出信息的 key
     * @param exportCallback 对应的工厂
     */
    public static void registerExportListener(String exportKey, FragmentFactory exportCallback) {
        // Registration goes to the local registry; what happens on a repeated key is decided by
        // FragmentRegistry.
        FragmentRegistry.registerLocal(exportKey, exportCallback);
    }
}
