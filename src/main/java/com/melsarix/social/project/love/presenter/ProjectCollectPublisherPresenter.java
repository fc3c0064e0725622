package com.melsarix.social.project.love.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.project.love.alert.ProjectMessageView;
import com.melsarix.social.project.love.bean.ProjectCollectPublisherPostBean;
import com.melsarix.social.util.ErrorHelper;

import rx.f_2;
import rx.schedulers.Schedulers;

public class ProjectCollectPublisherPresenter extends BaseInteraction implements ProjectCollectPublisherView {

    private ProjectMessageView view;

    public ProjectCollectPublisherPresenter(Context context, ProjectMessageView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void showPublisherPost(ProjectCollectPublisherPostBean postBean) {
        AppApiService service = ApiManager.getInstance().getApiService();
        subscriptions.a(
                service.collectPublisher(postBean)
                        .c(new rx.b.e_2<AppResponse<String>, String>() {
                            @Override
                            public String a(AppResponse<String> response) {
                                if (!TextUtils.isEmpty(response.error)) {
                                    throw new ErrorCodeException(response.error);
                                }
                                return response.data;
                            }
                        })
                        .d(new rx.b.e_2<Throwable, f_2<? extends String>>() {
                            @Override
                            public f_2<? extends String> a(Throwable throwable) {
                                return ErrorHelper.toErrorObservable(throwable);
                            }
                        })
                        .b(Schedulers.io())
                        .c(Schedulers.io())
                        .a(rx.android.b.a_2.a())
                        .b(new rx.l() {
                            @Override
                            public void W_() {

                            }

                            public void a(String msg) {
                                // 成功操作
                                view.showError(msg);
                            }

                            @Override
                            public void a(Throwable e) {
                                view.showMessage(e.getMessage());
                            }

                            @Override
                            public void a_(Object o) {
                                a((String) o);
                            }
                        })
        );
    }
}
