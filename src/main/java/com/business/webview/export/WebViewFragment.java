/*
 * Embeds a web page as a nested fragment. setIntent supplies the extras, and onViewCreated runs
 * parseArguments, initTopBar (which also builds the load-state overlay) and loadUrl, in that
 * order. loadUrl creates the inner web fragment once through the child fragment manager. The inner
 * fragment's callbacks drive the overlay and the shared hasError flag in the same way as the
 * activity version. url and title are saved in the instance state and read back in onCreate.
 */
package com.business.webview.export;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.safe.WebViewCallback;

import com.business.webview.WebViewLayout;
import com.solnedex.base.fragment.LazyLoadFragment;
import com.solnedex.base.loading.CommonLoadLayout;
import com.solnedex.base.loading.common.LoadErrorLayout;
import com.solnedex.base.loading.common.LoadNoneLayout;
import com.solnedex.base.loading.common.LoadingLayout;
import com.solnedex.base.topbar.TopNavigationBar;
import com.melsarix.social.R;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.NetworkUtils;
import com.melsarix.social.util.StringUtils;
import com.melsarix.social.util.ToastUtils;

public class WebViewFragment extends LazyLoadFragment {
    private ViewGroup rootView;
    private ViewGroup webViewContainer;
    /**
     * The inner web fragment from com.business.webview, not this class. It is created lazily by
     * initWebView.
     */
    private com.business.webview.WebViewFragment webContentFragment; // WebView
    private CommonLoadLayout loadLayout; // 加载失败页面
    protected TopNavigationBar topBar; // 标题容器

    private boolean loadLayoutAdded;
    private boolean webViewAdded;

    private String url; // WebView mUrl
    /**
     * Only the exact value "true" shows the bar, so by default it is hidden.
     */
    private String showTitleBar; // 控制标题栏的显示param，当为 true 时标题栏显示
    private String title; // 标题栏title
    private boolean hasError = false;
    /**
     * Nothing in this class assigns it, so it stays false.
     */
    private boolean shouldLoad;
    /**
     * Supplied by setIntent and not saved with the instance state, so it is null after the
     * fragment is recreated.
     */
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the intent field is null, so parseArguments skips the extras. The url
        // and title restored here are used, with their query parameters applied again.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("mUrl");
            title = savedInstanceState.getString("mTitle");
        }
    }

    @Override
    protected boolean isInViewPager() {
        return shouldLoad;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the activity layout, which provides the topbar, webview_container and
        // fragment_webview views that later steps look up.
        rootView = (ViewGroup) inflater.inflate(R.layout.activity_webview, null);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved when the url is empty. The title is saved only together with a
        // non-empty url.
        if (!TextUtils.isEmpty(url)) {
            outState.putString("mUrl", url);
            outState.putString("mTitle", title);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initTopBar creates loadLayout, and loadUrl calls it straight away.
        parseArguments();
        initTopBar();
        loadUrl(url);
    }


    private void parseArguments() {
        // Without an intent, url and title keep the values restored in onCreate, or stay null.
        if (intent != null) {
            url = intent.getStringExtra("url");
            showTitleBar = intent.getStringExtra("show_title_bar");
            title = intent.getStringExtra("title");
            intent.getStringExtra("page_id");
        }

        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                // The query parameter "show_title_bar" overrides the extra of the same name. For
                // example, "...?show_title_bar=true" shows the bar even when the extra is absent.
                String scroll = uri.getQueryParameter("show_title_bar");
                String titleParam = uri.getQueryParameter("title");
                String pageIdParam = uri.getQueryParameter("page_id");

                if (!TextUtils.isEmpty(scroll)) {
                    showTitleBar = scroll;
                }

                if (!TextUtils.isEmpty(titleParam)) {
                    title = titleParam;
                }

                if (!TextUtils.isEmpty(pageIdParam)) {
                }

            } catch (Exception e) {
                // A non-hierarchical URI makes getQueryParameter throw. The values from the extras
                // are kept in that case.
                e.printStackTrace();
            }
        } else {
            // Unlike the activity, an empty url only shows the toast. The fragment stays, and
            // loadUrl still runs.
            ToastUtils.showCenteredLong("Url无效哦");
        }
    }

    private void initTopBar() {
        topBar = (TopNavigationBar) rootView.findViewById(R.id.topbar);
        // Back only steps through the page's history. Nothing here closes the host when there is
        // no earlier page.
        topBar.getLeftView().setImageResource(R.drawable.top_navigation_bar_icon_back_layer);
        topBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == webContentFragment) {
                    return;
                }

                WebViewLayout webViewLayout = webContentFragment.getWebViewLayout();
                if (null == webViewLayout) {
                    return;
                }

                if (webViewLayout.canGoBack()) {
                    webViewLayout.goBack();
                }
            }
        });

        topBar.getTitleView().setText(title);

        if ("true".equals(showTitleBar)) {
            topBar.setVisibility(View.VISIBLE);
        } else {
            topBar.setVisibility(View.GONE);
        }
        // Called from here so the overlay exists before onViewCreated calls loadUrl.
        initLoadLayout();
    }

    /**
     * 加载失败时，用于显示提示
     * 网络出错时，可展示webview空格，显示error layout
     */
    private void initLoadLayout() {
        // Protects against adding a second overlay to webViewContainer.
        if (!loadLayoutAdded) {
            webViewContainer = (ViewGroup) rootView.findViewById(R.id.webview_container);

            loadLayout = new CommonLoadLayout(getContext());
            LoadingLayout loadingLayout = new LoadingLayout(getContext());

            LoadErrorLayout errorLayout = new LoadErrorLayout(getContext());
            LoadNoneLayout noneLayout = new LoadNoneLayout(getContext());

            errorLayout.findViewById(R.id.loading_error).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing hasError before reloading lets the next received title hide the
                    // overlay again.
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

            // Added last, so the overlay draws above the container's earlier children.
            webViewContainer.addView(loadLayout);
            loadLayoutAdded = true;
        }
    }


    private void loadUrl(String url) {

        if (NetworkUtils.isNetworkConnected(AppContext.getContext())) {
            loadLayout.showLoading();

            initWebView();

            // The url reaches the inner fragment only if both the StringUtils check and the empty
            // check pass.
            if (!StringUtils.isBlankOrFile(url)) {
                if (null != webContentFragment && !TextUtils.isEmpty(url)) {
                    webContentFragment.setUrl(url);
                }
            }
        } else {
            // 无网络：短暂显示加载后再显示错误页
            loadLayout.showLoading();
            // With no network, the loading state is shown first and replaced by the error state
            // 800 ms later.
            loadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadLayout.showError();
                }
            }, 800L);
        }

    }


    /**
     * Builds the inner fragment once with scrolling disabled and commits it into fragment_webview.
     * Unlike the activity, it does not hand over the top bar.
     */
    private void initWebView() {
        if (webViewAdded) {
            return;
        }
        webContentFragment = new com.business.webview.WebViewFragment();
        webContentFragment.setVerticalScroll(false);
        webContentFragment.setHorizontalScroll(false);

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
                // A title from the intent or url takes priority. The page title is used only when
                // none was given and no error is pending.
                if (!hasError && TextUtils.isEmpty(title)) {
                    topBar.getTitleView().setText(s);
                }
                // The first received title without an error counts as a successful load and hides
                // the overlay.
                if (!hasError) {
                    if (loadLayout != null) {
                        loadLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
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
                    // Replaces the error layout's own click listener. It retries with this
                    // fragment's url field without showing the loading state.
                    loadLayout.getLoadErrorLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!NetworkUtils.isNetworkConnected(AppContext.getContext())) {
                                ToastUtils.showLong(R.string.Net_Error);
                                return;
                            }
                            webContentFragment.setUrl(url);
                            hasError = false;
                        }
                    });


                }
            }
        });
        // Uses the child fragment manager, so the inner fragment lives inside this fragment's
        // view. commitAllowingStateLoss avoids an exception after state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_webview, webContentFragment).commitAllowingStateLoss();
        webViewAdded = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is forwarded to the inner fragment, which is created first if needed.
        if (requestCode == 100) {
            initWebView();
            if (webContentFragment != null) {
                webContentFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Must be called before onViewCreated for its extras to be read.
     */
    public void setIntent(Intent intent) {
        this.intent=intent;
    }
}
