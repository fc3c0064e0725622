package com.business.jsbrige;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Message bridge between a WebView's page and the app, and the WebView's client.
 * <p>
 * App to page: callHandler sends {handlerName, data, callbackId} to
 * window.JSBridge._handleMessageFromNative; the page answers by posting
 * {responseId, responseData} back, which reaches the callback given with the call.
 * <p>
 * Page to app: the page posts {handlerName, data, callbackId} to
 * window.JSBridgeNative.postMessage(json); the handler registered under that name answers through
 * its callback, which is sent back to the page as {responseId, responseData}.
 */
public class JSBridge {

    /**
     * A native function the page may call by name.
     */
    public interface Handler {
        void handle(JSONObject data, JSBridgeCallback callback);
    }

    private final WebView webView;
    private final android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
    private final Map<Integer, JSBridgeCallback> callbacks = new HashMap<>();
    private Map<String, Handler> handlers = new HashMap<>();
    private BridgeCallback bridgeCallback;
    private int nextCallbackId = 1;

    public JSBridge(Context context, WebView webView) {
        this.webView = webView;
    }

    /**
     * Becomes the WebView's client, forwarding its page events to callback, and opens the page's
     * side of the bridge.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void init(BridgeCallback callback, Map<String, Handler> handlers) {
        this.bridgeCallback = callback;
        if (handlers != null) {
            this.handlers = handlers;
        }
        webView.setWebViewClient(new BridgeClient());
        webView.addJavascriptInterface(new NativeSide(), "JSBridgeNative");
    }

    /**
     * Calls a handler of the page; callback, if any, receives the page's answer.
     */
    public void callHandler(String handlerName, JSONObject data, JSBridgeCallback callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                int callbackId = nextCallbackId++;
                callbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            return;
        }
        send(message);
    }

    private void send(final JSONObject message) {
        final String script = "window.JSBridge && window.JSBridge._handleMessageFromNative && "
                + "window.JSBridge._handleMessageFromNative(" + message.toString() + ");";
        // WebView calls must come from the UI thread; page messages arrive on a binder thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    private void respond(int callbackId, JSONObject responseData) {
        JSONObject message = new JSONObject();
        try {
            message.put("responseId", callbackId);
            message.put("responseData", responseData);
        } catch (JSONException e) {
            return;
        }
        send(message);
    }

    private void receive(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        if (message.has("responseId")) {
            JSBridgeCallback callback = callbacks.remove(message.optInt("responseId"));
            if (callback != null) {
                callback.onCallback(message.optJSONObject("responseData"));
            }
            return;
        }
        final int callbackId = message.optInt("callbackId", -1);
        JSBridgeCallback answer = new JSBridgeCallback() {
            @Override
            public void onCallback(JSONObject data) {
                if (callbackId >= 0) {
                    respond(callbackId, data);
                }
            }
        };
        Handler handler = handlers.get(message.optString("handlerName"));
        if (handler != null) {
            handler.handle(message.optJSONObject("data"), answer);
        } else {
            JSONObject error = new JSONObject();
            try {
                error.put("error", "no handler for " + message.optString("handlerName"));
            } catch (JSONException ignore) {
            }
            answer.onCallback(error);
        }
    }

    private class NativeSide {
        @JavascriptInterface
        public void postMessage(final String json) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    receive(json);
                }
            });
        }
    }

    private class BridgeClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return bridgeCallback != null && bridgeCallback.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (bridgeCallback != null) {
                bridgeCallback.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (bridgeCallback != null) {
                bridgeCallback.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (bridgeCallback != null) {
                bridgeCallback.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (bridgeCallback != null) {
                bridgeCallback.onReceivedHttpError(view, request, errorResponse);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (bridgeCallback != null) {
                bridgeCallback.onReceivedSslError(view, handler, error);
            }
            // An insecure page is not loaded.
            handler.cancel();
        }
    }
}
