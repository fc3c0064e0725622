package com.melsarix.social.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App-wide settings read by the SDKs and the screens: build flags, version, channel and device
 * ids. Built once, on first use, from the device info, the conf properties and the package info.
 */
public class AppConfig {

    private static volatile AppConfig instance;

    /**
     * 调试模式
     */
    public boolean debug;

    /**
     * 使用测试环境的接口
     */
    public boolean testEnvironment;

    /**
     * 底部栏显示"本地"
     */
    public boolean enableLocal;

    public String versionName;

    public int versionCode;

    /**
     * 外部存储上的目录名
     */
    public String externalDirName = "qschou";

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    private AppConfig(Context context) {
        debug = DeviceInfo.getInstance().debugMode;
        testEnvironment = ConfigProperties.isTestMode(context);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public String getChannel() {
        return DeviceInfo.getInstance().getChannel();
    }

    public String getDeviceId() {
        return DeviceInfo.getInstance().getDeviceId();
    }

    public String getDeviceKey() {
        return DeviceInfo.getInstance().getUniqueId();
    }

    /**
     * 来源标识，即渠道
     */
    public String getSourceTag() {
        return getChannel();
    }
}
