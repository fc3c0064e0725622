/*
 * Sends a broadcast text to the server and reports the outcome to the publish callback. The
 * response's error field is turned into an exception, so server-side errors and transport failures
 * both reach onFail with a status code from ErrorHandler2. On success, the response data goes to
 * onPublishSuccess. There is no cursor or other state; each call is independent.
 */
package com.melsarix.social.project.loveradio.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.project.loveradio.callback.LoveRadioPublishCallback;
import com.melsarix.social.project.loveradio.bean.LoveRadioPublishSuccessBean;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishPresenterImpl extends BaseComponent implements PublishPresenter {
    /**
     * Receives onPublishSuccess with the response data, or onFail with a status code.
     */
    private LoveRadioPublishCallback view;

    public PublishPresenterImpl(Context context, LoveRadioPublishCallback view) {
        super(context);
        this.view = view;
    }

    @Override
    public void publish(String content) {
        // content is passed to the request as given, with no emptiness or length check here.
        subscriptions.add(ApiManager.getInstance().getApiService().getLoveRadioPublishSuccess(content)
                .map(new Func1<AppResponse<LoveRadioPublishSuccessBean>, LoveRadioPublishSuccessBean>() {
                    @Override
                    public LoveRadioPublishSuccessBean call(AppResponse<LoveRadioPublishSuccessBean> response) {
                        // A non-empty error field is raised as an ErrorCodeException so that it
                        // follows the same failure path as network errors.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends LoveRadioPublishSuccessBean>>() {
                    @Override
                    public Observable<? extends LoveRadioPublishSuccessBean> call(Throwable throwable) {
                        // Failures from the request or the mapping go through ErrorHandler2, whose
                        // result feeds onError.
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(Object o) {
                                // The subscriber is raw, so a cast is needed; the stream only
                                // emits LoveRadioPublishSuccessBean.
                                deliver((LoveRadioPublishSuccessBean) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The failure code comes from ErrorHandler2 applied to the
                                // throwable.
                                view.onPublishError(ErrorHandler2.getErrorCode(e));

                            }

                            public void deliver(LoveRadioPublishSuccessBean list) {
                                view.onPublishSuccess(list);
                            }
                        }));
    }
}
