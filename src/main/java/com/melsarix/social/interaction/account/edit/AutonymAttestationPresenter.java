/*
 * Submits the user's name and ID number for real-name attestation and loads the stored
 * attestation, both through AppApiService, and reports to AutonymAttestationView. The two requests
 * share one chain shape. A response with non-empty error text becomes an ErrorCodeException, every
 * Throwable is passed to ErrorHandler2.networkError, and the handlers then update the view. A
 * successful submit ends with finishView, whereas a successful load fills the screen through
 * showAttestation.
 */
package com.melsarix.social.interaction.account.edit;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.editor.AutonymAttestationBean;
import com.melsarix.social.bean.account.editor.AutonymAttestationPostBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AutonymAttestationPresenter extends BaseInteraction implements AutonymAttestationActions {

    private AutonymAttestationView view;
    private CompositeSubscription subscriptions;

    public AutonymAttestationPresenter(Context context, AutonymAttestationView view) {
        super(context);
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void submitAttestation(String name, String idNumber) {
        // Both fields must be non-empty. If either is empty or null, the method returns without
        // making a request and without telling the user.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idNumber)) {
            AppApiService apiService = ApiManager.getInstance().getApiService();
            // The post bean takes the ID number first and the name second, the reverse of this
            // method's parameter order.
            subscriptions.add(apiService.submitAutonymVerify(new AutonymAttestationPostBean(idNumber, name))
                    .map(new rx.functions.Func1<AppResponse<AutonymAttestationPostBean>, AutonymAttestationPostBean>() {
                        @Override
                        public AutonymAttestationPostBean call(AppResponse<AutonymAttestationPostBean> autonymAttestationBeanAppResponse) {
                            // Only non-empty error text counts as failure; a null or "" error lets
                            // the data through.
                            if (!TextUtils.isEmpty(autonymAttestationBeanAppResponse.error)) {
                                throw new ErrorCodeException(autonymAttestationBeanAppResponse.error);
                            }
                            return autonymAttestationBeanAppResponse.data;
                        }
                    })
                    .onErrorResumeNext(new rx.functions.Func1<Throwable, Observable<AutonymAttestationPostBean>>() {
                        @Override
                        public Observable<AutonymAttestationPostBean> call(Throwable error) {
                            return ErrorHandler2.networkError(error);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AutonymAttestationPostBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Shows e.getMessage() as it is, with no fixed fallback text when the
                            // throwable has no message.
                            view.showMessage(e.getMessage());
                        }

                        @Override
                        public void onNext(AutonymAttestationPostBean autonymAttestationPostBean) {
                            // Shows "submitted successfully" and calls finishView. The returned
                            // bean is not read.
                            view.showMessage("提交成功");
                            view.finishView();

                        }
                    }));
        } else {
            return;
        }
    }

    /**
     * Calls showEmptyState before the request. Both handlers call showNetworkError first, then
     * either show a "query failed" message or pass the loaded bean to showAttestation.
     */
    @Override
    public void loadAttestation() {
        view.showEmptyState();
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.getAutonymAttestation()
                .map(new rx.functions.Func1<AppResponse<AutonymAttestationBean>, AutonymAttestationBean>() {
                    @Override
                    public AutonymAttestationBean call(AppResponse<AutonymAttestationBean> autonymAttestationBeanAppResponse) {
                        if (!TextUtils.isEmpty(autonymAttestationBeanAppResponse.error)) {
                            throw new ErrorCodeException(autonymAttestationBeanAppResponse.error);
                        }
                        return autonymAttestationBeanAppResponse.data;
                    }
                })
                .onErrorResumeNext(new rx.functions.Func1<Throwable, Observable<AutonymAttestationBean>>() {
                    @Override
                    public Observable<AutonymAttestationBean> call(Throwable error) {
                        return ErrorHandler2.networkError(error);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AutonymAttestationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        view.showMessage("查询失败");
                    }

                    @Override
                    public void onNext(AutonymAttestationBean autonymAttestationBean) {
                        view.showNetworkError();
                        view.showAttestation(autonymAttestationBean);
                    }
                }));


    }
}
