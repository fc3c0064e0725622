/*
 * Receives CosUploader's video progress percent, failure messages, and the final video and image
 * URLs.
 */
package com.melsarix.social.upload.cos;

public interface UploadListener {

    void onProgress(int progress);

    void onFailed(String error);

    void onSuccess(String video, String image);
}
