/*
 * Callbacks for image uploads: progress updates while the file is written, and a result carrying
 * the upload status.
 */
package com.melsarix.social.service.upload.image;

import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;

public interface UploadImageListener {
    void onProgress(UploadImageProgress progress);

    void onResult(UploadImageResult result);
}
