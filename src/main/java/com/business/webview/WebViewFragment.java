/*
 * Hosts a WebViewLayout in a lazy-loading fragment and builds it only once the fragment has
 * inflated its view and is visible to the user. The scroll-bar, callback and toolbar setters only
 * store values, which createWebView applies when it builds the layout, so they take effect only if
 * called before the first visible onResume or setUserVisibleHint(true). setUrl may be called
 * before or after the layout exists, because the stored URL is loaded as soon as initWebView runs.
 * Fragment lifecycle events are forwarded to the layout: enter and leave, host pause and resume,
 * destruction, and activity results for its file chooser.
 */
package com.business.webview;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.safe.LogUtils;
import android.webkit.safe.WebViewCallback;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.solnedex.base.fragment.LazyLoadFragment;
import com.melsarix.social.R;

public class WebViewFragment extends LazyLoadFragment {
    /**
     * Set to true at most once, so the web view is created at most once for each fragment
     * instance.
     */
    private boolean initialized = false;
    /**
     * Cleared by setUrl so that a new URL is loaded again even after an earlier load.
     */
    private boolean urlLoaded = false;
    private View rootView;
    private String url;
    private WebViewLayout webViewLayout;
    private boolean verticalScrollEnabled = false;
    private boolean horizontalScrollEnabled = false;
    private WebViewCallback webViewCallback;
    private View toolBarView;

    /**
     * Both triggers (onResume and setUserVisibleHint) funnel here, and the guards make repeated
     * calls harmless.
     */
    private void initWebView() {
        if (initialized == true) {
            return;
        }

        // Visibility can be reported before onCreateView has run; returning without setting
        // initialized lets a later onResume retry.
        if (rootView == null) {
            return;
        }

        initialized = true;
        createWebView();
        loadUrl();
    }

    @Override
    protected boolean isInViewPager(){
        return false;
    }


    private void createWebView() {
        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.webviewcontainer);
        try {
            // Construction can throw when the system web view component cannot be loaded, so every
            // configuration step sits inside the try.
            webViewLayout = new WebViewLayout(getActivity());
            webViewLayout.setVerticalScrollBarEnabled(verticalScrollEnabled);
            webViewLayout.setHorizontalScrollBarEnabled(horizontalScrollEnabled);
            webViewLayout.setWebViewCallback(webViewCallback);
            webViewLayout.setToolBar(toolBarView);
        } catch (RuntimeException e) {
            String message = Log.getStackTraceString(e);
            // Only a load failure is handled by showing a toast and closing the activity, which
            // leaves webViewLayout null so later forwarding and loadUrl skip it. Any other runtime
            // exception is rethrown unchanged.
            if (message.contains("Cannot load WebView")) {
                Toast.makeText(getActivity(), "WebView package does not exist, " + e.getMessage(),
                        Toast.LENGTH_SHORT).show();
                if (LogUtils.isDebug()) {
                    e.printStackTrace();
                }
                getActivity().finish();
                return;
            }
            throw e;
        }
        // The same container also becomes the layout's custom-view container, so full-screen
        // content is added next to the web view.
        frameLayout.addView(webViewLayout);
        webViewLayout.setWebViewContainer(frameLayout);
    }

    private void loadUrl() {
        // Needs both a URL not yet loaded and an existing layout. Before creation the URL stays
        // pending and initWebView loads it.
        if (!urlLoaded && webViewLayout != null) {
            webViewLayout.loadUrl(url);
            urlLoaded = true;
        }
    }

    public void setVerticalScroll(boolean enabled) {
        verticalScrollEnabled = enabled;
    }

    public void setHorizontalScroll(boolean enabled) {
        horizontalScrollEnabled = enabled;
    }


    @Override
    protected void onEnter() {
        super.onEnter();
        if(webViewLayout!=null)
            webViewLayout.onResume();
    }

    @Override
    protected void onLeave() {
        super.onLeave();
        if(webViewLayout!=null)
            webViewLayout.onPause();
    }

    public WebViewLayout getWebViewLayout() {
        return webViewLayout;
    }

    public void setUrl(String url) {
        this.url = url;
        // Resetting the flag first makes each setUrl call load immediately once the layout exists.
        urlLoaded = false;
        loadUrl();
    }

    public void setWebViewCallback(WebViewCallback callback) {
        webViewCallback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Activity results arrive here and go to the chrome client, which acts only on its own
        // file-chooser request code.
        if (webViewLayout == null) {
            return;
        }
        WebViewLayout.ChromeClient chromeClient = webViewLayout.chromeClient;
        if (chromeClient == null) {
            return;
        }
        chromeClient.handleActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_webview, container, false);
        LogUtils.d("ThemeActivity","webViewFragmen onCreateView ");
        return rootView;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webViewLayout != null) {
            webViewLayout.destroy();
        }
        LogUtils.d("ThemeActivity","webViewFragmen onDestroy ");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webViewLayout != null) {
            webViewLayout.onHostPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where the fragment was made visible before its view existed and the
        // earlier attempt returned early.
        if (getUserVisibleHint() && !initialized) {
            initWebView();
        }
        if (webViewLayout != null) {
            webViewLayout.onHostResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Creation is triggered by becoming visible, not by being attached.
        if (isVisibleToUser && !initialized) {
            initWebView();
        }
    }

    public void setToolBar(View toolBar) {
        this.toolBarView = toolBar;
    }
}
