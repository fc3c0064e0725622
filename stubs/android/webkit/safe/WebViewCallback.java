// Stand-in for the SafeWebView library (not on Maven Central): the page events that SafeWebView's clients pass to
// the host.
package android.webkit.safe;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebViewCallback {
    boolean shouldOverrideUrlLoading(WebView webView, String url);

    void onPageStarted(WebView webView, String url, Bitmap favicon);

    void onPageFinished(WebView webView, String url);

    void onProgressChanged(WebView webView, int newProgress);

    void onReceivedTitle(WebView webView, String title);

    void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);
}
