// Stand-in for the SafeWebView library (not on Maven Central): a plain WebView whose client classes pass the page
// events to the WebViewCallback that the host sets.
package android.webkit.safe;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SafeWebView extends WebView {
    private WebViewCallback webViewCallback;

    public SafeWebView(Context context) {
        super(context);
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebViewCallback(WebViewCallback callback) {
        this.webViewCallback = callback;
    }

    /** Lets desktop tools inspect the pages in debug builds only. */
    protected void trySetWebDebuggEnabled() {
        if (LogUtils.isDebug()) {
            setWebContentsDebuggingEnabled(true);
        }
    }

    public class SafeWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return webViewCallback != null && webViewCallback.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (webViewCallback != null) {
                webViewCallback.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (webViewCallback != null) {
                webViewCallback.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (webViewCallback != null) {
                webViewCallback.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    }

    public class SafeWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (webViewCallback != null) {
                webViewCallback.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (webViewCallback != null) {
                webViewCallback.onReceivedTitle(view, title);
            }
        }

        /** The file chooser of systems before 5.0; subclasses open their own. */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        }
    }
}
