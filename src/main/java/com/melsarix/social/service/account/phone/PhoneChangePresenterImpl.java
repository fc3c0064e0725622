/*
 * Runs the phone-number change against the app API. One call asks the server to send a
 * verification code, and a second commits the new number with the code the user typed. Each builds
 * a request body and sends it on an io thread. A non-empty error field becomes ErrorCodeException,
 * failures go through ErrorHandler2, and the result is reported to the view on the main thread. The
 * two steps share no state here, so the caller passes the number and country code again to
 * changePhone. Requests are collected in a SubscriptionList.
 */
package com.melsarix.social.service.account.phone;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.phone.PhoneChangeCodeBean;
import com.melsarix.social.bean.account.phone.PhoneChangeCommitBean;
import com.melsarix.social.bean.account.phone.PhoneChangeSuccessBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.JsonBase;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class PhoneChangePresenterImpl extends BaseComponent implements PhoneChangePresenter {
    private PhoneChangeView view;
    /**
     * Collects request subscriptions so they can be cancelled as a group.
     */
    private SubscriptionList subscriptions;

    public PhoneChangePresenterImpl(Context context, PhoneChangeView view) {
        super(context);
        this.view = view;
        this.subscriptions = new SubscriptionList();
    }

    /**
     * type is forwarded unchanged to the server; its values are not checked here.
     */
    @Override
    public void requestVerifyCode(String phoneNumber, String type, String countryCode) {
        PhoneChangeCodeBean body = buildCodeBean(phoneNumber, type, countryCode);
        if (body == null) {
            view.onCodeError("参数错误");
            return;
        }

        AppApiService service = ApiManager.getInstance().getApiService();
        Subscription subscription = service.sendPhoneVerifyCode(body)
                .map(new Func1<JsonBase, Boolean>() {
                    @Override
                    public Boolean call(JsonBase jsonBase) {
                        // This response is a plain JsonBase with no data, so success is reduced to
                        // true and only its arrival matters.
                        if (!TextUtils.isEmpty(jsonBase.error)) {
                            throw new ErrorCodeException(jsonBase.error);
                        }
                        return true;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Throwable throwable) {
                        // Any failure, including the ErrorCodeException thrown above, is turned by
                        // ErrorHandler2 into what reaches onError.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onCodeError(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Tells the view only that the request went through; nothing from the
                        // reply is passed on.
                        view.onCodeSent();
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * No local validation happens: the number, code and country code go to the server as given,
     * and any failure reaches onPhoneChangeError.
     */
    @Override
    public void changePhone(String phoneNumber, String verifyCode, String countryCode) {
        PhoneChangeCommitBean body = buildCommitBean(phoneNumber, verifyCode, countryCode);

        AppApiService service = ApiManager.getInstance().getApiService();
        Subscription subscription = service.commitPhoneChange(body)
                .map(new Func1<AppResponse<PhoneChangeSuccessBean>, PhoneChangeSuccessBean>() {
                    @Override
                    public PhoneChangeSuccessBean call(AppResponse<PhoneChangeSuccessBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PhoneChangeSuccessBean>>() {
                    @Override
                    public Observable<PhoneChangeSuccessBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhoneChangeSuccessBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onPhoneChangeError(e.getMessage());
                    }

                    @Override
                    public void onNext(PhoneChangeSuccessBean phoneChangeSuccessBean) {
                        // The number shown is the one the server returned in its reply, not the
                        // argument passed to changePhone.
                        view.onPhoneChanged(phoneChangeSuccessBean.phone);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Copies the three arguments into the commit body unchanged; here the country code goes into a
     * field named countryCode.
     */
    private PhoneChangeCommitBean buildCommitBean(String phoneNumber, String verifyCode, String countryCode) {
        PhoneChangeCommitBean body = new PhoneChangeCommitBean();
        body.phone = phoneNumber;
        body.verifyCode = verifyCode;
        body.countryCode = countryCode;

        return body;
    }

    /**
     * The code request stores the country code in a field named country, whereas the commit body
     * calls it countryCode, so each builder maps it separately.
     */
    private PhoneChangeCodeBean buildCodeBean(String phoneNumber, String type, String countryCode) {
        PhoneChangeCodeBean body = new PhoneChangeCodeBean();
        body.phone = phoneNumber;
        body.type = type;
        body.country = countryCode;

        return body;
    }
}
