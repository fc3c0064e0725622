package com.melsarix.social.interaction.project.support.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.SafeCodePostBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The send button is off from the request until the countdown of COUNT_DOWN seconds after a sent
 * code ends; a failed request turns it back on at once.
 */
public class SignProtocolPresenterImpl extends BasePresenter implements SignProtocolPresenter {

    private static final int COUNT_DOWN = 60;

    private SignProtocolView view;

    public SignProtocolPresenterImpl(Context context, SignProtocolView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void start() {
        view.setSafeCodeText("获取验证码");
        view.setSafeCodeEnabled(true);
    }

    @Override
    public void requestCode(String phone, String type) {
        SafeCodePostBean body = new SafeCodePostBean();
        body.phone = phone;
        body.type = type;
        view.setSafeCodeEnabled(false);
        subscriptions.add(ApiClient.getDefault().getMainService().requestSafeCode(body)
                .map(new Func1<AppResponse<String>, Boolean>() {
                    @Override
                    public Boolean call(AppResponse<String> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return true;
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
                        view.setSafeCodeEnabled(true);
                        ToastUtils.showCenteredShort(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean sent) {
                        startCountDown();
                    }
                }));
    }

    private void startCountDown() {
        subscriptions.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(COUNT_DOWN + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        view.setSafeCodeText("重新发送");
                        view.setSafeCodeEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setSafeCodeEnabled(true);
                    }

                    @Override
                    public void onNext(Long tick) {
                        view.setSafeCodeText((COUNT_DOWN - tick) + "s");
                    }
                }));
    }
}
