/*
 * Shows a single web page taken from the intent's "url" extra in a WebView with JavaScript
 * enabled, under a toolbar whose navigation icon closes the screen and whose title follows the
 * page title. There is no presenter, progress handling or file upload; the only setup is the
 * toolbar, the WebView client and the mixed-content mode.
 */
package com.melsarix.social.ui.activity.h5;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melsarix.social.R;

public class SimpleH5Activity extends AppCompatActivity{

    private final String TAG = SimpleH5Activity.class.getSimpleName();

    private Toolbar toolbar;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_web_layout);
        initView();
    }

    private void initView() {
        // The toolbar is looked up by the greenToolbar id in this activity's own layout.
        toolbar = (Toolbar) findViewById(R.id.greenToolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        webView = (WebView) findViewById(R.id.webView);
        initWebView();
        // A missing or empty url extra leaves the WebView blank.
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            String logMessage = "----->>>loadUrl:" + url;
            webView.loadUrl(url);
        }
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Every received title is shown as it is, with no filter for empty titles.
                toolbar.setTitle(title);
            }
        });

        // setMixedContentMode exists only from API 21 on, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
