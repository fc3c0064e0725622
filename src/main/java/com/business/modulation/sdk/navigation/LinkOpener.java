/*
 * Opens a non-empty link through RouterNavigator.navigate; an empty or null link does nothing
 * except show a long toast when AppConfig reports debug mode.
 */
package com.business.modulation.sdk.navigation;

import android.text.TextUtils;

import com.business.router.RouterNavigator;
import com.melsarix.social.util.AppConfig;
import com.melsarix.social.util.ToastUtil;

/**
 * LinkOpener.java 模组专用的跳转工具
 *
 */
public class LinkOpener {

    public static void openLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            RouterNavigator.navigate(link, false);
        } else if (AppConfig.getInstance().debug) {
            ToastUtil.showLong("跳转链接似乎坏掉了哦");
        }
    }
}
