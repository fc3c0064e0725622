/*
 * Keeps process-wide SDK settings in static fields that initialize writes and the getters read,
 * and forwards scene registrations to TemplateRouter. Before initialize runs, each getter returns
 * its type's default: null for strings, 0 for ints and false for debug. Callers therefore need to
 * call initialize before reading any value.
 */
package app.modulation;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import app.template.router.TemplateFragmentFactory;
import app.template.router.TemplateRouter;

import com.melsarix.social.util.DeviceInfo;

/**
 * 保存 sdk 的初始化参数, 并把场景 fragment 注册到 {@link TemplateRouter} 中.
 */
public class ModulationSdk {
    /**
     * Bundle keys that initialize looks for; callers must build the init bundle with these same
     * constants, or the values are ignored.
     */
    public static final String Market = "key_market";
    public static final String Product = "key_product";
    public static final String IsDebug = "key_is_DEBUG";

    /**
     * Static state shared across the process. Fields from channel onward are overwritten on every
     * initialize call, while market, product and debug change only when their key is in the
     * bundle.
     */
    private static boolean debug;
    private static String market;
    private static String product;
    private static String channel;
    private static String appVersion;
    private static int appVersionCode;
    private static String deviceId;
    private static String platform;
    private static String osVersion;
    private static int sdkVersion;

    public static String getMarket() {
        return market;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getPlatform() {
        return platform;
    }

    public static int getSdkVersion() {
        return sdkVersion;
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static String getProduct() {
        return product;
    }

    public static int getAppVersionCode() {
        return appVersionCode;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * initBundle must not be null, because containsKey is called on it directly.
     */
    public static void initialize(Context context, Bundle initBundle) {
        // 常规标志的获取 market (渠道编号), product(产品), isDebug(是否是调试)
        if (initBundle.containsKey(Market)) {
            // Each key is checked first so that an absent key keeps the stored value. For example,
            // a second call carrying only key_product keeps the earlier market and debug.
            market = initBundle.getString(Market);
        }
        if (initBundle.containsKey(Product)) {
            product = initBundle.getString(Product);
        }
        if (initBundle.containsKey(IsDebug)) {
            debug = initBundle.getBoolean(IsDebug);
        }
        // platform, Android, OSVersion ,sdkVersion
        channel = DeviceInfo.getInstance().getDeviceId();
        appVersion = DeviceInfo.getInstance().deviceModel;
        appVersionCode = DeviceInfo.getInstance().channelCode;
        deviceId = DeviceInfo.getInstance().getUniqueId();
        // platform is a fixed string, and the OS release and API level come from Build, so these
        // three fields never depend on the bundle.
        platform = "android";
        osVersion = Build.VERSION.RELEASE;
        sdkVersion = Build.VERSION.SDK_INT;
        DeviceInfo.getInstance().getChannel();
    }

    public static void registerSceneFragment(String scene, TemplateFragmentFactory fragmentFactory) {
        // Forwards straight to TemplateRouter.registerLocal; nothing here checks scene or
        // fragmentFactory for null.
        TemplateRouter.registerLocal(scene, fragmentFactory);
    }
}
