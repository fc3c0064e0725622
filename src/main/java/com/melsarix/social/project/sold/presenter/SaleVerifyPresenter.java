/*
 * Presenter that submits sale verification data for a project through the main API service and
 * reports the outcome to a SaleVerifyView. The request runs on an io scheduler, and results come
 * back on the Android main thread. A response with a non-empty error field is turned into an
 * ErrorCodeException. All failures then pass through ErrorHandler2.networkError before they reach
 * the view. Each subscription is added to the container inherited from BaseService.
 */
package com.melsarix.social.project.sold.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.JsonBase;
import com.melsarix.social.project.sold.bean.SaleVerifyPostBean;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SaleVerifyPresenter extends BaseService implements SaleVerifyContract {

    private SaleVerifyView view;

    public SaleVerifyPresenter(Context context,SaleVerifyView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void submitVerify(SaleVerifyPostBean saleVerifyPostBean,String project_id) {
        // The chain maps the response through checkResponse, swaps errors for ErrorHandler2's
        // observable, runs the call on Schedulers.io and observes on the main thread. Because of
        // that last step, both view callbacks run on the UI thread.
        Subscription subscription = ApiClient.getDefault()
                .getMainService()
                .submitSaleVerify(saleVerifyPostBean,project_id)
                .map(new Func1<JsonBase, JsonBase>() {

                    private JsonBase checkResponse(JsonBase response){
                        // An empty or null error string counts as success. Any other text becomes
                        // the ErrorCodeException message.
                        if(!TextUtils.isEmpty(response.error)){
                            throw new ErrorCodeException(response.error);
                        }
                        return response;
                    }

                    @Override
                    public JsonBase call(JsonBase jsonBase) {

                        return checkResponse(jsonBase);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends JsonBase>>() {
                    @Override
                    public Observable<? extends JsonBase> call(Throwable throwable) {
                        // Both server-reported errors from the map step and transport failures
                        // come here. What reaches onError depends on the observable ErrorHandler2
                        // returns.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonBase>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets only the message text of whatever error ErrorHandler2's
                        // observable emitted.
                        view.showError3(e.getMessage());
                    }

                    @Override
                    public void onNext(JsonBase jsonBase) {
                        // The view is called with null, so it gets no data from the response. Only
                        // the fact of success is passed on.
                        view.showSuccess(null);
                    }
                });
        this.subscription.add(subscription);
    }
}
