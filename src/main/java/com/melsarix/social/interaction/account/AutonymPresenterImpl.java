/*
 * Submits and loads the user's autonym attestation through direct API calls, each kept in one
 * CompositeSubscription. Both calls share the same pipeline: a response with a non-empty error
 * field becomes an ErrorCodeException, failures go through ErrorHandler2.networkError, work runs
 * on the io scheduler and results reach the view on the main thread. A submission also reports the
 * name and id number as collected personal info.
 */
package com.melsarix.social.interaction.account;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.editor.AutonymAttestationBean;
import com.melsarix.social.bean.account.editor.AutonymAttestationPostBean;
import com.melsarix.social.bean.compliance.CSReqSenseInfo;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import java.util.Arrays;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutonymPresenterImpl extends BasePresenter implements AutonymPresenter {

    private AutonymView view;
    /**
     * Collects both requests so they can be cancelled together.
     */
    private CompositeSubscription subscriptions;

    public AutonymPresenterImpl(Context context, AutonymView view) {
        super(context);
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    /**
     * An empty name or id number returns silently with no message; after that, the view decides
     * through isInputValid whether to go on.
     */
    @Override
    public void submitAutonym(final String name, final String idCode) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCode)) {
            return;
        }

        if (!view.isInputValid()) {
            return;
        }
        QschouApiService service = ApiClient.getDefault().getMainService();

        // The post bean's constructor takes the id number first and the name second.
        subscriptions.add(service.submitAutonymAttestation(new AutonymAttestationPostBean(idCode, name))
                .map(new Func1<AppResponse<AutonymAttestationPostBean>, AutonymAttestationPostBean>() {
                    @Override
                    public AutonymAttestationPostBean call(AppResponse<AutonymAttestationPostBean> result) {
                        if (!TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }
                        return result.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<AutonymAttestationPostBean>>() {
                    @Override
                    public Observable<AutonymAttestationPostBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<AutonymAttestationPostBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error's message is shown as is, so its text comes from the
                        // ErrorCodeException or from the network error handler.
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(AutonymAttestationPostBean autonymAttestationPostBean) {
                        view.showMessage("提交成功");
                        // onComplete tells the view that the submission went through.
                        view.onComplete();
                    }
                }));
        // These run right after the request is subscribed, not after it succeeds, so the name and
        // id number are reported even when the server rejects them.
        PersonalInfoCollector.collectIdCard(idCode);
        PersonalInfoCollector.uploadSenseInfoList(Arrays.asList(
                CSReqSenseInfo.from("name", "settings", name),
                CSReqSenseInfo.from("id_card", "settings", idCode)
        ));
    }

    /**
     * Shows loading first; both onError and onNext hide it, so either outcome clears the
     * indicator.
     */
    @Override
    public void loadAutonym() {
        view.showLoading();
        QschouApiService service = ApiClient.getDefault().getMainService();

        subscriptions.add(service.getAutonymAttestation()
                .map(new Func1<AppResponse<AutonymAttestationBean>, AutonymAttestationBean>() {
                    @Override
                    public AutonymAttestationBean call(AppResponse<AutonymAttestationBean> result) {
                        if (!TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }
                        return result.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<AutonymAttestationBean>>() {
                    @Override
                    public Observable<AutonymAttestationBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<AutonymAttestationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessage("查询失败");
                    }

                    @Override
                    public void onNext(AutonymAttestationBean autonymAttestationBean) {
                        view.hideLoading();
                        view.showAutonym(autonymAttestationBean);
                    }
                })
        );
    }
}
