/*
 * Fetches love-project data for a query and hands it to a LoveProjectView. loadLoveProject asks
 * the shared AppApiService for getLoveInfo and unwraps the AppResponse into its data. It then
 * subscribes a Subscriber that forwards a result to showLoveProject or a failure to showError.
 * Each resulting Subscription is passed to the shared subscription field, which release() later
 * acts on.
 */
package com.melsarix.social.service.loveproject;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.publish.love.LoveProjectBean;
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

public class LoveProjectPresenterImpl extends BaseComponent implements LoveProjectPresenter {

    private LoveProjectView view;
    /**
     * Created once in the constructor and given the Subscription of every load call, so it is
     * never null after construction.
     */
    private SubscriptionList subscription;

    public LoveProjectPresenterImpl(Context context, LoveProjectView view) {
        super(context);
        this.view = view;
        this.subscription = new SubscriptionList();
    }

    @Override
    public void loadLoveProject(String query) {
        AppApiService apiService = ApiManager.getInstance().getApiService();

        Subscription subscription = apiService.getLoveInfo(query).map(new Func1<AppResponse<LoveProjectBean>, LoveProjectBean>() {
            @Override
            public LoveProjectBean call(AppResponse<LoveProjectBean> loveProjectBeanAppResponse) {
                // A non-empty error string marks a server-reported failure; it is thrown as
                // ErrorCodeException instead of returning data.
                if (!TextUtils.isEmpty(loveProjectBeanAppResponse.error)) {
                    throw new ErrorCodeException(loveProjectBeanAppResponse.error);
                }
                return loveProjectBeanAppResponse.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<LoveProjectBean>>() {
            @Override
            public Observable<LoveProjectBean> call(Throwable t) {
                // Throwables are converted by ErrorHelper.toErrorObservable with no fallback
                // message, unlike the calls elsewhere that pass one.
                return ErrorHandler2.networkError(t);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LoveProjectBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The view gets the Throwable itself, not just its message.
                view.showError(e);
            }

            @Override
            public void onNext(LoveProjectBean o) {
                view.showLoveProject(o);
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
