/*
 * Performs one GET for a request spec on the shared network pool and reports the outcome through
 * OnResultListener. fetchTemplates builds the URL and cookie from the RequestSpec, adds a DeviceId
 * header, and reads the body line by line, undoing gzip when the server says so. It then calls the
 * listener with start and end times, the text and an error value. The listener is called even when
 * the request fails, so callers must handle empty data.
 */
package com.business.modulation.sdk.template.network.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.business.modulation.sdk.SdkConfig;
import com.business.modulation.sdk.config.RequestSpec;
import com.business.modulation.sdk.template.network.BaseNetworkTask;
import app.util2.StreamUtils;
import com.melsarix.social.engine.ProjectHelpers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * 类名 ： HttpTemplateRequest
 * 其他说明：能力请求HTTP请求类
 *
 */

public class HttpTemplateRequest extends BaseNetworkTask {
    private final Context appContext;
    private final RequestSpec request;
    private final OnResultListener listener;
    public HttpTemplateRequest(Context context, RequestSpec request, OnResultListener listener) {
        // Keeps the application context so a task that outlives an activity does not hold that
        // activity.
        this.appContext = context.getApplicationContext();
        this.request = request;
        this.listener = listener;
    }

    public void execute() {
        // The Future is stored but execute returns at once; the work and the listener call happen
        // on a pool thread.
        future = executor.submit(new Runnable() {
            @Override
            public void run() {
                fetchTemplates();
            }
        });
    }

    private void fetchTemplates() {
        long beginTs = System.currentTimeMillis();
        if (SdkConfig.isDebug()) {
            Log.d("TEMPLATESDK_NETWORK","RequestOkHttpTemplate fetch begin " + beginTs);
        }

        StringBuffer sBuffer = new StringBuffer();
        HttpURLConnection connection = null;
        InputStream input = null;
        InputStream gzip = null;
        BufferedReader reader = null;
        Exception exception = null;
        try {
            URL url = new URL(request.buildUrl());
            connection = (HttpURLConnection) url.openConnection();
            // The connect and read timeouts are both set to 15 seconds.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Accept-Encoding", "gzip,deflate");
            String cookie = request.buildCookie();
            if (!TextUtils.isEmpty(cookie)) {
                connection.setRequestProperty("Cookie", cookie);
            }
            connection.setRequestProperty("DeviceId", ProjectHelpers.ClientInfo.getSecureAndroidId());
            input = connection.getInputStream();
            String encoding = connection.getHeaderField("Content-Encoding");
            // A gzip or deflate Content-Encoding is unwrapped; other encodings are read as is.
            if (encoding != null && "gzip".equalsIgnoreCase(encoding)) {
                gzip = new GZIPInputStream(input);
                input = gzip;
            } else if (encoding != null && "deflate".equalsIgnoreCase(encoding)) {
                gzip = new InflaterInputStream(input);
                input = gzip;
            }
            reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
            String line;
            // readLine drops line breaks, so a multi-line body is joined into one line, e.g.
            // "{\n}" becomes "{}".
            while ((line = reader.readLine()) != null) {
                sBuffer.append(line);
            }
            reader.close();
        } catch (Exception e) {
            // Any failure is only logged; the buffer keeps whatever was read, often nothing, and
            // that text still goes to the listener.
            Log.e("TEMPLATESDK_NETWORK","" + e);
            exception = e;
        } finally {
            // Every stream is closed here as well, so a failure mid-read still releases it, and
            // the connection is then disconnected.
            StreamUtils.close(reader);
            StreamUtils.close(input);
            StreamUtils.close(gzip);
            StreamUtils.close(gzip);
            if (connection != null) {
                connection.disconnect();
            }
        }
        long endTs = System.currentTimeMillis();
        if (SdkConfig.isDebug()) {
            Log.d("TEMPLATESDK_NETWORK","RequestOkHttpTemplate fetch end " + endTs);
        }

        Throwable error = exception;
        // A request taking longer than 6000 ms overall, e.g. begin 1000 and end 7500, is reported
        // with a "Timeout 6s" error even though data may have arrived.
        if (endTs - beginTs > 6000) {
            error = new RuntimeException("Timeout 6s");
        }
        if (listener != null) {
            listener.onResult(appContext, beginTs, endTs, request, sBuffer.toString(), error);
        }
    }

    public static interface OnResultListener {
        void onResult(Context context, long beginTs, long endTs, RequestSpec request, String data, Throwable error);
    }
}
