/*
 * Sends user feedback and its images to the app API and reports each result to the view on the
 * main thread. Both calls follow one pattern: the request runs on an io thread, and a response
 * carrying an error string is thrown as ErrorCodeException. ErrorHandler2 shapes every failure, and
 * the view gets either the data or the error message. Images are uploaded separately as
 * single-file multipart requests, each result tagged with its local path so the view can match
 * uploads that run at the same time. Every request joins one SubscriptionList that release
 * unsubscribes.
 */
package com.melsarix.social.service.account.feedback;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.feedback.FeedbackAttachmentBean;
import com.melsarix.social.bean.account.feedback.FeedbackPost;
import com.melsarix.social.bean.publish.SuccessDataBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class FeedbackPresenterImpl extends BaseComponent implements FeedbackPresenter {
    private FeedbackView view;
    /**
     * Collects every request started here; after release unsubscribes it, later additions are
     * unsubscribed immediately.
     */
    private SubscriptionList subscriptions;

    public FeedbackPresenterImpl(Context context, FeedbackView view) {
        super(context);
        this.view = view;
        this.subscriptions = new SubscriptionList();
    }

    /**
     * Posts the prepared FeedbackPost as is; onFeedbackSubmitted carries nothing from the returned
     * SuccessDataBean.
     */
    @Override
    public void submitFeedback(FeedbackPost feedbackPost) {
        AppApiService service = ApiManager.getInstance().getApiService();
        Subscription subscription = service.submitFeedback(feedbackPost)
                .map(new Func1<AppResponse<SuccessDataBean>, SuccessDataBean>() {
                    @Override
                    public SuccessDataBean call(AppResponse<SuccessDataBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends SuccessDataBean>>() {
                    @Override
                    public Observable<? extends SuccessDataBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SuccessDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onFeedbackError(e.getMessage());
                    }

                    @Override
                    public void onNext(SuccessDataBean successDataBean) {
                        view.onFeedbackSubmitted();
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Each call is independent, so several images may upload at once. imagePath is captured so
     * each callback names the image it belongs to.
     */
    @Override
    public void uploadImage(final String imagePath) {
        AppApiService service = ApiManager.getInstance().getApiService();
        Subscription subscription = service.uploadFeedbackImage(buildImageParts(imagePath))
                .map(new Func1<AppResponse<FeedbackAttachmentBean>, FeedbackAttachmentBean>() {
                    @Override
                    public FeedbackAttachmentBean call(AppResponse<FeedbackAttachmentBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends FeedbackAttachmentBean>>() {
                    @Override
                    public Observable<? extends FeedbackAttachmentBean> call(Throwable throwable) {
                        // Unlike the other calls, this one gives ErrorHandler2 its own message for
                        // the upload; the message asks the user to upload the image again.
                        return ErrorHandler2.toErrorObservable(throwable, "上传图片失败，请重新上传");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FeedbackAttachmentBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failing path comes first so the view can mark that particular image.
                        view.onImageUploadError(imagePath, e.getMessage());
                    }

                    @Override
                    public void onNext(FeedbackAttachmentBean bean) {
                        // The server result is passed along with the local path, so the view can
                        // pair each uploaded image with what the server returned for it.
                        view.onImageUploaded(imagePath, bean);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Builds a one-entry part map whose body is the file itself; the file is not opened or checked
     * here.
     */
    private Map<String, RequestBody> buildImageParts(String imagePath) {
        File file = new File(imagePath);
        Map<String, RequestBody> parts = new HashMap<>();

        RequestBody filePart = RequestBody.create(MediaType.parse("image/*"), file);

        // the key carries the file name into the multipart header
        parts.put("file\"; filename=\"" + file.getName(), filePart);
        // For a path ending in a.jpg the key is file"; filename="a.jpg. Written inside the quoted
        // part name, it closes the name early and appends a filename attribute.
        return parts;
    }

    /**
     * Cancels submissions and uploads still running; their subscribers then receive no callbacks.
     */
    @Override
    public void release() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
