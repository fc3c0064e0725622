/*
 * Performs one HTTP GET on the shared pool for a request. It builds the URL and cookie from the
 * request, adds gzip and device headers, reads the whole body as UTF-8 text and passes it, with
 * start and finish times, to a listener. Failures are only logged, so the listener is still
 * called, with a null response.
 */
package com.lantanor.template.sdk.protocol.task.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melsarix.social.engine.ProjectHelpers;
import com.lantanor.template.sdk.TemplateConfig;
import com.lantanor.template.sdk.protocol.request.RequestBase;
import com.lantanor.template.sdk.protocol.task.BaseTask;
import com.lantanor.template.sdk.util.LogUtils2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * 异步请求数据
 */
public class NetworkTask extends BaseTask {
    /**
     * Receives the outcome on the pool thread. Start and finish are wall-clock milliseconds around
     * the whole download, and response is null when anything threw.
     */
    public interface Listener {
        void onFetched(Context context,
                       long start, long finish, RequestBase request, String response);
    }

    private final Context context;
    private final RequestBase request;
    private final Listener listener;

    public NetworkTask(Context context, RequestBase request, Listener listener) {
        // Keeps the application context so that a queued or running task does not hold on to an
        // activity; a null context throws here.
        this.context = context.getApplicationContext();
        this.request = request;
        this.listener = listener;
    }

    public void start() {
        // Each call submits a new run and overwrites future; nothing here cancels a previous run.
        future = executor.submit(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
    }

    private void download() {

        long start = System.currentTimeMillis();
        if (TemplateConfig.isDebug()) {
            Log.d("TEMPLATESDK_NETWORK", "RequestNetworkTemplate fetch begin "
                    + start);
        }

        // Stays null unless the whole body is read, so a null response passed on always means the
        // download threw.
        String response = null;
        InputStream inputStream = null;
        InputStream content = null;
        HttpClient httpClient = null;

        try {
            String uri = request.buildUrl();

            if (TemplateConfig.isDebug()) {
                LogUtils2.logLong("TEMPLATESDK_NETWORK", "RequestNetworkTemplate fetch uri:", uri);
            }

            httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(uri);

            // 网络超时时长
            BasicHttpParams params = new BasicHttpParams();
            // Both the connection timeout and the read timeout are set, at 15 seconds each.
            HttpConnectionParams.setConnectionTimeout(params, 15000);
            HttpConnectionParams.setSoTimeout(params, 15000);
            httpGet.setParams(params);

            // 支持gzip
            httpGet.addHeader("Accept-Encoding", "gzip");

            String cookie = request.buildCookie();
            if (!TextUtils.isEmpty(cookie)) {
                httpGet.addHeader("Cookie", cookie);
            }

            // 添加额外的请求头信息
            httpGet.addHeader("DeviceId", ProjectHelpers.ClientInfo.getSecureAndroidId());

            HttpResponse httpResponse = httpClient.execute(httpGet);

            content = httpResponse.getEntity().getContent();

            // 根据 Content-Encoding 判断是否需要 gzip 解压
            Header[] headers = httpResponse.getHeaders("Content-Encoding");
            // Only a Content-Encoding value of gzip, in any letter case, switches to
            // decompression; any other value, including deflate, is read as plain bytes.
            boolean isGzip = false;
            if (headers != null) {
                for (Header h : headers) {
                    if (h != null && "gzip".equalsIgnoreCase(h.getValue())) {
                        isGzip = true;
                        break;
                    }
                }
            }

            if (isGzip) {
                if (TemplateConfig.isDebug()) {
                    Log.d("TEMPLATESDK_NETWORK", "RequestNetworkTemplate is gzip");
                }
                inputStream = new GZIPInputStream(content);
            } else {
                inputStream = content;
            }

            // readLine drops line terminators, so a body of "a\nb" comes back as "ab". The buffer
            // size of 8 chars only affects how often the reader refills.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            response = sb.toString();
            if (TemplateConfig.isDebug()) {
                LogUtils2.logLong("TEMPLATESDK_NETWORK", "RequestNetworkTemplate fetch response:", response);
            }

            httpResponse.getStatusLine().getStatusCode();
        } catch (Exception e) {
            // Any exception, such as a bad URL or a timeout, is logged and swallowed; control
            // falls through to the finally block and then to the listener.
            Log.e("TEMPLATESDK_NETWORK", e + "");
        } finally {
            try {
                // The decompressing stream is closed before the raw entity stream. In the plain
                // case both point to the same stream, so it is closed twice, with errors ignored.
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Throwable ignore) {
            }
            try {
                if (content != null) {
                    content.close();
                }
            } catch (Throwable ignore) {
            }
            try {
                if (httpClient != null) {
                    httpClient.getConnectionManager().shutdown();
                }
            } catch (Throwable ignore) {
            }
        }

        long finish = System.currentTimeMillis();
        if (TemplateConfig.isDebug()) {
            Log.d("TEMPLATESDK_NETWORK", "RequestNetworkTemplate fetch end " + finish);
        }

        if (listener != null) {
            listener.onFetched(context, start, finish, request, response);
        }
    }
}
