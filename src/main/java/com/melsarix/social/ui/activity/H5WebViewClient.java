package com.melsarix.social.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client of H5Activity: keeps links in the page's own WebView and ends the pull-to-refresh
 * once a page has finished loading.
 */
class H5WebViewClient extends WebViewClient {

    private final H5Activity activity;

    H5WebViewClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.refreshLayout != null) {
            activity.refreshLayout.endRefreshing();
        }
    }
}
