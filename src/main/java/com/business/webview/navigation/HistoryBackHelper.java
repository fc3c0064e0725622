/*
 * Lets a WebView's back action skip history entries whose URL starts with a registered prefix.
 * Callers get the shared instance, register prefixes through addDefaultUrls, then call
 * goBackIfMatched. Prefixes are tried in insertion order. For each one, the current entry is
 * tested first and a match steps back one; then the previous entry is tested and a match steps
 * back two. The first match returns true; otherwise nothing navigates and false is returned.
 */
package com.business.webview.navigation;

import android.text.TextUtils;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前页或上一页的url匹配指定前缀（如微信支付页面）时，直接回退跳过这些页面。
 */
public class HistoryBackHelper {


    /**
     * 静态内部类方式实现单例。
     */
    private static class SingletonHolder {
        /**
         * Created when the holder class is first loaded, which happens on the first getInstance
         * call.
         */
        public static HistoryBackHelper instance = new HistoryBackHelper();
    }

    /**
     * Get the single instance
     *
     * @return the HistoryBackHelper single instance.
     */
    public static HistoryBackHelper getInstance() {
        return HistoryBackHelper.SingletonHolder.instance;
    }


    private List<String> urlPrefixes = new ArrayList<>();


    private HistoryBackHelper() {

    }


    /**
     * Appends on every call, so repeated calls add duplicate prefixes.
     */
    public void addDefaultUrls() {
        urlPrefixes.add("https://wx.tenpay.com");
    }

    /**
     * 如果前缀列表长度小于8， 并且url开头能匹配的上，则回退
     *
     * @param webView 当前webview
     * @return 是否已执行回退
     */
    public boolean goBackIfMatched(WebView webView) {
        if (webView != null) {
            // Works on a copy of the history, so its indexes reflect the moment of this call.
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();

            if (webBackForwardList != null && webBackForwardList.getSize() > 0) {

                // With eight or more prefixes registered, no prefix is checked and false is
                // returned.
                if (urlPrefixes.size() < 8) {

                    for (String urlPrefix : urlPrefixes) {

                        if (!TextUtils.isEmpty(urlPrefix)) {
                            int position = webBackForwardList.getCurrentIndex();
                            // A current entry at index 0 never triggers a step back, because there
                            // is no page to return to.
                            if (position > 0) {

                                WebHistoryItem currentItem = webBackForwardList.getItemAtIndex(position);
                                if (currentItem.getUrl() != null && currentItem.getUrl().startsWith(urlPrefix)) {
                                    if (position >= 1) {
                                        webView.goBackOrForward(-1);
                                        return true;
                                    }
                                }
                            }

                            // Requires a current index of at least 2. For example, with history A,
                            // B, C and C current, index 1 is B; if B matches, the view goes back
                            // two steps to A.
                            position = webBackForwardList.getCurrentIndex() - 1;

                            if (position > 0) {
                                // 上一页匹配前缀时，直接回退两步。
                                WebHistoryItem currentItem = webBackForwardList.getItemAtIndex(position);
                                if (currentItem.getUrl() != null && currentItem.getUrl().startsWith(urlPrefix)) {
                                    if (position >= 1) {
                                        webView.goBackOrForward(-2);
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;

    }


}
