/*
 * Sends phone-number change requests to the server and reports outcomes to the PhoneChangeView
 * given at construction. Each public method packs its arguments into a request bean and runs one
 * call on an IO thread. It turns a non-empty error text into an ErrorCodeException and lets
 * ErrorHandler2.networkError handle any failure. The result is delivered to the view on the
 * Android main thread. Both kinds of request collect in one SubscriptionList.
 */
package com.melsarix.social.service.phone;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.phone.PhoneChangeCodeBean;
import com.melsarix.social.bean.account.phone.PhoneChangeCommitBean;
import com.melsarix.social.bean.account.phone.PhoneChangeSuccessBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.JsonBase;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.schedulers.Schedulers;

public class PhoneChangeService extends BaseService implements PhoneChangePresenter {
    private PhoneChangeView view;

    /**
     * Unsubscribing this list cancels every pending request of either kind; after that, any
     * request added to it is cancelled at once.
     */
    private SubscriptionList subscriptions;

    public PhoneChangeService(Context context, PhoneChangeView view) {
        super(context);
        this.view = view;
        this.subscriptions = new SubscriptionList();
    }

    /**
     * Copies the arguments unchanged into a fresh code-request bean; nothing is validated or
     * trimmed here.
     */
    private PhoneChangeCodeBean buildCodeRequest(String phone, String type, String nationCode) {
        PhoneChangeCodeBean postBean = new PhoneChangeCodeBean();
        postBean.phone = phone;
        postBean.type = type;
        // The nation code travels as country in this bean but as countryCode in the bean built by
        // buildChangeRequest.
        postBean.country = nationCode;
        return postBean;
    }

    @Override
    public void changePhone(String newPhone, String code, String nationCode) {
        PhoneChangeCommitBean postBean = buildChangeRequest(newPhone, code, nationCode);

        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.commitPhoneChange(postBean)
                .map(new Func1<AppResponse<PhoneChangeSuccessBean>, PhoneChangeSuccessBean>() {
                    @Override
                    public PhoneChangeSuccessBean call(AppResponse<PhoneChangeSuccessBean> phoneChangeSuccessBeanAppResponse) {
                        // Both null and "" count as no error; any other text becomes an
                        // ErrorCodeException and joins the failure path below.
                        if (!TextUtils.isEmpty(phoneChangeSuccessBeanAppResponse.error)) {
                            throw new ErrorCodeException(phoneChangeSuccessBeanAppResponse.error);
                        }

                        return phoneChangeSuccessBeanAppResponse.data;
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
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhoneChangeSuccessBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Only the message is passed on; getMessage() may be null when the
                        // throwable carries none.
                        view.onPhoneChangeError(throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(PhoneChangeSuccessBean phoneChangeSuccessBean) {
                        view.onPhoneChangeSuccess(phoneChangeSuccessBean.phone);
                    }
                }));
    }

    @Override
    public void sendVerifyCode(String phone, String type, String nationCode) {
        PhoneChangeCodeBean postBean = buildCodeRequest(phone, type, nationCode);
        if (postBean == null) {
            view.onCodeError("参数错误");
            return;
        }
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.requestPhoneChangeCode(postBean)
                .map(new Func1<JsonBase, Boolean>() {
                    @Override
                    public Boolean call(JsonBase jsonBase) {
                        if (!TextUtils.isEmpty(jsonBase.error)) {
                            throw new ErrorCodeException(jsonBase.error);
                        }
                        // The reply has no payload used here: true only marks success, and onNext
                        // ignores the value.
                        return true;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Throwable throwable) {
                        // Network failures and the ErrorCodeException from the error-text check
                        // both end up here, and from here in onCodeError.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        view.onCodeError(throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.onCodeSent();
                    }
                }));
    }

    /**
     * Puts newPhone into phone and code into verifyCode; the values are sent exactly as passed in.
     */
    private PhoneChangeCommitBean buildChangeRequest(String newPhone, String code, String nationCode) {
        PhoneChangeCommitBean postBean = new PhoneChangeCommitBean();
        postBean.phone = newPhone;
        postBean.verifyCode = code;
        postBean.countryCode = nationCode;
        return postBean;
    }
}
