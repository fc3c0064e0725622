/*
 * Drives a paged list of project proofs, and proof deletion, for a ProjectProveView.
 * setProjectQuery stores the query, and loadProveList requests a page using it together with the
 * cursor in nextPage. A "refresh" call restarts from an empty cursor, while any other result type
 * needs the cursor left by the previous page. deleteProve does not touch the paging state. Every
 * Subscription goes into one shared field that release() acts on.
 */
package com.melsarix.social.service.projectprove;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.prove.ProjectProveListBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.SubscriptionList;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProjectProvePresenterImpl extends BaseComponent implements ProjectProvePresenter {
    private ProjectProveView view;
    private SubscriptionList subscription;
    /**
     * Null until setProjectQuery is called; it is read when each page request is built, so a
     * change affects only later requests.
     */
    private String projectQuery;
    /**
     * Paging cursor: null before any load, reset to an empty string by "refresh", then set from
     * each successful response's next field.
     */
    private String nextPage;

    public ProjectProvePresenterImpl(Context context, ProjectProveView view) {
        super(context);
        this.view = view;
        this.subscription = new SubscriptionList();
    }

    @Override
    public void setProjectQuery(String query) {
        this.projectQuery = query;
    }

    @Override
    public void loadProveList(final String resultType) {
        // resultType must not be null, since equals is called on it; any value other than
        // "refresh" is treated as loading the next page.
        if (resultType.equals("refresh")) {
            this.nextPage = "";
        } else {
            // Example: a refresh whose response has next "p2" lets the following call request
            // "p2"; if that response's next is empty or null, the call after it stops here without
            // a request.
            if (TextUtils.isEmpty(nextPage)) {
                //没有更多数据了
                view.showError("", resultType);
                return;
            }
        }

        Subscription subscription = requestProveList().subscribe(new Subscriber<AppResponse<ProjectProveListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // nextPage is left unchanged on failure, so the same page can be requested again.
                view.showError(e.getMessage(), resultType);
            }

            @Override
            public void onNext(AppResponse<ProjectProveListBean> response) {
                // The cursor is stored before the view is called, so a load started from inside
                // showProveList already uses the new value.
                nextPage = response.next;
                view.showProveList(response.data, resultType);
            }
        });

        this.subscription.add(subscription);
    }

    /**
     * Returns the whole AppResponse rather than its data, so that loadProveList can read the next
     * cursor; projectQuery and nextPage are read when this method runs.
     */
    private Observable<AppResponse<ProjectProveListBean>> requestProveList() {
        return ApiManager.getInstance().getApiService().getProveList(this.projectQuery, this.nextPage).map(new Func1<AppResponse<ProjectProveListBean>, AppResponse<ProjectProveListBean>>() {
            @Override
            public AppResponse<ProjectProveListBean> call(AppResponse<ProjectProveListBean> response) {
                if (!TextUtils.isEmpty(response.error))
                    throw new ErrorCodeException(response.error);
                else
                    return response;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<AppResponse<ProjectProveListBean>>>() {
            @Override
            public Observable<AppResponse<ProjectProveListBean>> call(Throwable t) {
                return ErrorHandler2.networkError(t);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void deleteProve(String token, String projectId, String proveId) {
        AppApiService apiService = ApiManager.getInstance().getApiService();

        // The body is used only for its error field; on success the value is simply true.
        Subscription subscription = apiService.deleteProve(token, projectId, proveId).map(new Func1<AppResponse, Boolean>() {

            @Override
            public Boolean call(AppResponse response) {
                if (!TextUtils.isEmpty(response.error)) {
                    throw new ErrorCodeException(response.error);
                } else {
                    return true;
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Throwable t) {
                // The fixed text 删除失败，请重试 is given to ErrorHelper along with the Throwable.
                return ErrorHandler2.toErrorObservable(t, "删除失败，请重试");
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showDeleteError(e.getMessage());
            }

            @Override
            public void onNext(Boolean response) {
                view.showDeleteSuccess();
            }
        });

        this.subscription.add(subscription);
    }

    @Override
    public void release() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
