/*
 * Sends one request for a uuid through the main API service and reports the result to a
 * LoveRadioPublishCallback. A response with a non-empty error field becomes an ErrorCodeException.
 * That exception and any network failure pass through ErrorHandler2 and reach onPublishError as a
 * code, while a success passes the data bean to onPublishSuccess on the main thread. No state is
 * kept between calls, so repeated calls send separate requests.
 */
package com.melsarix.social.project.loveradio.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.loveradio.bean.LoveRadioPublishSuccessBean;
import com.melsarix.social.project.loveradio.callback.LoveRadioPublishCallback;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.functions.Func1;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishLoaderImpl extends BaseService implements PublishLoader {
    private LoveRadioPublishCallback callback;

    public PublishLoaderImpl(Context context, LoveRadioPublishCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void publish(final String uuid) {
        // The request is added to the inherited subscription; the network call and the mapping run
        // on an io thread.
        subscription.add(ApiClient.getDefault().getMainService().getLovePointAdded(uuid)
                .map(new Func1<AppResponse<LoveRadioPublishSuccessBean>, LoveRadioPublishSuccessBean>() {
                    @Override
                    public LoveRadioPublishSuccessBean call(AppResponse<LoveRadioPublishSuccessBean> bean) {
                        if (!TextUtils.isEmpty(bean.error)) {
                            throw new ErrorCodeException(bean.error);
                        }
                        // data is passed on as it is, even when the server sent none.
                        return bean.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends LoveRadioPublishSuccessBean>>() {
                    @Override
                    public Observable<? extends LoveRadioPublishSuccessBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<LoveRadioPublishSuccessBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(LoveRadioPublishSuccessBean bean) {
                        callback.onPublishSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the mapped error code reaches the callback, not the throwable
                        // itself.
                        callback.onPublishError(ErrorHandler2.getErrorCode(throwable));
                    }
                }));
    }
}
