/*
 * Reports a failed upload when the response has no usable image URL. UploadSubscriber.onNext posts
 * it through ThreadUtils.runOnMainThread, and run sends a FAILED result carrying the bean's uuid,
 * or does nothing when no callback was given.
 */
package com.melsarix.social.service.image.upload;

import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.util.Logger;

class EmptyResultNotifier implements Runnable {
    final UploadSubscriber subscriber;

    EmptyResultNotifier(UploadSubscriber subscriber) {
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
