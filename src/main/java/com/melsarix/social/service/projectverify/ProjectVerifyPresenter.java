package com.melsarix.social.service.projectverify;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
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
 * Fetches verification status for a project and type and reports it on the main thread.
 */
public class ProjectVerifyPresenter extends BaseService implements ProjectVerifyView {

    private ProjectVerifyCallback view;

    private j_2 subscription8;

    public ProjectVerifyPresenter(Context context, ProjectVerifyCallback view) {
        super(context);
        this.view = view;
        subscription8 = new j_2();
    }

    @Override
    public void verifyProject(String projectId, String type) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscription8.a(service
                .getVerificationStatus(projectId, type)
                .c(new Func1<AppResponse<ProjectVerifyStatusBean>, ProjectVerifyStatusBean>() {
                    @Override
                    public ProjectVerifyStatusBean b(AppResponse<ProjectVerifyStatusBean> response) {
                        // A response with a non-empty error string is treated as a failure and
                        // never shown as a status.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .d(new Func1<Throwable, Observable<ProjectVerifyStatusBean>>() {
                    @Override
                    public Observable<ProjectVerifyStatusBean> b(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(AndroidSchedulers.b())
                .a(new l<ProjectVerifyStatusBean>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the throwable's message reaches the callback, which may be null.
                        view.showVerifyError(throwable.getMessage());
                    }

                    @Override
                    public void a(ProjectVerifyStatusBean statusBean) {
                        view.showVerifyStatus(statusBean);
                    }
                }));
    }

    /**
     * Unlike some presenters here, this does not call super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (subscription8 != null && !subscription8.b()) {
            subscription8.c();
        }
    }
}
