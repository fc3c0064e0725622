/*
 * Reports whether particular apps are installed. One check asks the PackageManager whether any
 * activity handles a custom URI scheme. The package checks call getPackageInfo and treat
 * NameNotFoundException as not installed. One check delegates to WxPayPresenter.
 */
package com.melsarix.social.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.melsarix.social.service.pay.WxPayPresenter;
import com.melsarix.social.ui.Application;

/**
 * 判断是否安装了对应的app
 *
 */
public class AppInstallUtil {
    /**
     * 判断是否已经安装支付宝
     *
     * @param context 上下文对象
     * @return true表示已安装, false表示未安装
     */
    public static boolean isAlipayInstalled(Context context) {
        // Relies on intent resolution rather than a package name, so any installed app that
        // handles this scheme counts.
        Uri uri = Uri.parse("alipays://platformapi/startapp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 判断是否已经安装QQ
     *
     * @param context 上下文对象
     * @return true表示已安装, false表示未安装
     */
    public static boolean isQqInstalled(Context context) {
        // True if either of the two package names is installed.
        if (isAppInstalled(context, "com.tencent.qqlite") || isAppInstalled(context, "com.tencent.mobileqq")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否已经安装Qzone
     *
     * @param context 上下文对象
     * @return true表示已安装, false表示未安装
     */
    public static boolean isQzoneInstalled(Context context) {
        // Also true when only the second package is present; isQqInstalled checks that same
        // package.
        if (isAppInstalled(context, "com.qzone") || isAppInstalled(context, "com.tencent.mobileqq")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否已经安装微信
     *
     * @param context 上下文对象
     * @return true表示已安装, false表示未安装
     */
    public static boolean isWeChatInstalled(Context context) {
        // Builds a WxPayPresenter from the application context returned by Application.getInstance() and a
        // null second argument; the context parameter is not passed on.
        return new WxPayPresenter(Application.getInstance(),null).isWXAppInstalled();
    }

    /**
     * 判断是否已经安装微博
     *
     * @param context 上下文对象
     * @return true表示已安装, false表示未安装
     */
    public static boolean isWeiboInstalled(Context context) {
        return isAppInstalled(context, "com.sina.weibo");
    }


    /**
     * 判断是否已经安装对应的app
     *
     * @param context     上下文对象
     * @param packageName 包名
     * @return true表示已安装, false表示未安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flag 0 requests no extra package details. A missing package throws
            // NameNotFoundException rather than returning null, and the catch turns that into
            // false.
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
