package com.melsarix.social.interaction.account.certify;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.certify.CertifyPostBean;
import com.melsarix.social.bean.account.user.UserCertifyBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * Submits the investor certification (name, id number and the chosen type) and tells the view
 * when it went through; destroy unsubscribes.
 */
public class AuthPresenterImpl extends BasePresenter implements AuthPresenter {

    private AuthView view;
    private SubscriptionList subscriptions;
    private String certifyType;

    public AuthPresenterImpl(Context context, AuthView view) {
        super(context);
        this.view = view;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void setCertifyType(String type) {
        this.certifyType = type;
    }

    @Override
    public void certify(String name, String idNumber) {
        CertifyPostBean bean = new CertifyPostBean();
        bean.realName = name;
        bean.certNo = idNumber;
        bean.type = certifyType;
        view.showLoading();
        AppApiService apiService = ApiManager.getInstance().getApiService();
        Subscription subscription = apiService.submitUserCertify(bean)
                .map(new Func1<AppResponse<UserCertifyBean>, UserCertifyBean>() {
                    @Override
                    public UserCertifyBean call(AppResponse<UserCertifyBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends UserCertifyBean>>() {
                    @Override
                    public Observable<? extends UserCertifyBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "认证失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserCertifyBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(UserCertifyBean certifyBean) {
                        view.hideLoading();
                        view.onAuthSubmitFinished();
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void destroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
