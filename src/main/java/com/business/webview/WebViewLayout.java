/*
 * A SafeWebView subclass that applies its settings in the constructor and installs a ChromeClient
 * for full-screen custom views and file uploads. Page events pass through a JSBridge callback,
 * which logs them, handles some URL prefixes itself and delegates the rest to a SafeWebViewClient.
 * The owner must call setWebViewContainer and setToolBar for custom views to swap the visible UI,
 * and must pass activity results to chromeClient.handleActivityResult for uploads to finish. On
 * API 17, if enabling JavaScript throws a NullPointerException, system accessibility is switched
 * off by reflection, and destroy switches it back on.
 */
package com.business.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.safe.SafeWebView;
import android.webkit.safe.WebViewCallback;

import com.business.jsbrige.BridgeCallback;
import com.business.jsbrige.BridgeFactory;
import com.business.jsbrige.JSBridge;
import com.business.jsbrige.lifecycle.LifecycleNotifier;
import com.business.webview.log.WebLogger;
import com.business.webview.navigation.BackNavigator;
import com.melsarix.passport.Passport;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.UriUtils;

import com.business.router.RouterNavigator;

import java.lang.reflect.Method;

public class WebViewLayout extends SafeWebView {
    /**
     * Public so that the hosting fragment can forward activity results to it.
     */
    public ChromeClient chromeClient;
    private SafeWebViewClient clientDelegate;
    /**
     * Stays null until setWebViewContainer is called, and both custom-view callbacks do nothing
     * while it is null.
     */
    private ViewGroup customViewContainer;
    private JSBridge jsBridge;
    private View toolBar;

    public WebViewLayout(Context context) {
        this(context, null);
    }

    private boolean isAccessibilityEnabled() {
        AccessibilityManager ac = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        return ac.isEnabled();
    }

    /**
     * Null means the accessibility workaround was never applied. True means this instance switched
     * accessibility off and must restore it in destroy. False means it has been restored.
     */
    private Boolean accessibilityToggled;
    /**
     * Holds the last URL seen by onPageStarted or shouldOverrideUrlLoading, and error logs are
     * keyed by it.
     */
    private String currentUrl;

    /**
     * Calls a non-public AccessibilityManager method by reflection. Any failure is swallowed,
     * which leaves the system state unchanged.
     */
    private void setAccessibilityEnabled(boolean enabled) {
        AccessibilityManager am = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        try {
            Method setState = am.getClass().getDeclaredMethod("setAccessibilityState", boolean.class);
            setState.setAccessible(true);
            setState.invoke(am, enabled);
            setState.setAccessible(false);
        } catch (Throwable e) {
        }
    }

    @Override
    public void goBack() {
        // BackNavigator returns true when it has handled the navigation itself; otherwise ordinary
        // history navigation runs.
        if (!BackNavigator.getInstance().backToTrustedPage(this)) {
            super.goBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only a back-key press with history available is consumed. Every other key event returns
        // false and is left to other handlers.
        if (KeyEvent.KEYCODE_BACK == keyCode && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (canGoBack()) {
                goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The bridge is notified after the web view itself has paused. onResume below follows the
        // same order.
        LifecycleNotifier.dispatchPause(jsBridge);
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleNotifier.dispatchResume(jsBridge);
    }

    /**
     * Both host hooks are no-ops that the fragment calls from its own onPause and onResume.
     */
    public void onHostPause() {
    }

    public void onHostResume() {
    }

    public class ChromeClient extends SafeWebChromeClient {
        /**
         * Each of the two upload callbacks serves a different chooser entry point. Both are stored
         * before the picker launches and cleared after their result is delivered, so a later
         * result cannot reach them.
         */
        public ValueCallback<Uri> fileCallback;
        private ValueCallback<Uri[]> fileCallbacks;
        private View customView;
        private CustomViewCallback customViewCallback;

        private void setFileCallback(ValueCallback<Uri> fileCallback) {
            this.fileCallback = fileCallback;
            launchFileChooser();
        }

        private void setFileCallbacks(ValueCallback<Uri[]> fileCallbacks) {
            this.fileCallbacks = fileCallbacks;
            launchFileChooser();
        }

        @Override
        public void onHideCustomView() {
            // The web view is made visible again even when no custom view is showing.
            if (customViewContainer == null) return;

            setVisibility(VISIBLE);

            if (customView == null)
                return;

            customView.setVisibility(GONE);
            customViewContainer.removeView(customView);
            // The WebView is told that the custom view is gone before the reference is dropped.
            // After that the orientation is forced to portrait, whatever it was before.
            customViewCallback.onCustomViewHidden();
            customView = null;
            if (customViewContainer.getContext() instanceof Activity) {
                ((Activity) customViewContainer.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (toolBar != null) {
                toolBar.setVisibility(VISIBLE);
            }
            super.onHideCustomView();
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The base handler runs before any of the checks below.
            super.onShowCustomView(view, callback);

            if (customViewContainer == null) return;

            // While one custom view is showing, a second request is refused at once by reporting
            // it hidden.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            customView = view;
            customViewContainer.addView(customView);
            customViewCallback = callback;
            // Hiding the web view and the toolbar leaves the custom view alone in the container,
            // and the activity switches to landscape.
            setVisibility(GONE);
            if (customViewContainer.getContext() instanceof Activity) {
                ((Activity) customViewContainer.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            if (toolBar != null) {
                toolBar.setVisibility(GONE);
            }
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            setFileCallbacks(filePathCallback);
            // Returning true tells the WebView that fileCallbacks will be called later, from
            // handleActivityResult.
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType, String capture) {
            setFileCallback(uploadMsgs);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsgs) {
            setFileCallback(uploadMsgs);
        }

        /**
         * Opens a system chooser for openable content of any MIME type under request code 100.
         * Without an Activity context nothing starts, and the stored callback stays pending.
         */
        private void launchFileChooser() {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            if (getContext() != null && getContext() instanceof Activity) {
                ((Activity) getContext()).startActivityForResult(
                        Intent.createChooser(i, "选择图片"), 100);
            }
        }

        public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
            // Results with any other request code are ignored, so unrelated activity results leave
            // the pending callbacks untouched.
            if (requestCode != 100) {
                return;
            }
            if (fileCallback != null) {
                Uri uri = null;
                // A cancelled or empty result delivers null.
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    uri = intent.getData();
                }
                fileCallback.onReceiveValue(uri);
                fileCallback = null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && fileCallbacks != null) {
                Uri[] uris = null;
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // Clip data carries multiple selections: with three items and no data string,
                    // the callback gets three URIs.
                    if (clipData != null) {
                        uris = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            uris[i] = item.getUri();
                        }
                    }
                    // A non-null data string replaces any clip-data array with a single parsed
                    // URI, so two clip items plus a data string give one URI.
                    if (dataString != null)
                        uris = new Uri[]{Uri.parse(dataString)};
                }

                // Null is delivered on cancel or when there is no intent.
                fileCallbacks.onReceiveValue(uris);
                fileCallbacks = null;
            }

        }
    }


    public void setToolBar(View toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void setWebViewCallback(WebViewCallback callback) {
        super.setWebViewCallback(callback);
    }

    public void setWebViewContainer(ViewGroup customViewContainer) {
        this.customViewContainer = customViewContainer;
    }

    /**
     * Settings, chromeClient and jsBridge are all in place as soon as construction finishes.
     */
    public WebViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initSettings();
    }

    /**
     * Hands the URL to another app with an ACTION_VIEW intent. NEW_TASK is needed because the
     * intent starts from an application context, and a failure such as no matching app is only
     * printed.
     */
    private void openExternalUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                AppContext.getContext().startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Configures the web settings, the chrome client, the JS bridge and the download listener.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void initSettings() {
        WebSettings mWebSettings = getSettings();
        /**
         * setJavaScriptEnabled(true);     启用JS
         * setBuiltInZoomControls(true);   启动内置变焦
         * setSupportZoom(true);           支持变焦
         * setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);      使页面自适应屏幕
         * setUseWideViewPort(true);       设置此属性,页面的大小适应手机屏幕的大小
         * setDatabaseEnabled(true);       开启DatabaseStorage API 功能
         * setGeolocationEnabled(true);
         * setDomStorageEnabled(true); 开启DOM storage API 功能
         * setAppCacheEnabled(true);
         * setAllowFileAccess(true);       允许访问文件数据
         * setTextSize(WebSettings.TextSize.NORMAL); 设置字体默认缩放大小
         */
        try {
            // If enabling JavaScript throws a NullPointerException, the accessibility workaround
            // is applied and the call is retried once. A second failure propagates out of the
            // constructor.
            mWebSettings.setJavaScriptEnabled(true);
        } catch (NullPointerException e) {
            applyAccessibilityWorkaround();
            mWebSettings.setJavaScriptEnabled(true);
        }
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        }
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setGeolocationEnabled(true);
        // Taking the parent of a path inside the app's database directory yields that directory,
        // where the geolocation database is kept.
        mWebSettings.setGeolocationDatabasePath(getContext().getApplicationContext().getDatabasePath(" ").getParent());
        mWebSettings.setDomStorageEnabled(true);
        // A fixed product marker is appended after the default user agent, which is kept as it is.
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString() + ";product=qsb_android");
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setTextSize(WebSettings.TextSize.NORMAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode is a middle setting between always allowing and never allowing
            // mixed content.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        chromeClient = new ChromeClient();
        setWebChromeClient(chromeClient);
        setHorizontalScrollbarOverlay(true);
        setVerticalScrollBarEnabled(true);
        setVerticalScrollbarOverlay(true);
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        trySetWebDebuggEnabled();

        // This client receives the page events that the bridge callback below forwards to it.
        clientDelegate = new SafeWebViewClient();
        jsBridge = new JSBridge(getContext(), this);
        jsBridge.init(new BridgeCallback() {
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse webResponse) {
                // Each failure is logged against currentUrl, not the request's own URL.
                WebLogger.logError(currentUrl, new RuntimeException("onReceivedHttpError"));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                clientDelegate.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // currentUrl is updated before logging so that later error logs for this page
                // carry its URL.
                currentUrl = url;
                WebLogger.log(currentUrl);
                clientDelegate.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                clientDelegate.onReceivedError(view, errorCode, description, failingUrl);
                WebLogger.logError(failingUrl, new RuntimeException(description));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                currentUrl = url;
                // Every matched prefix branch ends at the final return true, so the WebView does
                // not load those URLs itself. Only the else branch lets the delegate decide.
                if (url.startsWith("myapp://policy.myapp.example/")) {
                    RouterNavigator.navigate(url, false);
                } else if (url.startsWith("weixin:")) {

                    Context ctx = view.getContext();
                    if (ctx != null) {
                        if (ctx instanceof Activity) {

                        }

                    }

                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                } else if (url.startsWith("https://passport.myapp.example/signin.html")) {
                    // The redirect_uri query value is passed to the login flow, and the hosting
                    // activity is finished when the context is an Activity.
                    String redirect_uri = UriUtils.getQueryParameter2(url, "redirect_uri");
                    Passport.instance.toLogin(getContext(), redirect_uri);
                    Context ctx = view.getContext();
                    if (ctx != null) {
                        if (ctx instanceof Activity)
                            ((Activity) ctx).finish();
                    }
                } else if (url.startsWith("tel:")) {
                    // Everything after the first "tel:" is taken, so "tel:12345" gives "12345",
                    // which is rebuilt into a DIAL intent. That opens the dialer without placing a
                    // call, and only when the context is an Activity.
                    String telPhone = url.substring(url.indexOf("tel:") + "tel:".length(), url.length());
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + telPhone));
                    Context ctx = view.getContext();
                    if (ctx instanceof Activity)
                        ctx.startActivity(intent);
                } else {
                    // Any unmatched URL is logged, and the delegate's result decides whether the
                    // WebView loads it.
                    WebLogger.log(url);
                    return clientDelegate.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The SSL error is recorded in the log against the current page URL.
                WebLogger.logError(currentUrl, new RuntimeException("SslError:" + error.toString()));
            }
        }, BridgeFactory.create());
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // A download is handed to an external app only when this view sits in an Activity.
                if (getContext() instanceof Activity) {
                    openExternalUrl(url);
                }
            }
        });
    }

    protected void applyAccessibilityWorkaround() {
        // Applies only on API 17, and only once per instance, because accessibilityToggled is no
        // longer null after the first pass. The flag is recorded only if accessibility was on.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1 && accessibilityToggled == null) {  //API Level 17
            if (isAccessibilityEnabled()) {
                accessibilityToggled = true;
                setAccessibilityEnabled(false);
            }
        }
    }

    @Override
    public void destroy() {
        // Accessibility is restored only if this instance switched it off. Setting the flag to
        // false afterwards stops a second destroy from toggling it again.
        if (Boolean.TRUE.equals(accessibilityToggled)) {
            setAccessibilityEnabled(true);
            accessibilityToggled = false;
        }
        super.destroy();
    }

}
