/*
 * Manages a project's proof material: it pages through the prove list and deletes single entries,
 * reporting each outcome to a ProjectProveCallback. Paging is stateful. setProjectId must run
 * before loadProveList, a "refresh" load clears the page cursor, and each successful page stores
 * the server's next cursor for the following load. Both operations run on the io scheduler and
 * observe on the Android main thread. Both turn a non-empty server error string into an
 * ErrorCodeException and add their subscription to one SubscriptionList, which onDestroy
 * unsubscribes.
 */
package com.melsarix.social.service.projectprove;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.prove.ProjectProveListBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectProvePresenter extends BaseService implements ProjectProveView {

    private ProjectProveCallback view;

    /**
     * Shared by list and delete requests, so onDestroy cancels both kinds together.
     */
    private SubscriptionList proveSubscription;

    /**
     * Paging cursor sent with each list request. It is "" after a refresh, then takes the next
     * value of the last successful response. Empty means no further page.
     */
    private String nextPage;
    /**
     * Used only by list requests. deleteProve takes its project id as an argument instead.
     */
    private String projectId;

    public ProjectProvePresenter(Context context, ProjectProveCallback view) {
        super(context);
        this.view = view;
        proveSubscription = new SubscriptionList();
    }

    /**
     * Builds the list request but does not start it. projectId and nextPage are read now, so both
     * must be set first. Subscribing happens in loadProveList.
     */
    private Observable<AppResponse<ProjectProveListBean>> createProveListRequest() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        Observable<AppResponse<ProjectProveListBean>> observable = service.getProjectProveList(projectId, nextPage)
                .map(new Func1<AppResponse<ProjectProveListBean>, AppResponse<ProjectProveListBean>>() {
                    @Override
                    public AppResponse<ProjectProveListBean> call(AppResponse<ProjectProveListBean> response) {
                        // A null or empty error string passes. A non-empty one is thrown as an
                        // ErrorCodeException, which Rx turns into onError.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        // The whole response is kept, not just data, so its next cursor is still
                        // available to the subscriber.
                        return response;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<AppResponse<ProjectProveListBean>>>() {
                    @Override
                    public Observable<AppResponse<ProjectProveListBean>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    @Override
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public void deleteProve(String projectId, String proveId, String action) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        proveSubscription.add(service
                .deleteProve(projectId, proveId, action)
                .map(new Func1<AppResponse, Boolean>() {
                    @Override
                    public Boolean call(AppResponse appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        // The response body is discarded. Reaching this line only means the server
                        // reported no error.
                        return true;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Throwable throwable) {
                        // The fixed Chinese text is handed to ErrorHandler2 with the throwable.
                        // The view later receives whatever getMessage returns.
                        return ErrorHandler2.toErrorObservable(throwable, "删除失败，请重试");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showDeleteError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.showDeleteSuccess();
                    }
                }));
    }

    @Override
    public void loadProveList(String type) {
        // Any type other than "refresh" is treated as a next-page load. Example: after a page
        // whose next was "", a "more" load stops below without a request.
        if (type.equals("refresh")) {
            // Clearing the cursor makes the request fetch from the start of the list.
            nextPage = "";
        } else {
            // no further page to load
            if (TextUtils.isEmpty(nextPage)) {
                // Reported through the list error callback with an empty message, and no network
                // request is made.
                view.showProveListError("", type);
                return;
            }
        }
        // The anonymous subscriber captures type, so each callback reports which load it answers.
        // Earlier requests still in flight keep running.
        proveSubscription.add(createProveListRequest().subscribe(new Subscriber<AppResponse<ProjectProveListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.showProveListError(throwable.getMessage(), type);
            }

            @Override
            public void onNext(AppResponse<ProjectProveListBean> projectProveListBeanAppResponse) {
                // The cursor is stored before the view sees the page, so a load started from
                // showProveList already uses the new value. A null or empty next ends paging until
                // the next refresh.
                nextPage = projectProveListBeanAppResponse.next;
                view.showProveList(projectProveListBeanAppResponse.data, type);
            }
        }));
    }

    @Override
    public void onDestroy() {
        // Cancels every list and delete request still running. A repeat call is skipped by the
        // isUnsubscribed check.
        if (proveSubscription != null && !proveSubscription.isUnsubscribed()) {
            proveSubscription.unsubscribe();
        }
    }
}
