/*
 * Shows web content in a WebView under a toolbar, loading either a URL or an inline HTML string
 * passed through the launching Intent. createIntent packs the extras, and onCreate and onNewIntent
 * both run initIntent to read them and load the page. The WebView clients drive the loading dialog
 * and the toolbar title. A page counter, raised on each intercepted link and lowered on back
 * navigation, decides whether the toolbar keeps the supplied title or shows the page's own title.
 */
package com.melsarix.passport.h5

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.melsarix.passport.R
import com.melsarix.passport.core.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_h5.*

class H5Activity : BaseActivity() {

    // Navigation depth, 1 for the first page, incremented in shouldOverrideUrlLoading and
    // decremented in onBackPressed; setTitle reads it.
    private var page = 1

    //默认网页路径地址
    private var h5Url: String? = null

    //默认标题
    private var h5Title: String? = null

    //默认网页内容
    private var h5Data: String? = null

    companion object {
        //Activity启动参数
        private const val H5_URL = "h5_url"
        private const val H5_TITLE = "h5_title"
        private const val H5_DATA = "h5_data"

        @JvmStatic
        fun createIntent(
            context: Context,
            url: String? = null,
            title: String? = null,
            data: String? = null
        ): Intent = Intent(context, H5Activity::class.java).apply {
            putExtra(H5_URL, url)
            putExtra(H5_TITLE, title)
            putExtra(H5_DATA, data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_h5)
        initViews()
        // Runs after initViews so the WebView clients are installed before the first load starts.
        intent.also { initIntent(it) }
    }

    override fun onBackPressed() {
        // Back steps through the WebView history before the activity is closed.
        if (webView.canGoBack()) {
            webView.goBack()
            page--
            setTitle(h5Title)
            return
        }
        finish()
    }

    override fun onDestroy() {
        if (webView != null) {
            webView.removeAllViews()
            webView.destroy()
        }
        super.onDestroy()
    }

    private fun initViews() {
        //设置toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)


        webView.requestFocus(View.FOCUS_DOWN)

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.defaultTextEncodingName = "UTF-8"
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                setTitle(title)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from API 21, hence the version check.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()

            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideLoading()
            }

            // 旧隐私政策地址换成新地址，跳转链接取出 url= 之后的目标地址
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Every link is loaded here and true is returned, so each navigation passes
                // through this rewrite and raises page. For a jump link such as jump?url=X, the
                // case-insensitive search finds url= and X is loaded; a jump link without url= is
                // loaded unchanged.
                var content = url
                if (getString(R.string.url_privacy_policy_old) == url) {
                    content = getString(R.string.url_privacy_policy)
                } else if (content.startsWith("qsc://qsc.policy/do/jump")) {
                    val index = content.indexOf("url=", 0, true)
                    val r = if (index > -1) {
                        content.substring(index + "url=".length)
                    } else {
                        content
                    }
                    content = r
                }
                view.loadUrl(content)
                page++
                return true
            }
        }
    }

    private fun initIntent(intent: Intent) {
        h5Url = intent.getStringExtra(H5_URL)
        h5Title = intent.getStringExtra(H5_TITLE)
        h5Data = intent.getStringExtra(H5_DATA)

        setTitle(h5Title)
        // 加载网页数据
        show(h5Url, h5Data)
    }

    fun setTitle(title: String?) {

        // While on the first page with a supplied title, that title wins over page titles. For
        // example, with h5Title Help, a received title Doc still shows Help, but after one link
        // (page 2) a received Doc replaces it. Empty titles never clear the toolbar.
        if (page > 1 || h5Title == null) {
            if (!TextUtils.isEmpty(title)) {
                toolbar.title = title
            }
        } else {
            toolbar.title = h5Title
        }
    }

    private fun show(url: String? = null, data: String? = null) {
        when {
            // A URL takes precedence over inline data; with neither extra present, only a toast is
            // shown.
            url != null -> webView.loadUrl(url)
            data != null -> webView.loadData(data, "text/html; charset=UTF-8", null)
            else -> Toast.makeText(this, "获取数据异常，请稍后再试。", Toast.LENGTH_SHORT).show()
        }
    }
}
