/*
 * Sends favorite and unfavorite requests for one project and reports the outcome to a FavoriteView
 * on the main thread. setProjectUuid must be called before addFavorite or cancelFavorite; without
 * an id they fail at once and make no request. Each request turns an AppResponse carrying an error
 * string into an ErrorCodeException and passes failures through ErrorHandler2.networkError. Add
 * and cancel requests are kept in one SubscriptionList, which onDestroy unsubscribes. The local
 * favorite flag changes only through setFavorite, which the success callbacks call.
 */
package com.melsarix.social.service.favorite;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.favorite.ProjectFavoriteBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.detail.base.ProjectFavoriteStateBean;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoritePresenterImpl extends BaseService implements FavoritePresenter {

    /**
     * Sent with every request. A null or empty value makes addFavorite and cancelFavorite report
     * an error without calling the server, while getFavoriteState passes it on unchecked.
     */
    private String projectUuid;
    /**
     * Local copy of the mark: set true only after the server answers follow true, and false only
     * after a successful cancel.
     */
    private boolean favorite; // default no favorite

    private FavoriteView view;
    /**
     * Holds every add and cancel request so onDestroy can stop them; getFavoriteState results go
     * to the caller and are not held here.
     */
    private SubscriptionList subscriptions;

    public FavoritePresenterImpl(Context context, FavoriteView view) {
        super(context);
        this.view = view;
        subscriptions = new SubscriptionList();
        favorite = false;
    }

    @Override
    public void setProjectUuid(String projectUuid) {
        this.projectUuid = projectUuid;
    }

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public void cancelFavorite(){
        // TextUtils.isEmpty catches both null and empty, so neither reaches the API.
        if(TextUtils.isEmpty(projectUuid)){
            view.onCancelFavoriteError("project uuid is null");
            return;
        }
        QschouApiService mainService = ApiClient.getDefault().getMainService();
        // The request runs on the IO scheduler and its results arrive on the Android main thread,
        // so the view callbacks below may update UI.
        subscriptions.add(mainService.unfavoriteProject(projectUuid).map(new Func1<AppResponse<ProjectFavoriteBean>, Boolean>() {
            @Override
            public Boolean call(AppResponse<ProjectFavoriteBean> projectFavoriteBeanAppResponse) {
                // The server can answer normally but still carry an error string; throwing here
                // sends that case down the onError path.
                if(!TextUtils.isEmpty(projectFavoriteBeanAppResponse.error)){
                    throw new ErrorCodeException(projectFavoriteBeanAppResponse.error);
                }
                // A response without an error counts as success; the payload is not read.
                return true;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Throwable throwable) {
                // ErrorHandler2 supplies the replacement Observable, so it decides what reaches
                // the subscriber below.
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onError(Throwable e) {
                // getMessage may be null for exceptions that carry no message.
                view.onCancelFavoriteError(e.getMessage());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // The view is told before the flag is cleared, so isFavorite still returns true
                // inside onCancelFavoriteSuccess.
                view.onCancelFavoriteSuccess();
                FavoritePresenterImpl.this.setFavorite(false);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }


    @Override
    public void setFavorite(boolean favorite){
        this.favorite = favorite;
    }


    @Override
    public void addFavorite(){
        if(TextUtils.isEmpty(projectUuid)){
            view.onAddFavoriteError("project uuid is null");
            return;
        }
        QschouApiService mainService = ApiClient.getDefault().getMainService();
        subscriptions.add(mainService.favoriteProject(projectUuid).map(new Func1<AppResponse<ProjectFavoriteBean>, Boolean>() {
            @Override
            public Boolean call(AppResponse<ProjectFavoriteBean> projectFavoriteBeanAppResponse) {
                if(!TextUtils.isEmpty(projectFavoriteBeanAppResponse.error)) {
                    throw new ErrorCodeException(projectFavoriteBeanAppResponse.error);
                }
                // Unlike cancel, the result comes from the payload's follow field, so a server
                // answer of false reaches onNext rather than onError.
                return projectFavoriteBeanAppResponse.data.follow;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onAddFavoriteError(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true follow marks the project; false is shown to the view as a
                        // fixed network-error message.
                        if(aBoolean) {
                            // Here the flag is set before the view is told, the reverse of cancel,
                            // so isFavorite is already true inside onAddFavoriteSuccess.
                            FavoritePresenterImpl.this.setFavorite(true);
                            view.onAddFavoriteSuccess();
                        }else{
                            view.onAddFavoriteError("网络错误,请稍后重试");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public Observable<ProjectFavoriteStateBean> getFavoriteState(){
        // Builds the same error-mapping and scheduler chain as add and cancel but returns it
        // without subscribing. The caller must subscribe and unsubscribe it, since it is not added
        // to subscriptions, and the local favorite flag is not updated from its result.
        return ApiClient.getDefault().getMainService().getProjectFavoriteState(projectUuid)
                .map(
                new Func1<AppResponse<ProjectFavoriteStateBean>, ProjectFavoriteStateBean>() {
                    @Override
                    public ProjectFavoriteStateBean call(
                            AppResponse<ProjectFavoriteStateBean> projectFavoriteStateBeanAppResponse) {
                        if (!TextUtils.isEmpty(projectFavoriteStateBeanAppResponse.error)) {
                            throw new ErrorCodeException(
                                    projectFavoriteStateBeanAppResponse.error);
                        }
                        return projectFavoriteStateBeanAppResponse.data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<ProjectFavoriteStateBean>>() {
            @Override
            public Observable<ProjectFavoriteStateBean> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public void onDestroy() {
        // The guard makes a second call do nothing; once unsubscribed, the list cancels at once
        // any request later added to it.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
