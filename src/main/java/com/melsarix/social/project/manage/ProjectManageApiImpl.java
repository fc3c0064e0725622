/*
 * Requests a project's management state from the main API service with RxJava and reports the
 * outcome to a ResultCallback on the Android main thread. The response envelope is unwrapped, and
 * a non-empty error string is turned into an ApiException. Any failure reaches the callback as an
 * integer code obtained from ErrorHandler2. The subscription is added to the inherited
 * subscription collection.
 */
package com.melsarix.social.project.manage;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.exception.ApiException;
import com.melsarix.social.project.manager.bean.ProjectManageResBean;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProjectManageApiImpl extends BaseService implements ProjectManageApi {
    public ProjectManageApiImpl(Context context) {
        super(context);
    }

    @Override
    public void requestProjectManage(String uuid, int shareStatus, ResultCallback<ProjectManageResBean> callback) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        // The request runs on the io scheduler and unsubscription also happens there. Results and
        // errors are observed on the main thread, so callback code may touch views.
        subscription.add(service.getProjectManageState(uuid, shareStatus)
                        .map(new Func1<AppResponse<ProjectManageResBean>, ProjectManageResBean>() { //结果转换
                            @Override
                            public ProjectManageResBean call(AppResponse<ProjectManageResBean> res) {
                                // A non-empty error string wins even if data is also set. When
                                // error is empty or null, data is returned as it is and may be
                                // null.
                                if (!TextUtils.isEmpty(res.error)) {
                                    throw new ApiException(res.error);
                                }
                                return res.data;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectManageResBean>>() {
                            @Override
                            public Observable<? extends ProjectManageResBean> call(Throwable throwable) {
                                return ErrorHandler2.networkError(throwable); //把网络异常转换成对应的错误类型
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ProjectManageResBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The callback gets only the integer code from ErrorHandler2; the
                        // throwable itself is only printed.
                        callback.onError2(ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void onNext(ProjectManageResBean userBean) {
                        callback.onSuccess(userBean);
                    }
                })
        );
    }

    /**
     * Two-outcome callback. In ProjectManageApiImpl, onSuccess runs once per emitted item and
     * onError2 runs on failure, both on the main thread.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onError2(int errorCode);
    }
}
