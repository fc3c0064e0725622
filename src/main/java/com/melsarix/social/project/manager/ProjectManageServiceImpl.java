/*
 * Calls the main API service for three project-management requests and reports each result through
 * a ResultCallback. Every request follows the same RxJava 1 chain. A response whose error string
 * is non-empty is turned into an ErrorCodeException, and any failure is passed to
 * ErrorHandler2.networkError to recover. The work subscribes on the io scheduler and delivers on
 * the Android main thread. Each Subscription is added to the subscription field inherited from
 * BaseService. Only onNext and onError reach the caller; completion is never forwarded.
 */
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

import rx.Subscriber;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

public class ProjectManageServiceImpl extends BaseService implements ProjectManageDataSource {

    public ProjectManageServiceImpl(Context context) {
        super(context);
    }


    @Override
    public void performAction(String uuid, int stick, final ResultCallback<ProjectManageResBean> callback) {
        // The API service is looked up from the shared default client on each call rather than
        // being held in a field.
        QschouApiService qschouApiService = ApiClient.getDefault().getMainService();
        // The returned Subscription goes into the inherited subscription field together with every
        // other request this service starts.
        subscription.add(qschouApiService.getProjectManageState(uuid, stick)
                .map(new Func1<AppResponse<ProjectManageResBean>, ProjectManageResBean>() {
                    @Override
                    public ProjectManageResBean call(AppResponse<ProjectManageResBean> result) {
                        // A non-empty error string marks a failed response even when the transport
                        // succeeded; throwing here sends it down the same error path as network
                        // failures.
                        if (!TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }
                        // The data object is passed on as it is, so a response carrying no data
                        // reaches onSuccess as null.
                        return result.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends ProjectManageResBean>>() {
                    @Override
                    public rx.Observable<? extends ProjectManageResBean> call(Throwable throwable) {
                        // Every upstream failure, whether from the network or from the
                        // ErrorCodeException above, is given to ErrorHandler2.networkError, and
                        // the observable it returns replaces the failed stream.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectManageResBean>() {
                    // Left empty, so the callback hears only onSuccess or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.logDebug(" ProjectManageServiceImpl loadProjectManageState " + e.getMessage());
                        // ErrorHandler2.getErrorCode reduces the throwable to the int the callback
                        // accepts; because of observeOn this runs on the main thread.
                        callback.onError(ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void onNext(ProjectManageResBean projectManageResBean) {
                        // Delivered on the Android main thread, so the callback may update views
                        // directly.
                        callback.onSuccess(projectManageResBean);
                    }
                }));
    }

    @Override
    public void loadManageBean(final String projectId, final String uid, final ResultCallback<ProjectManageBean> callback) {
        QschouApiService qschouApiService = ApiClient.getDefault().getMainService();
        subscription.add(qschouApiService.getProjectManageHeader(projectId)
                .map(new Func1<AppResponse<ProjectManageBean>, ProjectManageBean>() {
                    @Override
                    public ProjectManageBean call(AppResponse<ProjectManageBean> result) {
                        // This is the same error-string check as in performAction; a non-empty
                        // value aborts the map with ErrorCodeException.
                        if (!TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }
                        return result.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends ProjectManageBean>>() {
                    @Override
                    public rx.Observable<? extends ProjectManageBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectManageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.logDebug(" ProjectManageServiceImpl loadData " + e.getMessage());
                        // Failures arrive here as an int code, never as the raw throwable.
                        callback.onError(ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void onNext(ProjectManageBean projectManageBean) {
                        callback.onSuccess(projectManageBean);
                    }
                }));
    }

    @Override
    public void deleteProject(String projectId, String userId, final ResultCallback<Boolean> callback) {
        QschouApiService qschouApiService = ApiClient.getDefault().getMainService();
        subscription.add(qschouApiService.closeProjectManage(userId, projectId)
                .map(new Func1<AppResponse, Boolean>() {
                    @Override
                    public Boolean call(AppResponse result) {
                        // The raw AppResponse is read only for its error field; any data it
                        // carries is ignored.
                        if (!TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }
                        // Any response without an error string becomes true.
                        return true;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<Boolean>>() {
                    @Override
                    public rx.Observable<Boolean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logDebug(" ProjectManageServiceImpl onDeleteProject " + e.getMessage());
                        // This path logs the message only and prints no stack trace, unlike the
                        // other two requests.
                        callback.onError(ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        callback.onSuccess(aBoolean);
                    }
                }));
    }


    /**
     * Result shape shared by all three requests: one value on success, or an int code from
     * ErrorHandler2.getErrorCode on failure.
     */
    public interface ResultCallback<T> {
        void onSuccess(T data);

        void onError(int errorCode);
    }
}
