/*
 * Loads a project's spot-check verify status and hands it to a ProjectVerifyView. loadVerifyStatus
 * passes both ids to getVerifyStatus on the shared AppApiService and unwraps the AppResponse into
 * a ProjectVerifyStatusBean. A Subscriber then calls showVerifyStatus with the bean, or showError
 * with the failure message. All Subscriptions are kept in one field that release() acts on.
 */
package com.melsarix.social.service.projectverify;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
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

public class ProjectVerifyPresenterImpl extends BaseComponent implements ProjectVerifyPresenter {
    private ProjectVerifyView view;
    /**
     * Created in the constructor and given each Subscription from loadVerifyStatus.
     */
    private SubscriptionList subscription;

    public ProjectVerifyPresenterImpl(Context context, ProjectVerifyView view) {
        super(context);
        this.view = view;
        this.subscription = new SubscriptionList();
    }

    @Override
    public void loadVerifyStatus(String id, String projectId) {
        AppApiService apiService = ApiManager.getInstance().getApiService();

        // Both ids are sent in the given order: id first, then projectId.
        Subscription subscription = apiService.getVerifyStatus(id, projectId).map(new Func1<AppResponse<ProjectVerifyStatusBean>, ProjectVerifyStatusBean>() {
            @Override
            public ProjectVerifyStatusBean call(AppResponse<ProjectVerifyStatusBean> response) {
                // A non-empty error string is thrown as ErrorCodeException, so response.data is
                // only returned when the server reported no error.
                if (!TextUtils.isEmpty(response.error)) {
                    throw new ErrorCodeException(response.error);
                } else {

                    return response.data;
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<ProjectVerifyStatusBean>>() {
            @Override
            public Observable<ProjectVerifyStatusBean> call(Throwable throwable) {
                // Called with no fallback message, unlike the keyword and delete flows.
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProjectVerifyStatusBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the message text is forwarded, and it can be null when the Throwable
                // carries none.
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(ProjectVerifyStatusBean o) {
                view.showVerifyStatus(o);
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
