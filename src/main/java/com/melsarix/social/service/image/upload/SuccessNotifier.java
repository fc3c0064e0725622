/*
 * Builds the result for a response that UploadSubscriber has already checked. Once posted through
 * ThreadUtils.runOnMainThread, run marks the upload SUCCESS when the response code is 0 and FAILED
 * otherwise, and takes the url from the first list entry.
 */
package com.melsarix.social.service.image.upload;

import com.melsarix.social.bean.ImageUploadResultBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.util.Logger;

import java.util.List;

class SuccessNotifier implements Runnable {
    final UploadSubscriber subscriber;
    final AppResponse response;

    SuccessNotifier(UploadSubscriber subscriber, AppResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public void run() {
        if (subscriber.callback != null) {
            Logger.log("success..." + response);
            UploadImageResult result = new UploadImageResult();
            result.uuid = subscriber.imageBean.uuid;
            result.uploadStatus = (response.code == 0 ? UploadStatus.SUCCESS : UploadStatus.FAILED).ordinal();
            // The raw AppResponse is cast back to a list. UploadSubscriber posts this notifier
            // only when data has an entry at index 0 with a non-null url, so get(0) has something
            // to read.
            result.url = ((List<ImageUploadResultBean>) response.data).get(0).url;
            subscriber.callback.onResult(result);
        }
    }
}
