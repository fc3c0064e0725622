package app.share.task.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.core.SdkConfig;
import app.share.params.UrlBuilder;
import app.share.task.BaseTaskRunner;

import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.engine.ServerOverride;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

/**
 * Runs one GET for a scene on the shared pool: URL and cookie come from the builder, with gzip and
 * device headers. The whole body is read as UTF-8 and handed, with start and end times, to the
 * callback on the pool thread. Failures are only logged, and the callback then gets null.
 */
public class ShareTaskRunner extends BaseTaskRunner {

    public interface Callback {
        void onComplete(Context context, long startTime, long endTime, UrlBuilder builder, String jsonString);
    }

    private final Context context;
    private final UrlBuilder builder;
    private final Callback callback;

    public ShareTaskRunner(Context context, UrlBuilder builder, Callback callback) {
        // The application context keeps a queued task from holding on to an activity.
        this.context = context.getApplicationContext();
        this.builder = builder;
        this.callback = callback;
    }

    public void execute() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                fetch();
            }
        });
    }

    private void fetch() {
        long start = System.currentTimeMillis();
        String response = null;
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            String url = builder.url();
            if (SdkConfig.isDebug()) {
                Log.d("TEMPLATESDK_NETWORK", "ShareTaskRunner fetch uri:" + url);
            }
            connection = (HttpURLConnection) new URL(ServerOverride.rewrite(url)).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            String cookie = builder.cookie();
            if (!TextUtils.isEmpty(cookie)) {
                connection.setRequestProperty("Cookie", cookie);
            }
            connection.setRequestProperty("DeviceId", ProjectHelper.AuthHeaders.getDeviceIdHeader());

            in = connection.getInputStream();
            // Only gzip is unwrapped; any other encoding is read as plain bytes.
            if ("gzip".equalsIgnoreCase(connection.getHeaderField("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            response = sb.toString();
        } catch (Exception e) {
            Log.e("TEMPLATESDK_NETWORK", e + "");
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignore) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        long end = System.currentTimeMillis();

        if (callback != null) {
            callback.onComplete(context, start, end, builder, response);
        }
    }
}
