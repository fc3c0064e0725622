package com.melsarix.social.project.love.verify;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.love.basic.ProjectShareView;
import com.melsarix.social.project.love.bean.ProjectCollectPublisherPostBean;
import com.melsarix.social.util.ErrorHandler2;

import j.f_2;
import j.l;
import j.o.n;

import rx.android.b.a_2;
import rx.schedulers.Schedulers;

/**
 * Posts publisher collection info and passes the returned share data to the view.
 */
public class ProjectCollectPublishPresenter extends BasePresenter implements CollectPublisherContract {
    private ProjectShareView view;

    public ProjectCollectPublishPresenter(Context context, ProjectShareView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void onPublisherPost(ProjectCollectPublisherPostBean params) {

        QschouApiService apiService = ApiClient.getDefault().getMainService();

        // Added to subscriptions so the request can be cancelled with the presenter.
        subscriptions.a(apiService.collectPublisher(params)
                .c(new n<AppResponse<String>, String>() {
                    @Override
                    public String b(AppResponse<String> response) {
                        // A non-empty error field is turned into an ErrorCodeException even when
                        // the response arrived, so it reaches onError.
                        if (!TextUtils.isEmpty(response.error)){
                            throw new ErrorCodeException(response.error);
                        } else {
                            return response.data;
                        }
                    }
                })
                .d(new n<Throwable, f_2<? extends String>>() {
                    @Override
                    public f_2<? extends String> b(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(a_2.b())
                .a(new l<String>() {

                    @Override
                    public void onError(Throwable ex) {
                       // The exception message is shown as is and may be null.
                       view.showMessage(ex.getMessage());
                    }

                    @Override
                    public void a(String s) {
                       view.showShare(s);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }
}
