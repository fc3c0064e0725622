/*
 * Hosts a WebView whose content is driven by a presenter built from the starting intent. onCreate
 * binds the views and creates the presenter, which reads the intent. It then configures the
 * toolbar, the WebView and the pull-to-refresh layout. Starting a refresh calls back into this
 * activity as the layout's delegate, which asks the presenter to refresh. loadUrl, showTitle and
 * reload implement the view interface and act directly on the WebView and toolbar.
 */
package com.melsarix.social.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melsarix.social.R;
import com.melsarix.social.interaction.h5.H5PresenterImpl;
import com.melsarix.social.interaction.h5.H5View;

public class H5Activity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, H5View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.layout_refresh)
    BGARefreshLayout refreshLayout;


    private H5PresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_h5);
        ButterKnife.bind(this);
        // The presenter must exist before initWebView starts the refresh, because that refresh
        // reaches presenter.refresh through the delegate.
        initPresenter();
        initWebView();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void initPresenter() {
        presenter = new H5PresenterImpl(this, this);
        presenter.handleIntent(getIntent());
    }

    private void initWebView() {
        // Hides the h5_toolbars view and shows the bound toolbar, which then becomes the action
        // bar.
        findViewById(R.id.h5_toolbars).setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new H5WebChromeClient(this));
        // setMixedContentMode exists only from API 21. Compatibility mode lets secure pages load
        // some insecure sub-resources, as older WebViews did.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings settings = webView.getSettings();
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new H5WebViewClient(this));
        refreshLayout = (BGARefreshLayout) findViewById(R.id.layout_refresh);

        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The delegate is set before beginRefreshing so that the first refresh reaches
        // onBGARefreshLayoutBeginRefreshing.
        refreshLayout.setDelegate(this);
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Skips the request once the activity is finishing.
        if (!H5Activity.this.isFinishing()) {
            presenter.refresh();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void showTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            System.exit(0);
        }
    }

}
