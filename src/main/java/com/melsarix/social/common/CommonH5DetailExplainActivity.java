/*
 * Shows a web page in a WebView under a title bar with a close button. onCreate inflates the
 * layout and binds views. It then calls initViews, which wires the close button and configures the
 * WebView, and then onConfirm3, which reads the launching intent's data URI. That URI's title
 * query parameter fills the title view, and its url parameter is loaded only when its scheme is
 * http or https. Later page titles from the WebChromeClient replace that title when they are
 * non-empty, and closing always goes through the overridden finish.
 */
package com.melsarix.social.common;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommonH5DetailExplainActivity extends BaseActivity {

    @Bind(R.id.btn_close)
    ImageButton btnClose;

    @Bind(R.id.webView)
    WebView webView;

    @Bind(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail_h5);
        ButterKnife.bind(this);

        // Must run before onConfirm3 so the WebView's settings and clients are in place before
        // loadUrl starts a page.
        initViews();
        onConfirm3();
    }

    private void initViews() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                CommonH5DetailExplainActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        setupWebView(webView);
    }

    private void onConfirm3() {
        String url = null;
        // With no intent or no data URI, the title stays unset and nothing loads.
        if (getIntent() != null && getIntent().getData() != null) {
            String title = getIntent().getData().getQueryParameter("title");
            tvTitle.setText(title);

            url = getIntent().getData().getQueryParameter("url");
            if (!TextUtils.isEmpty(url) && isWebUrl(url)) {
                webView.loadUrl(url);
            }
        }

    }

    private static boolean isWebUrl(String url) {
        // Trimming first keeps leading spaces from hiding the scheme. A string without a scheme
        // yields null, which equalsIgnoreCase treats as no match.
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void setupWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        //setup support for html5 localStorage and sessionStorage
        webView.getSettings().setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showEmptyState();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showNetworkError();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored so the title from the intent stays visible.
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });

        SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
    }

    @Override
    public void finish() {
        // The close button and the default back handling both end in finish, so they share the
        // stay/slide_down exit animation.
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }
}
