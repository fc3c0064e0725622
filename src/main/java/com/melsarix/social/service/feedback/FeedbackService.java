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

import b.h.a.a_2;
import b.h.a.b_2;

import j.f_2;
import j.l;
import j.o.n;
import j.p.e.j_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class FeedbackService extends BaseService implements FeedbackPresenter {
    private FeedbackView view;
    private j_2 subscriptions;

    public FeedbackService(Context context, FeedbackView view) {
        super(context);
        this.view = view;
        this.subscriptions = new j_2();
    }

    @Override
    public void uploadImage(final String address) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.a(service.uploadFeedbackImage(buildImageParts(address))
                .c(new n<AppResponse<FeedbackAttachmentBean>, FeedbackAttachmentBean>() {
                    @Override
                    public FeedbackAttachmentBean b(AppResponse<FeedbackAttachmentBean> feedbackAttachmentBeanAppResponse) {
                        if (!TextUtils.isEmpty(feedbackAttachmentBeanAppResponse.error)) {
                            throw new ErrorCodeException(feedbackAttachmentBeanAppResponse.error);
                        }

                        return feedbackAttachmentBeanAppResponse.data;
                    }
                })
                .d(new n<Throwable, f_2<? extends FeedbackAttachmentBean>>() {
                    @Override
                    public f_2<? extends FeedbackAttachmentBean> b(Throwable throwable) {
                        // Upload failures get their own fallback message instead of the generic
                        // network error used elsewhere.
                        return ErrorHandler2.toErrorObservable(throwable, "上传图片失败，请重新上传");
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(rx.android.b.a_2.b())
                .a(new l<FeedbackAttachmentBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // The address lets the view mark the single failed image; other uploads
                        // keep running.
                        view.onImageUploadError(address, throwable.getMessage());
                    }

                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(FeedbackAttachmentBean feedbackAttachmentBean) {
                        view.onImageUploaded(address, feedbackAttachmentBean);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.b()) {
            subscriptions.c();
        }
    }

    @Override
    public void submitFeedback(FeedbackPost post) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.a(service.submitFeedback(post)
                .c(new n<AppResponse<SuccessDataBean>, SuccessDataBean>() {
                    @Override
                    public SuccessDataBean b(AppResponse<SuccessDataBean> successDataBeanAppResponse) {
                        if (!TextUtils.isEmpty(successDataBeanAppResponse.error)) {
                            throw new ErrorCodeException(successDataBeanAppResponse.error);
                        }

                        return successDataBeanAppResponse.data;
                    }
                })
                .d(new n<Throwable, f_2<? extends SuccessDataBean>>() {
                    @Override
                    public f_2<? extends SuccessDataBean> b(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(rx.android.b.a_2.b())
                .a(new l<SuccessDataBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        view.onFeedbackError(throwable.getMessage());
                    }

                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(SuccessDataBean successDataBean) {
                        view.onFeedbackSuccess();
                    }
                }));
    }

    /**
     * Builds the multipart map for one image file; the file is not checked for existence here.
     */
    private Map<String, b_2> buildImageParts(String address) {
        File imageFile = new File(address);

        Map parts = new HashMap<String, b_2>();
        b_2 widthBody = b_2.a(a_2.a("image/*"), imageFile);
        // the key carries the file name into the multipart part header
        parts.put("file\"; filename=\"" + imageFile.getName(), widthBody);

        return parts;
    }
}
