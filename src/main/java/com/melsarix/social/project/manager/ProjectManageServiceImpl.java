package com.melsarix.social.project.manager;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.manager.bean.ProjectManageBean;
import com.melsarix.social.project.manager.bean.ProjectManageResBean;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;

import j.l;
import j.o.n;

import rx.schedulers.Schedulers;

public class ProjectManageServiceImpl extends BaseService implements ProjectManageDataSource {

    public ProjectManageServiceImpl(Context context) {
        super(context);
    }


    @Override
    public void performAction(String uuid, int stick, final ResultCallback<ProjectManageResBean> callback) {
        QschouApiService qschouApiService = ApiClient.getDefault().getMainService();
        // The mapping step turns a non-empty server error string into an ErrorCodeException, so a
        // response carrying an error never reaches onSuccess even if data is present.
        compositeSubscription.a(qschouApiService.getProjectManageState(uuid, stick)
                .c(new n<AppResponse<ProjectManageResBean>, ProjectManageResBean>() {
                    @Override
                    public ProjectManageResBean b(AppResponse<ProjectManageResBean> result) {
                        if (!TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }
                        return result.data;
                    }
                })
                .d(new n<Throwable, j.f_2<? extends ProjectManageResBean>>() {
                    @Override
                    public j.f_2<? extends ProjectManageResBean> b(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(rx.android.b.a_2.b())
                .a(new l<ProjectManageResBean>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.b(" ProjectManageServiceImpl loadProjectManageState " + e.getMessage());
                        // Callers receive only an int error code, never the throwable or its
                        // message.
                        callback.onError3(ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void a(ProjectManageResBean projectManageResBean) {
                        callback.onSuccess(projectManageResBean);
                    }
                }));
    }

    @Override
    public void loadManageBean(final String projectId, final String uid, final ResultCallback<ProjectManageBean> callback) {
        QschouApiService qschouApiService = ApiClient.getDefault().getMainService();
        // The uid parameter is not sent; only projectId goes to the request.
        compositeSubscription.a(qschouApiService.getProjectManageHeader(projectId)
                .c(new n<AppResponse<ProjectManageBean>, ProjectManageBean>() {
                    @Override
                    public ProjectManageBean b(AppResponse<ProjectManageBean> result) {
                        if (!TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }
                        return result.data;
                    }
                })
                .d(new n<Throwable, j.f_2<? extends ProjectManageBean>>() {
                    @Override
                    public j.f_2<? extends ProjectManageBean> b(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(rx.android.b.a_2.b())
                .a(new l<ProjectManageBean>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.b(" ProjectManageServiceImpl loadData " + e.getMessage());
                        callback.onError3(ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void a(ProjectManageBean projectManageBean) {
                        callback.onSuccess(projectManageBean);
                    }
                }));
    }

    @Override
    public void deleteProject(String projectId, String userId, final ResultCallback<Boolean> callback) {
        QschouApiService qschouApiService = ApiClient.getDefault().getMainService();
        // The user id is passed before the project id here, the reverse of this method's parameter
        // order.
        compositeSubscription.a(qschouApiService.closeProjectManage(userId, projectId)
                .c(new n<AppResponse, Boolean>() {
                    @Override
                    public Boolean b(AppResponse result) {
                        if (!TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }
                        // Success carries no payload, so onSuccess here always receives true.
                        return true;
                    }
                })
                .d(new n<Throwable, j.f_2<Boolean>>() {
                    @Override
                    public j.f_2<Boolean> b(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(rx.android.b.a_2.b())
                .a(new l<Boolean>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other two calls, this one logs without printing the stack
                        // trace.
                        Logger.b(" ProjectManageServiceImpl onDeleteProject " + e.getMessage());
                        callback.onError3(ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void a(Boolean aBoolean) {
                        callback.onSuccess(aBoolean);
                    }
                }));
    }


    /**
     * Exactly one of the two methods is called per request, after the subscription completes or
     * fails.
     */
    public interface ResultCallback<T> {
        void onSuccess(T data);

        void onError3(int errorCode);
    }
}
