/*
 * Turns the byte counts from ImageUploadTask's counting sink into UploadImageProgress objects.
 * Each onProgress call posts a Runnable through ThreadUtils.runOnMainThread that adds the bean's
 * path and uuid to the counts and calls callback.onProgress, skipping when the callback is null.
 */
package com.melsarix.social.service.image.upload;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.util.threading.ThreadUtils;

class ProgressNotifier implements ImageUploadTask.ProgressListener {
    final UploadCallback callback;
    final ImageBean imageBean;

    ProgressNotifier(ImageUploadTask imageUploadTask, UploadCallback callback, ImageBean imageBean) {
        this.callback = callback;
        this.imageBean = imageBean;
    }

    @Override
    public void onProgress(long totalSize, long currentSize) {
        // The sizes are captured as parameters, so each posted Runnable reports the counts of its
        // own write even if more writes have happened before it runs.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    UploadImageProgress progress = new UploadImageProgress();
                    progress.path = imageBean.imgPath;
                    progress.uuid = imageBean.uuid;
                    progress.totalSize = totalSize;
                    progress.currentSize = currentSize;
                    callback.onProgress(progress);
                }
            }
        });
    }
}
