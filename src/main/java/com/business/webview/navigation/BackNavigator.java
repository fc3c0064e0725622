/*
 * Keeps one process-wide list of url prefixes and steps a WebView back past a history entry whose
 * url starts with one of them. getInstance returns the single instance, which the holder class
 * creates on first access. addDefaultUrls appends a fixed prefix. backToTrustedPage checks the
 * current and previous history entries and reports whether it navigated.
 */
package com.business.webview.navigation;

import android.text.TextUtils;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前页或上一页的地址以列表中的前缀开头时，后退越过该页面
 * 如果没有匹配的页面，则不做处理
 */

public class BackNavigator {

    /**
     * Each addDefaultUrls call appends again, so repeated calls add duplicates. Once the list
     * holds 8 or more entries, backToTrustedPage returns false without checking anything.
     */
    private List<String> trustedUrls = new ArrayList<>();

    /**
     * 单例模式
     */
    public static BackNavigator getInstance() {
        return SingletonHolder.instance;
    }

    // 按前缀匹配的地址
    public void addDefaultUrls() {
        trustedUrls.add("https://wx.tenpay.com");
    }

    private BackNavigator() {
    }

    /**
     * 单例模式实现
     */
    private static class SingletonHolder {
        public static BackNavigator instance = new BackNavigator();
    }

    /**
     * @return 是否已执行后退
     */
    public boolean backToTrustedPage(WebView webView) {

        // A null WebView returns false.
        if (null != webView) {

            WebBackForwardList backForwardList = webView.copyBackForwardList();

            if (null == backForwardList || backForwardList.getSize() <= 0 || trustedUrls.size() >= 8) {
                return false;
            }

            for (String trustedUrl : trustedUrls) {
                if (TextUtils.isEmpty(trustedUrl)) {
                    continue;
                }

                // For each prefix, the current entry is checked before the previous one, and the
                // first match navigates and returns true.
                int currentIndex = backForwardList.getCurrentIndex();

                // An entry at index 0 has nothing behind it and is skipped. A match goes back one
                // step.
                if (currentIndex > 0) {
                    String url = backForwardList.getItemAtIndex(currentIndex).getUrl();
                    if (null != url) {
                        if (url.startsWith(trustedUrl) && currentIndex >= 1) {
                            webView.goBackOrForward(-1);
                            return true;
                        }
                    }
                }

                // The previous entry is checked next. For history [A, P, B] at index 2 with P
                // matching, going back two steps lands on A. A match at index 0 is not considered,
                // because index 0 fails the check below.
                currentIndex = backForwardList.getCurrentIndex() - 1;

                if (currentIndex > 0) {
                    String url = backForwardList.getItemAtIndex(currentIndex).getUrl();
                    if (null != url) {
                        if (url.startsWith(trustedUrl) && currentIndex >= 1) {
                            webView.goBackOrForward(-2);
                            return true;
                        }
                    }
                }
            }

        }

        return false;
    }
}
