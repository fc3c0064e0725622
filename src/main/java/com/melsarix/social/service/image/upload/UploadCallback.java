/*
 * Receives upload updates: onProgress with per-image byte counts and onResult with the final
 * status, uuid and url.
 */
package com.melsarix.social.service.image.upload;

import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;

public interface UploadCallback {
    void onProgress(UploadImageProgress progress);

    void onResult(UploadImageResult result);
}
