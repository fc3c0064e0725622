package com.melsarix.social.service.question;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.question.ProjectQuestionBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import j.f_2;
import j.l;
import j.o.n;
import j.p.e.j_2;

import rx.android.b.a_2;
import rx.schedulers.Schedulers;

/**
 * 提问界面的服务层
 *
 * @see QuestionService
 */

public class QuestionPresenter extends BaseService implements QuestionService {

    private j_2 subscriptions = new j_2();
    private QuestionView view;

    public QuestionPresenter(Context context, QuestionView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && subscriptions.b()) {
            subscriptions.c();
        }
    }

    @Override
    public void submitQuestion(String uuid, String userUuid, ProjectQuestionBean questionObj) {
        QschouApiService mainService = ApiClient.getDefault().getMainService();

        // Each call adds a new request to subscriptions. A body whose error field is non-empty
        // becomes an ErrorCodeException, so it reaches onError instead of onSubmitSuccess.
        subscriptions.a(mainService.postProjectDoubt(uuid, userUuid, questionObj)
                .c(new n<AppResponse, AppResponse>() {
                    @Override
                    public AppResponse b(AppResponse response) {
                        // Failure is decided by the body's error field, even when the request
                        // itself succeeded. A null or empty error counts as success.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response;
                    }
                })
                .d(new n<Throwable, f_2<? extends AppResponse>>() {
                    @Override
                    public f_2<? extends AppResponse> b(Throwable throwable) {
                        // Errors thrown above and network errors both go through ErrorHandler2, so
                        // the view only ever sees a message string.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .b(Schedulers.io())
                .a(a_2.b())
                .a(new l<AppResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() can be null, and it is passed to the view unchanged.
                        view.onSubmitFailed(e.getMessage());
                    }

                    @Override
                    public void a(AppResponse response) {
                        // The response content is not forwarded; the view only learns that the
                        // submit succeeded.
                        view.onSubmitSuccess();
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

}
