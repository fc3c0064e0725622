package com.melsarix.social.service.projectkeyword.receive;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.keywords.ProjectReceiveKeywordBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import j.Observable;
import j.l;
import j.o.Func1;
import j.p.e.j_2;

import rx.android.b.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads keyword info for a project; only success is reported.
 */
public class ReceiveKeywordPresenter extends BaseService implements ReceiveKeywordView {

    private ReceiveKeywordCallback view;

    private j_2 subscription7;

    public ReceiveKeywordPresenter(Context context, ReceiveKeywordCallback view) {
        super(context);
        this.view = view;
        subscription7 = new j_2();
    }

    @Override
    public void onDestroy() {
        if (subscription7 != null && !subscription7.b()) {
            subscription7.c();
        }
        super.onDestroy();
    }

    @Override
    public void loadReceiveKeyword(String projectId) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        // A non-empty error string in the response becomes an ErrorCodeException here.
        subscription7.a(service
                .getShareKeywordInfo(projectId)
                .c(new Func1<AppResponse<ProjectReceiveKeywordBean>, ProjectReceiveKeywordBean>() {
                    @Override
                    public ProjectReceiveKeywordBean b(AppResponse<ProjectReceiveKeywordBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .d(new Func1<Throwable, Observable<? extends ProjectReceiveKeywordBean>>() {
                    @Override
                    public Observable<? extends ProjectReceiveKeywordBean> b(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(AndroidSchedulers.b())
                .a(new l<ProjectReceiveKeywordBean>() {

                    @Override
                    public void a(ProjectReceiveKeywordBean projectReceiveKeywordBean) {
                        view.onLoadProjectSuccess(projectReceiveKeywordBean);
                    }

                    @Override
                    public void a() {
                    }

                    // Errors are swallowed, so the callback gets no call at all when the request
                    // fails.
                    @Override
                    public void onError(Throwable throwable) {

                    }
                }));
    }
}
