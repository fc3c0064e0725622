/*
 * Runs the feedback screen's two server calls, an image upload and a feedback submission, and
 * reports each outcome to the FeedbackView given at construction. Both use the same chain. The
 * call is subscribed on an IO thread, map turns a non-empty error text into an ErrorCodeException,
 * and ErrorHandler2 replaces any failure with an observable of its own. Results reach the view on
 * the Android main thread. Every request joins one SubscriptionList that onDestroy cancels.
 */
package com.melsarix.social.service.feedback;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.feedback.FeedbackAttachmentBean;
import com.melsarix.social.bean.account.feedback.FeedbackPost;
import com.melsarix.social.bean.publish.SuccessDataBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class FeedbackService extends BaseService implements FeedbackPresenter {
    private FeedbackView view;
    /**
     * Once unsubscribed, a SubscriptionList unsubscribes anything added to it right away, so a
     * request started after onDestroy is cancelled as soon as it is added.
     */
    private SubscriptionList subscriptions;

    public FeedbackService(Context context, FeedbackView view) {
        super(context);
        this.view = view;
        this.subscriptions = new SubscriptionList();
    }

    @Override
    public void uploadImage(final String address) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        // With unsubscribeOn(Schedulers.io()), cancelling from onDestroy does its disposal work
        // off the main thread.
        subscriptions.add(service.uploadFeedbackImage(buildImageParts(address))
                .map(new Func1<AppResponse<FeedbackAttachmentBean>, FeedbackAttachmentBean>() {
                    @Override
                    public FeedbackAttachmentBean call(AppResponse<FeedbackAttachmentBean> feedbackAttachmentBeanAppResponse) {
                        // Both null and "" count as no error; any other text becomes an
                        // ErrorCodeException, so it follows the same path as a network failure.
                        if (!TextUtils.isEmpty(feedbackAttachmentBeanAppResponse.error)) {
                            throw new ErrorCodeException(feedbackAttachmentBeanAppResponse.error);
                        }

                        return feedbackAttachmentBeanAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends FeedbackAttachmentBean>>() {
                    @Override
                    public Observable<? extends FeedbackAttachmentBean> call(Throwable throwable) {
                        // Any failure, whether from the network or from the map above, goes to
                        // ErrorHandler2 with a fixed fallback message; an error from the
                        // observable it returns reaches onError, whose message the view receives.
                        return ErrorHandler2.toErrorObservable(throwable, "上传图片失败，请重新上传");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FeedbackAttachmentBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        view.onImageUploadError(address, throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(FeedbackAttachmentBean feedbackAttachmentBean) {
                        view.onImageUploaded(address, feedbackAttachmentBean);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // The guard makes a second onDestroy call a no-op; unsubscribing also stops view callbacks
        // for requests still in flight.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void submitFeedback(FeedbackPost post) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.submitFeedback(post)
                .map(new Func1<AppResponse<SuccessDataBean>, SuccessDataBean>() {
                    @Override
                    public SuccessDataBean call(AppResponse<SuccessDataBean> successDataBeanAppResponse) {
                        if (!TextUtils.isEmpty(successDataBeanAppResponse.error)) {
                            throw new ErrorCodeException(successDataBeanAppResponse.error);
                        }

                        return successDataBeanAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends SuccessDataBean>>() {
                    @Override
                    public Observable<? extends SuccessDataBean> call(Throwable throwable) {
                        // Unlike the upload path, no custom message is supplied here.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SuccessDataBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        view.onFeedbackError(throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(SuccessDataBean successDataBean) {
                        view.onFeedbackSuccess();
                    }
                }));
    }

    /**
     * OkHttp's RequestBody.create with a File reads the file only when the request body is
     * written, so a missing or unreadable file fails later, during the request, rather than here.
     */
    private Map<String, RequestBody> buildImageParts(String address) {
        File imageFile = new File(address);

        // Worked example: address "/sdcard/a.jpg" yields the key file"; filename="a.jpg, which
        // placed inside name="..." becomes name="file"; filename="a.jpg".
        Map parts = new HashMap<String, RequestBody>();
        RequestBody widthBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
        // the key carries the file name into the multipart part header
        parts.put("file\"; filename=\"" + imageFile.getName(), widthBody);

        return parts;
    }
}
