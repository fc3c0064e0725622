/*
 * Performs a single HTTP GET for a URL builder on a background thread and hands the body text,
 * timing and any error to a callback. execute queues fetch on the five-thread pool inherited from
 * NetworkExecutor, so the callback runs on a pool thread, not on the caller's thread. fetch
 * rewrites the built URL through ServerOverride, sends cookie and device headers, unwraps gzip or
 * deflate bodies, and joins the lines. Streams are closed before the callback runs, and on failure
 * it receives an empty string and a wrapped exception.
 */
package app.template.network.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.modulation.ModulationSdk;
import app.listing.config.UrlBuilderBase;
import app.template.network.NetworkExecutor;
import app.util2.StreamUtils;

import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.engine.ServerOverride;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * 模版网络的封装
 */

public class HttpTemplateRequest extends NetworkExecutor {

    /**
     * Called once per fetch with start and end times in epoch milliseconds, the body text (empty
     * on failure) and the error, or null when there is none.
     */
    public interface Callback {
        void onComplete(Context context, long startTime, long endTime, final UrlBuilderBase request, String data, Throwable error);
    }

    private final Context context;
    private final UrlBuilderBase request;
    private final Callback callback;

    public HttpTemplateRequest(Context context, final UrlBuilderBase request, final Callback callback) {
        // Keeps the application context so that queued work does not hold on to a short-lived
        // Activity.
        this.context = context.getApplicationContext();
        this.request = request;
        this.callback = callback;
    }

    private void fetch() {
        HttpURLConnection urlConnection = null;
        InputStream in = null;
        InputStream gzin = null;
        BufferedReader reader = null;
        // readLine strips line breaks, so a body spread over several lines is joined into one
        // string without separators.
        StringBuffer buffer = new StringBuffer();

        RuntimeException runException = null;
        String data = "";
        long begin = System.currentTimeMillis();

        if (ModulationSdk.isDebug()) {
            String message = "RequestOkHttpTemplate fetch begin " + begin;
        }

        try {
            URL url = new URL(ServerOverride.rewrite(request.buildUrl()));
            urlConnection = (HttpURLConnection) url.openConnection();
            // Both the connect step and each read are bounded.
            urlConnection.setConnectTimeout(15000);
            urlConnection.setReadTimeout(15000);
            urlConnection.setRequestMethod("GET");
            //开启gzip
            urlConnection.setRequestProperty("Accept-Encoding", "gzip,deflate");
            // cookie
            String cookie = request.getCookie();

            // The Cookie header is sent only when the builder returns a non-null, non-empty value.
            if (!TextUtils.isEmpty(cookie)) {
                urlConnection.setRequestProperty("Cookie", cookie);
            }
            //device id
            urlConnection.setRequestProperty("DeviceId", ProjectHelper.AuthHeaders.getDeviceIdHeader());

            in = urlConnection.getInputStream();
            String contentEncoding = urlConnection.getHeaderField("Content-Encoding");
            // gzip and deflate are unwrapped; any other encoding is read as raw UTF-8.
            if (contentEncoding != null && "gzip".equalsIgnoreCase(contentEncoding)) {
                gzin = new GZIPInputStream(in);
                reader = new BufferedReader(new InputStreamReader(gzin, "UTF-8"));
            } else if (contentEncoding != null && "deflate".equalsIgnoreCase(contentEncoding)) {
                gzin = new InflaterInputStream(in);
                reader = new BufferedReader(new InputStreamReader(gzin, "UTF-8"));
            } else {
                reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            }

            String line = null;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            reader.close();
        } catch (Exception e) {
            // Failures are logged and passed to the callback as the error, unless the 6s check
            // fires.
            Log.e("TEMPLATESDK_NETWORK", e + "");
            runException = new RuntimeException(e);
        } finally {
            StreamUtils.close(reader);
            StreamUtils.close(in);
            StreamUtils.close(gzin);
            StreamUtils.close(gzin);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        long end = System.currentTimeMillis();
        if (ModulationSdk.isDebug()) {
            String message = "RequestOkHttpTemplate fetch end " + end;
        }

        // Elapsed time over 6000 ms replaces any earlier error with this one, even after a
        // successful read; a 7000 ms fetch that got a full body still reports that body together
        // with the timeout error.
        if (end - begin > 6 * 1000) {
            runException = new RuntimeException("Timeout 6s");
        }
        data = buffer.toString();

        //直接回调数据
        if (callback != null) {
            callback.onComplete(context, begin, end, request, data, runException);
        }
    }

    /**
     * Returns at once; the fetch and callback run later on the shared pool, so calls made
     * back-to-back may complete in any order.
     */
    public void execute() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                fetch();
            }
        });
    }

}
