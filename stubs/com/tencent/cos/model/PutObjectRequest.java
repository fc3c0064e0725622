// Stand-in for the Tencent COS v4 upload SDK (not served on Maven Central): an upload request with the listener that hears its outcome.
package com.tencent.cos.model;

import com.tencent.cos.task.listener.IUploadTaskListener;

public class PutObjectRequest extends COSRequest {
    private String bucket;
    private String cosPath;
    private String srcPath;
    private String sign;
    private IUploadTaskListener listener;

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCosPath(String cosPath) {
        this.cosPath = cosPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setListener(IUploadTaskListener listener) {
        this.listener = listener;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public String getSign() {
        return sign;
    }

    public IUploadTaskListener getListener() {
        return listener;
    }
}
