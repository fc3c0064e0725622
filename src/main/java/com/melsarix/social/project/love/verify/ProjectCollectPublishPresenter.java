/*
 * Sends a ProjectCollectPublisherPostBean to the main API service's collectPublisher call and
 * shows the outcome on a ProjectShareView. The request runs on the io scheduler and its result is
 * delivered on the Android main thread. A response with a non-empty error field becomes an
 * ErrorCodeException, otherwise its data string goes to showShare. The subscription is added to
 * the inherited subscriptions collection.
 */
package com.melsarix.social.project.love.verify;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.love.basic.ProjectShareView;
import com.melsarix.social.project.love.bean.ProjectCollectPublisherPostBean;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectCollectPublishPresenter extends BasePresenter implements CollectPublisherContract {
    private ProjectShareView view;

    public ProjectCollectPublishPresenter(Context context, ProjectShareView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void onPublisherPost(ProjectCollectPublisherPostBean params) {

        QschouApiService apiService = ApiClient.getDefault().getMainService();

        subscriptions.add(apiService.collectPublisher(params)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        // TextUtils.isEmpty treats null and "" alike, so only a non-empty error
                        // string fails the call; a response with no error but null data reaches
                        // onNext with null.
                        if (!TextUtils.isEmpty(response.error)){
                            throw new ErrorCodeException(response.error);
                        } else {
                            return response.data;
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        // Every upstream failure, including the ErrorCodeException thrown above,
                        // is replaced by the Observable that ErrorHandler2.networkError returns,
                        // so onError sees only what that observable emits.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onError(Throwable ex) {
                       // Runs on the main thread because of observeOn, so the view can be updated
                       // here directly.
                       view.showMessage(ex.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                       view.showShare(s);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
