/*
 * Writes the current login token into the browser localStorage of six fixed web origins, so that
 * pages on those sites can read it. initWebView creates one hidden WebView per origin with
 * JavaScript and DOM storage turned on, and loads a page there. When a page finishes loading, the
 * WebView's client calls loadUserInfo, which reads the token and user id from Passport.instance
 * and stores them under the key Qsc-Token. The class is a process-wide singleton obtained through
 * newInstance. Each initWebView call replaces all six WebView fields with new instances.
 */
package com.melsarix.passport;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melsarix.passport.bean.QSCToken;
import com.melsarix.passport.util.LogUtil;

public class InitLocalStorage {

    /**
     * Comes from the first newInstance call only. Contexts passed to later calls are ignored.
     */
    private Context context;
    private static InitLocalStorage initLocalStorage;
    /**
     * localStorage is kept per origin, so each site needs its own WebView. webView5 and webView6
     * use the same host over http and https, which are two different origins.
     */
    WebView webView1;
    WebView webView2;
    WebView webView3;
    WebView webView4;
    WebView webView5;
    WebView webView6;

    private InitLocalStorage(Context context) {
        this.context = context;
    }

    /**
     * 初始化 localstorage
     */
    public void initWebView() {
        // Creating a WebView needs the main thread. The only caller shown posts this work to the
        // main looper first.
        webView1 = new WebView(context);
        webView1.requestFocus(View.FOCUS_DOWN);
        webView1.getSettings().setJavaScriptEnabled(true);
        webView1.getSettings().setDomStorageEnabled(true);
        webView1.loadUrl("https://m2.portal.example/blankforapp.html");

        // The write is done in onPageFinished because localStorage only belongs to the loaded
        // origin once a page from that origin is present.
        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadUserInfo(view);
            }
        });

        webView2 = new WebView(context);
        webView2.requestFocus(View.FOCUS_DOWN);
        webView2.getSettings().setJavaScriptEnabled(true);
        webView2.getSettings().setDomStorageEnabled(true);
        webView2.loadUrl("https://huzhu2.portal.example/blankforapp.html");

        webView2.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadUserInfo(view);
            }
        });

        webView3 = new WebView(context);
        webView3.requestFocus(View.FOCUS_DOWN);
        webView3.getSettings().setJavaScriptEnabled(true);
        webView3.getSettings().setDomStorageEnabled(true);
        webView3.loadUrl("https://huzhu.portal.example/blankforapp.html");

        webView3.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadUserInfo(view);
            }
        });

        webView4 = new WebView(context);
        webView4.requestFocus(View.FOCUS_DOWN);
        webView4.getSettings().setJavaScriptEnabled(true);
        webView4.getSettings().setDomStorageEnabled(true);
        webView4.loadUrl("https://m.insure.example/blankforapp.html");

        webView4.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadUserInfo(view);
            }
        });

        webView5 = new WebView(context);
        webView5.requestFocus(View.FOCUS_DOWN);
        webView5.getSettings().setJavaScriptEnabled(true);
        webView5.getSettings().setDomStorageEnabled(true);
        webView5.loadUrl("http://web-template-healthcare.portal.example");

        webView5.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadUserInfo(view);
            }
        });

        webView6 = new WebView(context);
        webView6.requestFocus(View.FOCUS_DOWN);
        webView6.getSettings().setJavaScriptEnabled(true);
        webView6.getSettings().setDomStorageEnabled(true);
        webView6.loadUrl("https://web-template-healthcare.portal.example");

        webView6.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadUserInfo(view);
            }
        });
    }

    //存token
    private void loadUserInfo(WebView webView) {
        // The user id is read here but not checked. A null id is written into the value as the
        // text null.
        QSCToken qsToken = Passport.instance.get();
        String userId = Passport.instance.getUserId();
        // If there is no token, nothing is written, and any older Qsc-Token value in that origin
        // stays as it is.
        if (qsToken == null) {
            return;
        }
        // The escaping is layered so that, once this is placed inside the single-quoted JavaScript
        // literal below, the stored value is a JSON string whose content is itself JSON text. For
        // example, access token a1 gives a stored value that starts with
        // "{\"access_token\":\"a1\", and the expires_in, cli_create_time and user_id fields
        // follow. Every field value is quoted as a string.
        String qscToken = "\\\"{\\\\\"access_token\\\\\":\\\\\"" + qsToken.accessToken + "\\\\\"," +
                "\\\\\"expires_in\\\\\":\\\\\"" + qsToken.expires + "\\\\\"," +
                "\\\\\"cli_create_time\\\\\":\\\\\"" + qsToken.serverTimestamp + "\\\\\"," +
                "\\\\\"user_id\\\\\":\\\\\"" + userId + "\\\\\"}\\\"";
        LogUtil.logD("[qscToken]: writing to localStorage");
        // evaluateJavascript is only available from KitKat on. Older versions run the same setItem
        // through a javascript: URL instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("window.localStorage.setItem('Qsc-Token','" + qscToken + "');", null);
        } else {
            webView.loadUrl("javascript:(function(){ var localStorage = window.localStorage;" + "localStorage.setItem('Qsc-Token','" + qscToken + "')})()");
            // The tag marks a WebView that has already been reloaded once. The reload fires
            // onPageFinished again, which writes the token a second time. Without the tag, every
            // load would trigger another reload and loop forever.
            if (webView.getTag() == null) {
                webView.setTag(Boolean.TRUE);
                webView.reload();
            }
        }
    }

    /**
     * This is lazy, double-checked creation under the class lock, so concurrent first calls build
     * only one instance.
     */
    public static InitLocalStorage newInstance(Context context) {
        if (initLocalStorage == null) {
            synchronized (InitLocalStorage.class) {
                if (initLocalStorage == null) {
                    initLocalStorage = new InitLocalStorage(context);
                }
            }
        }
        return initLocalStorage;
    }
}
