// Stand-in for the Tencent COS v4 upload SDK (not served on Maven Central): putObject sends the file to the storage
// host of the client's region (the system property app.server points it at this machine, as for the app's other
// hosts), signed with the request's sign, and reports progress while sending; the host stores it and answers with the
// stored file's address, which the request's listener hears in onSuccess, or its refusal in onFailed.
package com.tencent.cos;

import android.content.Context;

import com.melsarix.social.engine.ServerOverride;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.Task;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

public class COSClient {
    private final String appId;
    private final COSConfig config;

    public COSClient(Context context, String appId, COSConfig config, String persistenceId) {
        this.appId = appId;
        this.config = config;
    }

    public PutObjectResult putObject(PutObjectRequest request) {
        PutObjectResult result = new PutObjectResult();
        try {
            File file = new File(request.getSrcPath());
            if (!file.isFile()) {
                return failed(request, result, -1, "文件不存在");
            }
            String address = "https://" + config.getHost() + "/files/v2/" + appId + "/" + request.getBucket()
                    + "?path=" + URLEncoder.encode(request.getCosPath(), "UTF-8")
                    + "&sign=" + URLEncoder.encode(request.getSign(), "UTF-8");
            HttpURLConnection connection = (HttpURLConnection) new URL(ServerOverride.rewrite(address)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            long total = file.length();
            connection.setFixedLengthStreamingMode(total);
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[16 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    sent += n;
                    if (request.getListener() != null) {
                        request.getListener().onProgress(request, sent, total);
                    }
                }
            }
            int status = connection.getResponseCode();
            InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            JSONObject answer = new JSONObject(new String(readAll(body), "UTF-8"));
            if (answer.optInt("code", -1) != 0) {
                return failed(request, result, answer.optInt("code", -1), answer.optString("message"));
            }
            result.code = 0;
            result.msg = answer.optString("message");
            result.source_url = answer.getJSONObject("data").getString("source_url");
            if (request.getListener() != null) {
                request.getListener().onSuccess(request, result);
            }
            return result;
        } catch (Exception e) {
            return failed(request, result, -1, "上传失败：" + e.getMessage());
        }
    }

    private static PutObjectResult failed(PutObjectRequest request, PutObjectResult result, int code, String message) {
        result.code = code;
        result.msg = message;
        if (request.getListener() != null) {
            request.getListener().onFailed(request, result);
        }
        return result;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; in != null && (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public List<Task> listTasks() {
        return Collections.emptyList();
    }
}
