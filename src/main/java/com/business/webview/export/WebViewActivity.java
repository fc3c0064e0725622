/*
 * Shows a web page inside a routed activity. parseIntent reads url, scroll and title from the
 * extras and lets the url's own query parameters override them. initView wires the top bar and
 * adds a load-state overlay. loadUrl checks connectivity, creates the embedded web fragment once,
 * and hands it the url. Callbacks from that fragment drive the overlay: a received title hides it,
 * and a connection-type error shows the error state. The hasError flag is shared by those
 * callbacks and the retry buttons, so a title that arrives after an error does not clear the error
 * state. onNewIntent reruns the same parse, init and load sequence.
 */
package com.business.webview.export;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.safe.WebViewCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.router.RouterNavigator;
import com.business.webview.WebViewFragment;
import com.business.webview.WebViewLayout;
import com.solnedex.base.loading.CommonLoadLayout;
import com.solnedex.base.loading.common.LoadErrorLayout;
import com.solnedex.base.loading.common.LoadNoneLayout;
import com.solnedex.base.loading.common.LoadingLayout;
import com.solnedex.base.topbar.TopNavigationBar;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.ActivityUnbindHelper;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.NetworkUtils;
import com.melsarix.social.util.StringUtils;
import com.melsarix.social.util.ToastUtils;

/**
 * WebView 容器
 */

@Route(path = "/main/activity/webview")
public class WebViewActivity extends BaseActivity {
    /**
     * Parent that receives the load-state overlay; it is looked up only once, inside the guarded
     * block of initLoadLayout.
     */
    private ViewGroup containerView;
    private WebViewFragment webContentFragment; // WebView
    private CommonLoadLayout loadLayout; // 加载失败页面
    protected TopNavigationBar topBar; // 标题容器

    /**
     * Guards initLoadLayout so that a second initView call, as made from onNewIntent, does not add
     * a second overlay.
     */
    private boolean loadLayoutAdded;
    /**
     * Set only after the fragment transaction is committed; initWebView returns early once it is
     * true, so later loads reuse the same fragment.
     */
    private boolean webViewAdded;

    protected String url; // WebView mUrl
    /**
     * Only the exact value "hide" hides the bar; null or any other value leaves it visible.
     */
    private String scrollParam; // 控制标题栏的显示param，当为 hide 时标题栏不显示
    private String title; // 标题栏title
    /**
     * Set by onReceivedError for connection-type errors and cleared by the retry handlers. While
     * it is true, onReceivedTitle neither changes the title nor hides the overlay.
     */
    private boolean hasError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 软键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        setTranslateStatusBar();

        RouterNavigator.getRouter().inject(this);

        // parseIntent may call finish() when the url is empty, but finish only schedules closing,
        // so initView and loadUrl below still run.
        parseIntent();

        initView();

        // Must come after initView, because loadUrl calls loadLayout, which only exists once
        // initLoadLayout has run.
        loadUrl(url);
    }

    /**
     * Extras are read first and then overridden by non-empty query parameters. For example, extra
     * title "X" with url "...?scroll=hide&title=Hi" ends with title "Hi" and scrollParam "hide".
     */
    private void parseIntent() {
        Intent intent = getIntent();
        // With no intent, the fields keep their previous values.
        if (null == intent) {
            return;
        }

        url = intent.getStringExtra("url");
        scrollParam = intent.getStringExtra("scroll");
        title = intent.getStringExtra("title");
        intent.getStringExtra("page_id");

        if (!TextUtils.isEmpty(url)) {
            // Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs
            // such as "mailto:x". Catching it keeps the values taken from the extras.
            try {
                Uri uri = Uri.parse(url);
                String scroll = uri.getQueryParameter("scroll");
                String titleParam = uri.getQueryParameter("title");
                String pageIdParam = uri.getQueryParameter("page_id");

                if (!TextUtils.isEmpty(scroll)) {
                    scrollParam = scroll;
                }

                if (!TextUtils.isEmpty(titleParam)) {
                    title = titleParam;
                }

                if (!TextUtils.isEmpty(pageIdParam)) {
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An empty or null url stops the query parsing here and closes the activity.
            ToastUtils.showCenteredLong("Url无效哦");
            finish();
        }
    }

    /**
     * Can run more than once. The back listener and title are simply set again, while the overlay
     * is protected by loadLayoutAdded.
     */
    private void initView() {
        topBar = (TopNavigationBar) findViewById(R.id.topbar);
        // Back steps through the page's history first. The activity closes only when there is no
        // fragment, no layout, or no earlier page.
        topBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == webContentFragment) {
                    finish();
                    return;
                }

                WebViewLayout webViewLayout = webContentFragment.getWebViewLayout();
                if (null == webViewLayout) {
                    finish();
                    return;
                }

                if (webViewLayout.canGoBack()) {
                    webViewLayout.goBack();
                } else {
                    finish();
                }
            }
        });

        // A null or empty title here lets onReceivedTitle fill in the page's own title later.
        topBar.getTitleView().setText(title);

        if ("hide".equals(scrollParam)) {
            topBar.setVisibility(View.GONE);
        } else {
            topBar.setVisibility(View.VISIBLE);
        }

        initLoadLayout();
    }

    /**
     * 加载失败时，用于显示提示
     * 网络出错时，可展示webview空格，显示error layout
     */
    private void initLoadLayout() {
        if (!loadLayoutAdded) {
            containerView = (ViewGroup) findViewById(R.id.webview_container);

            // The overlay holds three states (loading, error, none). It starts hidden and, added
            // last, is drawn above the container's earlier children.
            loadLayout = new CommonLoadLayout(this);
            LoadingLayout loadingLayout = new LoadingLayout(this);

            LoadErrorLayout errorLayout = new LoadErrorLayout(this);
            LoadNoneLayout noneLayout = new LoadNoneLayout(this);

            // The error retry clears hasError before reloading, so the next received title can
            // hide the overlay again. The empty-state retry reloads without touching the flag.
            errorLayout.findViewById(R.id.loading_error).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hasError = false;
                    loadUrl(url);
                }
            });
            noneLayout.findViewById(R.id.common_refresh_retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadUrl(url);
                }
            });

            loadLayout.setLayouts(loadingLayout, errorLayout, noneLayout);
            loadLayout.setVisibility(View.GONE);

            containerView.addView(loadLayout);
            loadLayoutAdded = true;
        }
    }

    /**
     * The parameter shadows the url field. Callers pass the field, so the two hold the same value.
     */
    protected void loadUrl(String url) {

        if (NetworkUtils.isNetworkConnected(AppContext.getContext())) {
            // The loading state shown here stays until onReceivedTitle hides it or onReceivedError
            // replaces it with the error state.
            loadLayout.showLoading();

            initWebView();

            // The url reaches the fragment only if both the StringUtils check and the empty check
            // pass. Otherwise the loading state remains visible.
            if (!StringUtils.isBlankOrFile(url)) {
                if (null != webContentFragment && !TextUtils.isEmpty(url)) {
                    webContentFragment.setUrl(url);
                }
            }
        } else {
            // 无网络
            loadLayout.showError();
        }

    }


    /**
     * Builds the web fragment with scrolling disabled, shares the top bar with it, and attaches
     * the callback before committing it into R.id.fragment_webview.
     */
    private void initWebView() {
        if (webViewAdded) {
            return;
        }
        webContentFragment = new WebViewFragment();
        webContentFragment.setVerticalScroll(false);
        webContentFragment.setHorizontalScroll(false);
        webContentFragment.setToolBar(topBar);

        webContentFragment.setWebViewCallback(new WebViewCallback() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                // A title from the intent or the url takes priority. The page title is used only
                // when none was given and no error is pending.
                if (!hasError && TextUtils.isEmpty(title)) {
                    topBar.getTitleView().setText(s);
                }
                // A received title is what marks a successful load here, so the overlay is hidden
                // at that point.
                if (!hasError) {
                    if (loadLayout != null) {
                        loadLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Errors that carry no failing url are ignored.
                if (TextUtils.isEmpty(failingUrl)) {
                    return;
                }
                // Only these connection and url error codes switch to the error state. Other codes
                // leave the overlay as it is.
                if (errorCode == WebViewClient.ERROR_UNKNOWN
                    || errorCode == WebViewClient.ERROR_HOST_LOOKUP
                    || errorCode == WebViewClient.ERROR_PROXY_AUTHENTICATION
                    || errorCode == WebViewClient.ERROR_CONNECT
                    || errorCode == WebViewClient.ERROR_IO
                    || errorCode == WebViewClient.ERROR_TIMEOUT
                    || errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME
                    || errorCode == WebViewClient.ERROR_BAD_URL) {

                    loadLayout.showError();
                    hasError = true;
                    // Replaces the click listener on the error layout itself, separate from the
                    // loading_error button listener set in initLoadLayout. Here url refers to the
                    // activity's field.
                    loadLayout.getLoadErrorLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!NetworkUtils.isNetworkConnected(AppContext.getContext())) {
                                ToastUtils.showLong(R.string.Net_Error);
                                return;
                            }
                            // Retries directly through the fragment without showing the loading
                            // state. hasError is cleared afterwards so the next title can hide the
                            // overlay.
                            webContentFragment.setUrl(url);
                            hasError = false;
                        }
                    });


                }
            }
        });
        // commitAllowingStateLoss does not throw after state has been saved, but the transaction
        // may be lost on restore. It also runs asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_webview, webContentFragment).commitAllowingStateLoss();
        webViewAdded = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with request code 100 are forwarded to the web fragment, which is created first
        // if no load has created it yet.
        if (requestCode == 100) {
            initWebView();
            if (webContentFragment != null) {
                webContentFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null == intent) {
            return;
        }

        // Runs the same sequence as onCreate. Because webViewAdded is already set, the existing
        // fragment simply receives the new url.
        parseIntent();

        initView();
        loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        ActivityUnbindHelper.clearContextLeaks(this);
        super.onDestroy();
    }
}
