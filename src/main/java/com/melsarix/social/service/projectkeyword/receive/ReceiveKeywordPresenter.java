/*
 * Loads the share-keyword details for a project id from the main API service and hands the
 * resulting bean to a ReceiveKeywordCallback. The Rx chain turns a non-empty server error string
 * into an ErrorCodeException and routes failures through ErrorHandler2.networkError. It makes the
 * call on the io scheduler and delivers on the Android main thread. Only onNext reaches the
 * callback. Each request's subscription joins a shared SubscriptionList, which onDestroy
 * unsubscribes before calling BaseService's onDestroy.
 */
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

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceiveKeywordPresenter extends BaseService implements ReceiveKeywordView {

    private ReceiveKeywordCallback view;

    /**
     * Holds every loadReceiveKeyword subscription. Unsubscribing it cancels them together, and
     * RxJava's SubscriptionList unsubscribes anything added after that straight away.
     */
    private SubscriptionList receiveKeywordSubscription;

    public ReceiveKeywordPresenter(Context context, ReceiveKeywordCallback view) {
        super(context);
        this.view = view;
        receiveKeywordSubscription = new SubscriptionList();
    }

    @Override
    public void onDestroy() {
        // Skipped when the list is already unsubscribed, so a repeated onDestroy does nothing here
        // beyond the BaseService call.
        if (receiveKeywordSubscription != null && !receiveKeywordSubscription.isUnsubscribed()) {
            receiveKeywordSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void loadReceiveKeyword(String projectId) {
        // The service is looked up per call. The presenter stores no project id, so each call
        // stands alone.
        QschouApiService service = ApiClient.getDefault().getMainService();
        receiveKeywordSubscription.add(service
                .getShareKeywordInfo(projectId)
                .map(new Func1<AppResponse<ProjectReceiveKeywordBean>, ProjectReceiveKeywordBean>() {
                    @Override
                    public ProjectReceiveKeywordBean call(AppResponse<ProjectReceiveKeywordBean> response) {
                        // A null or empty error string passes. Anything else is thrown as an
                        // ErrorCodeException, which Rx turns into onError.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectReceiveKeywordBean>>() {
                    @Override
                    public Observable<? extends ProjectReceiveKeywordBean> call(Throwable throwable) {
                        // The Observable returned by ErrorHandler2 takes over from the failed
                        // stream.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectReceiveKeywordBean>() {

                    @Override
                    public void onNext(ProjectReceiveKeywordBean projectReceiveKeywordBean) {
                        // Runs on the main thread because of observeOn, so the callback can update
                        // views directly.
                        view.onLoadProjectSuccess(projectReceiveKeywordBean);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }));
    }
}
