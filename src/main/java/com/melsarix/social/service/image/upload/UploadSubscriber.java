/*
 * Receives the outcome of ImageUploadTask's upload stream and posts a notifier through
 * ThreadUtils.runOnMainThread. onNext sends EmptyResultNotifier when the response is missing, its
 * data list is missing or empty, or the first entry has no url, and sends SuccessNotifier
 * otherwise. onError sends ErrorNotifier. The notifiers read the callback and bean back from this
 * subscriber's fields.
 */
package com.melsarix.social.service.image.upload;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.ImageUploadResultBean;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.threading.ThreadUtils;

import java.util.List;

import rx.Subscriber;

class UploadSubscriber extends Subscriber<AppResponse<List<ImageUploadResultBean>>> {

    final UploadCallback callback;
    final ImageBean imageBean;

    UploadSubscriber(ImageUploadTask imageUploadTask, UploadCallback callback, ImageBean imageBean) {
        this.callback = callback;
        this.imageBean = imageBean;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ThreadUtils.runOnMainThread(new ErrorNotifier(UploadSubscriber.this));
    }

    @Override
    public void onCompleted() {
        Logger.log("图片上传ok");
    }

    @Override
    public void onNext(AppResponse<List<ImageUploadResultBean>> response) {

        // The checks run left to right, so each one guards the next: an empty list stops at size()
        // < 1 before get(0) could throw.
        if (response == null || response.data == null || response.data.size() < 1 || response.data.get(0).url == null) {
            ThreadUtils.runOnMainThread(new EmptyResultNotifier(UploadSubscriber.this));
            return;
        }

        ThreadUtils.runOnMainThread(new SuccessNotifier(UploadSubscriber.this, response));
    }

}
