// Stand-in for the Tencent COS v4 upload SDK (not served on Maven Central): there is no storage service here, so every upload fails at once and says so through the request's
// listener, which lets the caller's error path run.
package com.tencent.cos;

import android.content.Context;

import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.Task;

import java.util.Collections;
import java.util.List;

public class COSClient {
    public COSClient(Context context, String appId, COSConfig config, String persistenceId) {
    }

    public PutObjectResult putObject(PutObjectRequest request) {
        PutObjectResult result = new PutObjectResult();
        result.code = -1;
        result.msg = "no service here";
        if (request.getListener() != null) {
            request.getListener().onFailed(request, result);
        }
        return result;
    }

    public List<Task> listTasks() {
        return Collections.emptyList();
    }
}
