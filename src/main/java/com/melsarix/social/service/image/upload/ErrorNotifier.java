/*
 * Reports a failed upload after the upload stream errors. UploadSubscriber.onError posts it
 * through ThreadUtils.runOnMainThread, and run sends a FAILED result tagged with the image's uuid
 * so the caller can match it, or does nothing when the callback is null.
 */
package com.melsarix.social.service.image.upload;

import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.util.Logger;

class ErrorNotifier implements Runnable {
    final UploadSubscriber subscriber;

    ErrorNotifier(UploadSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        if (subscriber.callback != null) {
            UploadImageResult result = new UploadImageResult();
            result.uuid = subscriber.imageBean.uuid;
            result.uploadStatus = UploadStatus.FAILED.ordinal();
            subscriber.callback.onResult(result);
            Logger.log("图片上传失败");
        }
    }
}
